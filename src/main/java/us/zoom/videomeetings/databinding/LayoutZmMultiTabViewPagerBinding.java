/*
 * Binds a layout whose whole content is a ViewPager2 at the root, so bind does no child lookups.
 * It checks the argument for null, casts the root and stores it as both the root and the viewPager
 * field; the inflate overloads delegate to it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import us.zoom.videomeetings.R;

public final class LayoutZmMultiTabViewPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutZmMultiTabViewPagerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZmMultiTabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZmMultiTabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zm_multi_tab_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZmMultiTabViewPagerBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored silently. A
    // null argument fails here instead, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the pager itself, so viewPager and getRoot() return the same object. A root of
    // any other type fails here with a ClassCastException.
    ViewPager2 viewPager = (ViewPager2) rootView;

    return new LayoutZmMultiTabViewPagerBinding((ViewPager2) rootView, viewPager);
  }
}
