/*
 * Wraps the layout for the contents viewer, whose root is itself the ViewPager, so no child
 * lookups are needed. Either inflate method inflates the layout and hands its root to bind, which
 * casts the root once and stores it in both fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import us.zoom.videomeetings.R;

public final class ZmMmContentsViewerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager zmMmContentViewPager;

  private ZmMmContentsViewerBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager zmMmContentViewPager) {
    this.rootView = rootView;
    this.zmMmContentViewPager = zmMmContentViewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmContentsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmContentsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.zm_mm_contents_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmContentsViewerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what reports a null root, naming
    // rootView in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and zmMmContentViewPager are one object; the cast throws ClassCastException if the
    // layout's root is not a ViewPager.
    ViewPager zmMmContentViewPager = (ViewPager) rootView;

    return new ZmMmContentsViewerBinding((ViewPager) rootView, zmMmContentViewPager);
  }
}
