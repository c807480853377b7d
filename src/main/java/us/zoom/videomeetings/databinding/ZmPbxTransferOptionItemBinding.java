/*
 * Binds the transfer option list item: a LinearLayout root with a label text view and a sub label
 * text view. Both inflate overloads end in bind, which finds the two text views under the root. It
 * throws a NullPointerException naming whichever of the two is missing first.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxTransferOptionItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView txtLabel;
   @NonNull
   public final TextView txtSubLabel;

   private ZmPbxTransferOptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLabel, @NonNull TextView txtSubLabel) {
      this.rootView = rootView;
      this.txtLabel = txtLabel;
      this.txtSubLabel = txtSubLabel;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmPbxTransferOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmPbxTransferOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets false, so parent serves only for layout params. When attaching is asked
      // for, it is done by addView and needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_pbx_transfer_option_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmPbxTransferOptionItemBinding bind(@NonNull View rootView) {
      // txtLabel is looked up before txtSubLabel, so if both are absent the error names txtLabel.
      int id = R.id.txtLabel;
      TextView txtLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (txtLabel != null) {
         id = R.id.txtSubLabel;
         TextView txtSubLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (txtSubLabel != null) {
            // The root cast throws ClassCastException when the layout root is not a LinearLayout.
            return new ZmPbxTransferOptionItemBinding((LinearLayout)rootView, txtLabel, txtSubLabel);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
