/*
 * Wraps zm_anno_toolbar_view_item_imageview, whose root view is itself the closeBtn
 * AppCompatImageView. inflate creates that view, optionally attaches it, and bind casts it without
 * any id lookup.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmAnnoToolbarViewItemImageviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * The same object as rootView; both fields refer to the one inflated view.
   */
  @NonNull
  public final AppCompatImageView closeBtn;

  private ZmAnnoToolbarViewItemImageviewBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView closeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnoToolbarViewItemImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoToolbarViewItemImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_anno_toolbar_view_item_imageview, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAnnoToolbarViewItemImageviewBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the root is taken as closeBtn directly, so a root that is not an
    // AppCompatImageView fails here with a ClassCastException.
    AppCompatImageView closeBtn = (AppCompatImageView) rootView;

    return new ZmAnnoToolbarViewItemImageviewBinding((AppCompatImageView) rootView, closeBtn);
  }
}
