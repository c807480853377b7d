/*
 * Wraps the multitasking variant of the SDK new-meeting layout, which exposes no child views, only
 * its ConstraintLayout root. bind performs no lookups and so cannot report a missing view; its
 * only checks are the null test and the cast.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSdkNewMeetingLayoutMultitaskingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZmSdkNewMeetingLayoutMultitaskingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSdkNewMeetingLayoutMultitaskingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSdkNewMeetingLayoutMultitaskingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sdk_new_meeting_layout_multitasking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSdkNewMeetingLayoutMultitaskingBinding bind(@NonNull View rootView) {
    // An explicit null test is needed because no child lookup touches rootView first; without it a
    // null root would pass the cast silently and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmSdkNewMeetingLayoutMultitaskingBinding((ConstraintLayout) rootView);
  }
}
