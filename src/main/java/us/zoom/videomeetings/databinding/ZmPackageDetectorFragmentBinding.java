/*
 * Binds the zm_package_detector_fragment layout, whose ConstraintLayout root holds seven required
 * children: two ZMPrismButton controls, a CameraX PreviewView, a plain View, the bottom and title
 * bars, and a ProgressBar. inflate builds the tree and delegates to bind. bind resolves each child
 * by ID in a fixed order and builds the holder only when all seven are present. The binding only
 * exposes views; it attaches no listeners and starts no camera.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.videomeetings.R;

public final class ZmPackageDetectorFragmentBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ZMPrismButton btnBrightness;
   public final ZMPrismButton btnCapture;
   public final PreviewView cameraPreview;
   /**
    * Held as a plain View, so any view type with the crop_frame ID satisfies the lookup without a
    * cast.
    */
   public final View cropFrame;
   public final RelativeLayout packageDetectorBottomBar;
   public final FrameLayout packageDetectorTitleBar;
   public final ProgressBar progressBar;

   public static ZmPackageDetectorFragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ZmPackageDetectorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      // The parent only supplies layout params here. Attaching happens below when requested, and
      // that needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_package_detector_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   private ZmPackageDetectorFragmentBinding(ConstraintLayout rootView,
      ZMPrismButton btnBrightness, ZMPrismButton btnCapture, PreviewView cameraPreview,
      View cropFrame, RelativeLayout packageDetectorBottomBar,
      FrameLayout packageDetectorTitleBar, ProgressBar progressBar) {
      this.rootView = rootView;
      this.btnBrightness = btnBrightness;
      this.btnCapture = btnCapture;
      this.cameraPreview = cameraPreview;
      this.cropFrame = cropFrame;
      this.packageDetectorBottomBar = packageDetectorBottomBar;
      this.packageDetectorTitleBar = packageDetectorTitleBar;
      this.progressBar = progressBar;
   }

   public static ZmPackageDetectorFragmentBinding bind(View rootView) {
      int id;
      // Seven checks run in sequence, and the first missing child exits with id pointing at it.
      // For example, if camera_preview is absent, two lookups succeed, the third breaks, and the
      // exception names camera_preview; crop_frame and the rest are never searched.
      missingId: {
         id = R.id.btn_brightness;
         ZMPrismButton btnBrightness = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
         if (btnBrightness == null) {
            break missingId;
         }

         id = R.id.btn_capture;
         ZMPrismButton btnCapture = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
         if (btnCapture == null) {
            break missingId;
         }

         id = R.id.camera_preview;
         PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
         if (cameraPreview == null) {
            break missingId;
         }

         id = R.id.crop_frame;
         View cropFrame = ViewBindings.findChildViewById(rootView, id);
         if (cropFrame == null) {
            break missingId;
         }

         id = R.id.package_detector_bottom_bar;
         RelativeLayout packageDetectorBottomBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (packageDetectorBottomBar == null) {
            break missingId;
         }

         id = R.id.package_detector_title_bar;
         FrameLayout packageDetectorTitleBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (packageDetectorTitleBar == null) {
            break missingId;
         }

         id = R.id.progress_bar;
         ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
         if (progressBar != null) {
            // The cast to ConstraintLayout fails with ClassCastException if the layout's top
            // element is of another type, even after all seven lookups succeed.
            return new ZmPackageDetectorFragmentBinding((ConstraintLayout) rootView, btnBrightness, btnCapture,
                cameraPreview, cropFrame, packageDetectorBottomBar, packageDetectorTitleBar, progressBar);
         }
      }

      // getResourceName turns the numeric ID into its full package:type/entry name, so the message
      // names the view rather than a raw number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
