/*
 * Wraps the single root view of zm_anno_toolbar_view_item_divider, which has no child views to
 * look up, so binding reduces to a null check.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmAnnoToolbarViewItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ZmAnnoToolbarViewItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnoToolbarViewItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is not attached, and its XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoToolbarViewItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the divider view itself; it is added to parent
    // below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_anno_toolbar_view_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAnnoToolbarViewItemDividerBinding bind(@NonNull View rootView) {
    // No ids are checked, so any non-null view is accepted as the root, whatever its type or
    // content.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmAnnoToolbarViewItemDividerBinding(rootView);
  }
}
