/*
 * Binds one row of the opened-app list: a content text and two images, an icon and a selection
 * mark, under a ConstraintLayout root. inflate reads the row layout and passes its root to bind.
 * bind fetches the three views in order and throws with the name of the first absent id, so all
 * fields are non-null on any instance it returns.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmZappOpenedAppListItemViewBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final TextView contentTextView;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final ImageView selectedImageView;

   @NonNull
   public static ZmZappOpenedAppListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the row is inflated without container layout parameters. Use the
      // three-argument form when the row's size attributes must apply.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmZappOpenedAppListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent false the row gets the parent's layout parameters but is not added,
      // which leaves placement to the caller.
      View root = inflater.inflate(R.layout.zm_zapp_opened_app_list_item_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   private ZmZappOpenedAppListItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTextView, @NonNull ImageView iconView, @NonNull ImageView selectedImageView) {
      this.rootView = rootView;
      this.contentTextView = contentTextView;
      this.iconView = iconView;
      this.selectedImageView = selectedImageView;
   }

   @NonNull
   public static ZmZappOpenedAppListItemViewBinding bind(@NonNull View rootView) {
      // Checks run content text, icon, selected image. For example, if iconView is missing, id
      // holds R.id.iconView at the throw, and selectedImageView is never searched.
      int id = R.id.contentTextView;
      TextView contentTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (contentTextView != null) {
         id = R.id.iconView;
         ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (iconView != null) {
            id = R.id.selectedImageView;
            ImageView selectedImageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (selectedImageView != null) {
               // The root is cast to ConstraintLayout here, so a different root type throws
               // ClassCastException instead of being bound.
               return new ZmZappOpenedAppListItemViewBinding((ConstraintLayout)rootView, contentTextView, iconView, selectedImageView);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
