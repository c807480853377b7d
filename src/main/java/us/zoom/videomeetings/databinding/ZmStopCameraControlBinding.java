/*
 * Wraps a layout whose FrameLayout root holds one ZMTextButton, exposed as a final field. inflate
 * creates the tree and calls bind. bind finds the button beneath the root and constructs the
 * object, or throws naming the ID if the button is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmStopCameraControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZMTextButton btnStopCameraControl;

  @NonNull
  public static ZmStopCameraControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmStopCameraControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_stop_camera_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmStopCameraControlBinding(@NonNull FrameLayout rootView,
      @NonNull ZMTextButton btnStopCameraControl) {
    this.rootView = rootView;
    this.btnStopCameraControl = btnStopCameraControl;
  }

  @NonNull
  public static ZmStopCameraControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStopCameraControl;
      // If the view under this ID is not a ZMTextButton, this assignment throws ClassCastException
      // instead of reaching the null check.
      ZMTextButton btnStopCameraControl = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCameraControl == null) {
        break missingId;
      }

      return new ZmStopCameraControlBinding((FrameLayout) rootView, btnStopCameraControl);
    }
    // getResourceName gives the full package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
