/*
 * Binds a bottom sheet asking to confirm a contact link reset, holding cancel and reset buttons
 * under a LinearLayout root. inflate passes the new tree to bind, which requires both buttons and
 * throws naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class BottomSheetConfirmResetContactLinkBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final Button btnCancel;
   public final Button btnReset;

   public static BottomSheetConfirmResetContactLinkBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * The inflater never attaches; attachToParent only triggers addView, which needs a non-null
    * parent.
    */
   public static BottomSheetConfirmResetContactLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.bottom_sheet_confirm_reset_contact_link, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private BottomSheetConfirmResetContactLinkBinding(LinearLayout rootView, Button btnCancel, Button btnReset) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnReset = btnReset;
   }

   /**
    * btn_cancel is checked first, so when both buttons are absent the message names btn_cancel,
    * not btn_reset.
    */
   public static BottomSheetConfirmResetContactLinkBinding bind(View rootView) {
      int id = R.id.btn_cancel;
      Button btnCancel = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnCancel != null) {
         id = R.id.btn_reset;
         Button btnReset = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnReset != null) {
            // Reached only with both buttons found; the root must be a LinearLayout for the cast
            // to pass.
            return new BottomSheetConfirmResetContactLinkBinding((LinearLayout)rootView, btnCancel, btnReset);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
