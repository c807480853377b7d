/*
 * Wraps a layout whose ConstraintLayout root contains a plain View and two TextViews, held as
 * final fields. inflate builds the tree and hands its root to bind. bind resolves the three IDs in
 * a fixed order and constructs the object only after all of them resolve. getRoot gives the root
 * back typed as a ConstraintLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSsovItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ssosItemLine;

  @NonNull
  public final TextView ssosItemTvName;

  @NonNull
  public final TextView ssosItemTvValue;

  @NonNull
  public static ZmSsovItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSsovItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and only on
    // request.
    View root = inflater.inflate(R.layout.zm_ssov_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ZmSsovItemBinding(@NonNull ConstraintLayout rootView, @NonNull View ssosItemLine,
      @NonNull TextView ssosItemTvName, @NonNull TextView ssosItemTvValue) {
    this.rootView = rootView;
    this.ssosItemLine = ssosItemLine;
    this.ssosItemTvName = ssosItemTvName;
    this.ssosItemTvValue = ssosItemTvValue;
  }

  @NonNull
  public static ZmSsovItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ssosItem_line;
      // The line is looked up as a plain View, so any view type under that ID satisfies it.
      View ssosItemLine = ViewBindings.findChildViewById(rootView, id);
      if (ssosItemLine == null) {
        break missingId;
      }

      id = R.id.ssosItem_tv_name;
      TextView ssosItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (ssosItemTvName == null) {
        break missingId;
      }

      id = R.id.ssosItem_tv_value;
      TextView ssosItemTvValue = ViewBindings.findChildViewById(rootView, id);
      if (ssosItemTvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // even when all three children were found.
      return new ZmSsovItemBinding((ConstraintLayout) rootView, ssosItemLine, ssosItemTvName,
          ssosItemTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
