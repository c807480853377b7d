/*
 * Binds a small control strip with zoom-in and zoom-out image views under a LinearLayout root.
 * inflate loads R.layout.camera_share_out_control_ui_layout and hands it to bind, which requires
 * both views and otherwise throws naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CameraShareOutControlUiLayoutBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView zoomInButton;
   public final ImageView zoomOutButton;

   /**
    * Standalone inflation with a null parent and no attachment.
    */
   public static CameraShareOutControlUiLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * The inflater never attaches; addView runs only when attachToParent is true and needs a
    * non-null parent.
    */
   public static CameraShareOutControlUiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.camera_share_out_control_ui_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private CameraShareOutControlUiLayoutBinding(LinearLayout rootView, ImageView zoomInButton, ImageView zoomOutButton) {
      this.rootView = rootView;
      this.zoomInButton = zoomInButton;
      this.zoomOutButton = zoomOutButton;
   }

   /**
    * zoomInButton is looked up first; if it is missing, zoomOutButton is never searched and the
    * message names zoomInButton even when both are absent.
    */
   public static CameraShareOutControlUiLayoutBinding bind(View rootView) {
      int id = R.id.zoomInButton;
      ImageView zoomInButton = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton != null) {
         id = R.id.zoomOutButton;
         ImageView zoomOutButton = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (zoomOutButton != null) {
            // Reached only when both views exist; the root must be a LinearLayout.
            return new CameraShareOutControlUiLayoutBinding((LinearLayout)rootView, zoomInButton, zoomOutButton);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
