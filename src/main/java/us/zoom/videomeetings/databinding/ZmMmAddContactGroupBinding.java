/*
 * Binds a small layout's top-level LinearLayout and five descendant views to final fields. inflate
 * creates the tree and delegates to bind. bind looks up the five views in order and builds the
 * instance only when all are present. Otherwise it throws, naming the first id not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmAddContactGroupBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final Button btnCancel;
   @NonNull
   public final Button btnNext;
   @NonNull
   public final EditText edtName;
   @NonNull
   public final ZMIOSStyleTitlebarLayout panelTitleBar;
   /**
    * bind casts to this custom TextView subclass, so a plain TextView under R.id.txtTitle in the
    * layout throws ClassCastException.
    */
   @NonNull
   public final ZMDynTextSizeTextView txtTitle;

   @NonNull
   public static ZmMmAddContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmMmAddContactGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the returned root is the layout's own view. When
      // attachToParent is true, parent must be non-null for the addView call below.
      View root = inflater.inflate(R.layout.zm_mm_add_contact_group, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmMmAddContactGroupBinding bind(@NonNull View rootView) {
      // Before each lookup, id is set to the view about to be searched. Example: with btnCancel
      // found and btnNext missing, the chain exits holding R.id.btnNext, and the exception reports
      // that name.
      int id = R.id.btnCancel;
      Button btnCancel = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnCancel != null) {
         id = R.id.btnNext;
         Button btnNext = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnNext != null) {
            id = R.id.edtName;
            EditText edtName = (EditText)ViewBindings.findChildViewById(rootView, id);
            if (edtName != null) {
               id = R.id.panelTitleBar;
               ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
               if (panelTitleBar != null) {
                  id = R.id.txtTitle;
                  ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
                  if (txtTitle != null) {
                     // The root is cast to LinearLayout only here, after all five children were
                     // found.
                     return new ZmMmAddContactGroupBinding((LinearLayout)rootView, btnCancel, btnNext, edtName, panelTitleBar, txtTitle);
                  }
               }
            }
         }
      }

      // Reached on the first null lookup. It converts the remembered id to its resource name for
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private ZmMmAddContactGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull EditText edtName, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnNext = btnNext;
      this.edtName = edtName;
      this.panelTitleBar = panelTitleBar;
      this.txtTitle = txtTitle;
   }
}
