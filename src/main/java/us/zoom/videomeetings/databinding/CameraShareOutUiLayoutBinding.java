/*
 * Binds a camera render view and a camera share control view that are inflated straight into a
 * parent the caller supplies. Inflation here always needs that parent, which also becomes the
 * binding's root, and bind throws naming the first required view it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.shareout.ui.view.CameraRenderView;
import us.zoom.feature.shareout.ui.view.CameraShareControlView;
import us.zoom.videomeetings.R;

public final class CameraShareOutUiLayoutBinding implements ViewBinding {
   /**
    * Typed as View because it is whatever view bind was given; via inflate that is the caller's
    * parent, not a view loaded from the layout.
    */
   private final View rootView;
   public final CameraRenderView cameraRenderView;
   public final CameraShareControlView controlView;

   private CameraShareOutUiLayoutBinding(View rootView, CameraRenderView cameraRenderView, CameraShareControlView controlView) {
      this.rootView = rootView;
      this.cameraRenderView = cameraRenderView;
      this.controlView = controlView;
   }

   public static CameraShareOutUiLayoutBinding bind(View rootView) {
      int id = R.id.cameraRenderView;
      CameraRenderView cameraRenderView = (CameraRenderView)ViewBindings.findChildViewById(rootView, id);
      if (cameraRenderView != null) {
         id = R.id.controlView;
         CameraShareControlView controlView = (CameraShareControlView)ViewBindings.findChildViewById(rootView, id);
         if (controlView != null) {
            // rootView is stored uncast, so any view type can be the root.
            return new CameraShareOutUiLayoutBinding(rootView, cameraRenderView, controlView);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * A null parent is rejected up front with NullPointerException("parent"). The two-argument
    * LayoutInflater.inflate attaches the layout's views to parent, and bind then searches parent,
    * which now holds them.
    */
   public static CameraShareOutUiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         inflater.inflate(R.layout.camera_share_out_ui_layout, parent);
         return bind(parent);
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
