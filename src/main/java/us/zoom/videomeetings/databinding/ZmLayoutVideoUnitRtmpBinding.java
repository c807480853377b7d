/*
 * Binds zm_layout_video_unit_rtmp, a ConstraintLayout holding a Guideline and a ProgressBar.
 * inflate builds the tree and passes the root to bind. bind resolves both ids in order and
 * constructs the binding only when each one is found; otherwise it throws, naming the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitRtmpBinding implements ViewBinding {
  /**
   * A Guideline is a ConstraintLayout helper that other children are positioned against; it must
   * still be present in the tree for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar processbar;

  @NonNull
  private final ConstraintLayout rootView;

  private ZmLayoutVideoUnitRtmpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ProgressBar processbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.processbar = processbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmLayoutVideoUnitRtmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutVideoUnitRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_layout_video_unit_rtmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmLayoutVideoUnitRtmpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Two checks in order: a missing guideline is reported before processbar is looked up, so with
    // both absent only guideline appears in the message.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.processbar;
      ProgressBar processbar = ViewBindings.findChildViewById(rootView, id);
      if (processbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ZmLayoutVideoUnitRtmpBinding((ConstraintLayout) rootView, guideline, processbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
