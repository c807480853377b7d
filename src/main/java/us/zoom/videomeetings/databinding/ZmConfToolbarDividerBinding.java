/*
 * Wraps the zm_conf_toolbar_divider layout, whose root is a RelativeLayout and which has no child
 * views to look up. inflate builds the tree and bind only checks and casts the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmConfToolbarDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ZmConfToolbarDividerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmConfToolbarDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConfToolbarDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_conf_toolbar_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmConfToolbarDividerBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a RelativeLayout.
    return new ZmConfToolbarDividerBinding((RelativeLayout) rootView);
  }
}
