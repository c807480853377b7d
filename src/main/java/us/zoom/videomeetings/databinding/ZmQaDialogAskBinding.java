/*
 * Gives typed access to the views of the zm_qa_dialog_ask layout, which has five child views under
 * a RelativeLayout root. The inflate methods inflate the layout and pass the root to bind. bind
 * looks up each child in a fixed order and constructs the binding only when all five are found;
 * otherwise it throws with the name of the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmQaDialogAskBinding implements ViewBinding {

   @NonNull
   public final ZMTextButton btnSend;

   @NonNull
   public final CheckBox chkAnonymously;

   @NonNull
   public final EditText edtQuestion;

   @NonNull
   public final ImageView imgClose;

   @NonNull
   public final LinearLayout optionAnonymously;

   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public static ZmQaDialogAskBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   /**
    * When attachToParent is true, viewGroup must be non-null because addView is called on it.
    * Inflation itself never attaches, so bind receives the layout root rather than the parent.
    */
   @NonNull
   public static ZmQaDialogAskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      View inflate = layoutInflater.inflate(R.layout.zm_qa_dialog_ask, viewGroup, false);
      if (attachToParent) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   private ZmQaDialogAskBinding(@NonNull RelativeLayout rootView, @NonNull ZMTextButton btnSend, @NonNull CheckBox chkAnonymously, @NonNull EditText edtQuestion, @NonNull ImageView imgClose, @NonNull LinearLayout optionAnonymously) {
      this.rootView = rootView;
      this.btnSend = btnSend;
      this.chkAnonymously = chkAnonymously;
      this.edtQuestion = edtQuestion;
      this.imgClose = imgClose;
      this.optionAnonymously = optionAnonymously;
   }

   /**
    * The nesting means that a later view is looked up only after all earlier ones were found. The
    * root is cast to RelativeLayout only on full success, so a root of the wrong class fails with
    * ClassCastException.
    */
   @NonNull
   public static ZmQaDialogAskBinding bind(@NonNull View view) {
      // id is overwritten before every lookup, and the throw reports whichever ID was tried last.
      // Example: if btnSend is found but chkAnonymously is not, the message names chkAnonymously.
      int id = R.id.btnSend;
      ZMTextButton btnSend = (ZMTextButton) ViewBindings.findChildViewById(view, id);
      if (btnSend != null) {
         id = R.id.chkAnonymously;
         CheckBox chkAnonymously = (CheckBox) ViewBindings.findChildViewById(view, id);
         if (chkAnonymously != null) {
            id = R.id.edtQuestion;
            EditText edtQuestion = (EditText) ViewBindings.findChildViewById(view, id);
            if (edtQuestion != null) {
               id = R.id.imgClose;
               ImageView imgClose = (ImageView) ViewBindings.findChildViewById(view, id);
               if (imgClose != null) {
                  id = R.id.optionAnonymously;
                  LinearLayout optionAnonymously = (LinearLayout) ViewBindings.findChildViewById(view, id);
                  if (optionAnonymously != null) {
                     // Reached only when all five lookups returned non-null, which is what lets
                     // every field be declared NonNull.
                     return new ZmQaDialogAskBinding((RelativeLayout) view, btnSend, chkAnonymously, edtQuestion, imgClose, optionAnonymously);
                  }
               }
            }
         }
      }
      // Any failed lookup ends here. getResourceName converts the int ID into a readable resource
      // name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
