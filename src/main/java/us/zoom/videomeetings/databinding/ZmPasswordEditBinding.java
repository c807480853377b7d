/*
 * Binds the zm_password_edit layout: a LinearLayout root with a ZMPrismDefaultTopBar, three
 * EditText fields, a save Button and a message TextView. inflate loads the layout and hands the
 * root to bind. bind resolves six required children by ID in alphabetical field order and returns
 * a holder whose fields never change. The binding neither reads nor checks the entered text.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmPasswordEditBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final Button btnSave;
   public final EditText edtConfirmPwd;
   public final EditText edtNewPwd;
   public final EditText edtOldPwd;
   public final ZMPrismDefaultTopBar topBar;
   public final TextView txtMessage;

   public static ZmPasswordEditBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ZmPasswordEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      // Layout params come from parent, while attaching is done explicitly below. parent may be
      // null only when attachToParent is false.
      View root = inflater.inflate(R.layout.zm_password_edit, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private ZmPasswordEditBinding(LinearLayout rootView, Button btnSave,
      EditText edtConfirmPwd, EditText edtNewPwd, EditText edtOldPwd,
      ZMPrismDefaultTopBar topBar, TextView txtMessage) {
      this.rootView = rootView;
      this.btnSave = btnSave;
      this.edtConfirmPwd = edtConfirmPwd;
      this.edtNewPwd = edtNewPwd;
      this.edtOldPwd = edtOldPwd;
      this.topBar = topBar;
      this.txtMessage = txtMessage;
   }

   public static ZmPasswordEditBinding bind(View rootView) {
      int id;
      // Lookup order is btnSave, edtConfirmPwd, edtNewPwd, edtOldPwd, topBar, txtMessage, and a
      // null result breaks out with id on that child. For example, if topBar is absent, four
      // lookups succeed, txtMessage is skipped, and the error names topBar.
      missingId: {
         id = R.id.btnSave;
         Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
         if (btnSave == null) {
            break missingId;
         }

         id = R.id.edtConfirmPwd;
         EditText edtConfirmPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
         if (edtConfirmPwd == null) {
            break missingId;
         }

         id = R.id.edtNewPwd;
         EditText edtNewPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
         if (edtNewPwd == null) {
            break missingId;
         }

         id = R.id.edtOldPwd;
         EditText edtOldPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
         if (edtOldPwd == null) {
            break missingId;
         }

         id = R.id.topBar;
         ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
         if (topBar == null) {
            break missingId;
         }

         id = R.id.txtMessage;
         TextView txtMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (txtMessage != null) {
            // Reached only when all six lookups return non-null views. The root cast throws
            // ClassCastException if the top element is not a LinearLayout.
            return new ZmPasswordEditBinding((LinearLayout) rootView, btnSave, edtConfirmPwd, edtNewPwd,
                edtOldPwd, topBar, txtMessage);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
