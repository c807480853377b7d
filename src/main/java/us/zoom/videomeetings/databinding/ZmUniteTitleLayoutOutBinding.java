/*
 * Wraps a layout whose root view is itself a ZMPrismDefaultTopBar, so the one view is exposed
 * twice: through getRoot and through the defaultTopBar field. Both inflate overloads build the
 * view tree and pass it to bind, which rejects null and casts the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmUniteTitleLayoutOutBinding implements ViewBinding {
  @NonNull
  private final ZMPrismDefaultTopBar rootView;

  @NonNull
  public final ZMPrismDefaultTopBar defaultTopBar;

  @NonNull
  public static ZmUniteTitleLayoutOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmUniteTitleLayoutOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_unite_title_layout_out, parent, false);
    // The parent is passed to the inflater only for layout params, and attaching happens here, so
    // a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ZMPrismDefaultTopBar getRoot() {
    return rootView;
  }

  private ZmUniteTitleLayoutOutBinding(@NonNull ZMPrismDefaultTopBar rootView,
      @NonNull ZMPrismDefaultTopBar defaultTopBar) {
    this.rootView = rootView;
    this.defaultTopBar = defaultTopBar;
  }

  @NonNull
  public static ZmUniteTitleLayoutOutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the top bar itself, so a root of any other type throws ClassCastException here.
    ZMPrismDefaultTopBar defaultTopBar = (ZMPrismDefaultTopBar) rootView;

    return new ZmUniteTitleLayoutOutBinding((ZMPrismDefaultTopBar) rootView, defaultTopBar);
  }
}
