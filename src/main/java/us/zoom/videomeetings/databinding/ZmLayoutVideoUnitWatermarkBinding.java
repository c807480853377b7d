/*
 * Wraps a layout whose root is a ZmWatermarkView and exposes that root through getRoot, with no
 * children bound. Inflation, the optional add to a parent and bind run in that order.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.component.businessline.meeting.render.extension.ZmWatermarkView;
import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitWatermarkBinding implements ViewBinding {
  private final ZmWatermarkView rootView;

  private ZmLayoutVideoUnitWatermarkBinding(ZmWatermarkView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ZmWatermarkView getRoot() {
    return rootView;
  }

  public static ZmLayoutVideoUnitWatermarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLayoutVideoUnitWatermarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while attachToRoot is false. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zm_layout_video_unit_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmLayoutVideoUnitWatermarkBinding bind(View rootView) {
    // A null root fails here with a message naming the argument. A non-null root that is not a
    // ZmWatermarkView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmLayoutVideoUnitWatermarkBinding((ZmWatermarkView) rootView);
  }
}
