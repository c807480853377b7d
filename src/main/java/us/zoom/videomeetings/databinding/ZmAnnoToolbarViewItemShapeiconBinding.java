/*
 * Wraps a single ShapeIconView from the us.zoom.feature.annotate.toolbar.icon package, inflated
 * from the zm_anno_toolbar_view_item_shapeicon layout, as a ViewBinding. Both inflate overloads
 * funnel into bind, which checks for null and casts the root. The layout has no child views to
 * look up, so the root is the binding's only reference.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.feature.annotate.toolbar.icon.ShapeIconView;
import us.zoom.videomeetings.R;

public final class ZmAnnoToolbarViewItemShapeiconBinding implements ViewBinding {
  @NonNull
  private final ShapeIconView rootView;

  private ZmAnnoToolbarViewItemShapeiconBinding(@NonNull ShapeIconView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnoToolbarViewItemShapeiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoToolbarViewItemShapeiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly (false), and attaching is done separately below. That way
    // the returned root is the inflated view rather than parent.
    View root = inflater.inflate(R.layout.zm_anno_toolbar_view_item_shapeicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAnnoToolbarViewItemShapeiconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmAnnoToolbarViewItemShapeiconBinding((ShapeIconView) rootView);
  }
}
