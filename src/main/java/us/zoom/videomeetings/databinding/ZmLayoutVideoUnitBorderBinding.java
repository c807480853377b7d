/*
 * Wraps the zm_layout_video_unit_border layout, whose root is itself a ZmVideoBorderView, so the
 * binding holds only that root and does no child lookups. inflate builds the view, optionally adds
 * it to a parent, and passes it to bind, which checks for null and casts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.component.businessline.meeting.render.extension.ZmVideoBorderView;
import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitBorderBinding implements ViewBinding {
  @NonNull
  private final ZmVideoBorderView rootView;

  private ZmLayoutVideoUnitBorderBinding(@NonNull ZmVideoBorderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZmVideoBorderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmLayoutVideoUnitBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutVideoUnitBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_layout_video_unit_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmLayoutVideoUnitBorderBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView before the cast; a
    // non-null view of another type fails the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmLayoutVideoUnitBorderBinding((ZmVideoBorderView) rootView);
  }
}
