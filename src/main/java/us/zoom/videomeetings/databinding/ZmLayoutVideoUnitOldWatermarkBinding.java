/*
 * Wraps zm_layout_video_unit_old_watermark, whose root is itself a ZmOldWatermarkView, so the
 * binding stores just that root and does no child lookups. inflate creates the view from
 * resources, optionally adds it to a parent, and hands it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmOldWatermarkView;

import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitOldWatermarkBinding implements ViewBinding {
  @NonNull
  private final ZmOldWatermarkView rootView;

  private ZmLayoutVideoUnitOldWatermarkBinding(@NonNull ZmOldWatermarkView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZmOldWatermarkView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmLayoutVideoUnitOldWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutVideoUnitOldWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_layout_video_unit_old_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmLayoutVideoUnitOldWatermarkBinding bind(@NonNull View rootView) {
    // A null view gives a NullPointerException with the message rootView; any non-null view that
    // is not a ZmOldWatermarkView fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmLayoutVideoUnitOldWatermarkBinding((ZmOldWatermarkView) rootView);
  }
}
