/*
 * Wraps the zm_im_tab_bar_view layout, whose root is a ZMPrismChipTabLayout. The binding exposes
 * no child fields, only the root through getRoot. inflate creates the view and passes it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.chip.tab.ZMPrismChipTabLayout;
import us.zoom.videomeetings.R;

public final class ZmImTabBarViewBinding implements ViewBinding {
  @NonNull
  private final ZMPrismChipTabLayout rootView;

  @NonNull
  public static ZmImTabBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmImTabBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only lends layout parameters. The addView runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_im_tab_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ZMPrismChipTabLayout getRoot() {
    return rootView;
  }

  private ZmImTabBarViewBinding(@NonNull ZMPrismChipTabLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ZmImTabBarViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a cast is done here. A root that is not a ZMPrismChipTabLayout fails with
    // ClassCastException.
    return new ZmImTabBarViewBinding((ZMPrismChipTabLayout) rootView);
  }
}
