/*
 * Binds the progress indicator layout, a ZMPrismFrameLayout root holding a Material
 * LinearProgressIndicator and a ZMPrismView stopDot. Inflation always passes through bind. bind
 * requires both children in order and reports the first missing one by its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.videomeetings.R;

public final class ZmPrismProgressIndicatorLayoutBinding implements ViewBinding {

  private final ZMPrismFrameLayout rootView;

  public final LinearProgressIndicator progressBar;

  public final ZMPrismView stopDot;

  private ZmPrismProgressIndicatorLayoutBinding(ZMPrismFrameLayout rootView,
      LinearProgressIndicator progressBar, ZMPrismView stopDot) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.stopDot = stopDot;
  }

  @Override
  public ZMPrismFrameLayout getRoot() {
    return rootView;
  }

  public static ZmPrismProgressIndicatorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPrismProgressIndicatorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it.
    // The manual addView runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_prism_progress_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPrismProgressIndicatorLayoutBinding bind(View rootView) {
    int id;
    // progressBar is checked first. If it is present but stopDot is absent, id is left on
    // R.id.stopDot and the exception names that resource.
    missingId: {
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stopDot;
      ZMPrismView stopDot = ViewBindings.findChildViewById(rootView, id);
      if (stopDot == null) {
        break missingId;
      }

      // Assumes a ZMPrismFrameLayout root; any other root type fails here with ClassCastException.
      return new ZmPrismProgressIndicatorLayoutBinding((ZMPrismFrameLayout) rootView, progressBar,
          stopDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
