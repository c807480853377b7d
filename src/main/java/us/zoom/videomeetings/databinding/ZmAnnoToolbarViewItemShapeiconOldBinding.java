/*
 * Binds the zm_anno_toolbar_view_item_shapeicon_old layout, whose root is itself a ShapeIconView,
 * by casting the inflated or supplied view in bind. The one-argument inflate delegates with no
 * parent. The three-argument form inflates detached and adds the view to parent only when asked,
 * so every path ends in bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrozo.annotate.icon.ShapeIconView;

import us.zoom.videomeetings.R;

/**
 * Root is the com.belrozo.annotate.icon ShapeIconView, a different class from the one in the non-Old
 * binding, so each binding only accepts its own layout's root.
 */
public final class ZmAnnoToolbarViewItemShapeiconOldBinding implements ViewBinding {
  @NonNull
  private final ShapeIconView rootView;

  private ZmAnnoToolbarViewItemShapeiconOldBinding(@NonNull ShapeIconView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnoToolbarViewItemShapeiconOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoToolbarViewItemShapeiconOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_anno_toolbar_view_item_shapeicon_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAnnoToolbarViewItemShapeiconOldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not this package's ShapeIconView makes the cast throw ClassCastException, so
    // a binding is never returned for the wrong root type.
    return new ZmAnnoToolbarViewItemShapeiconOldBinding((ShapeIconView) rootView);
  }
}
