/*
 * Binds the three required child views of the zm_imview_tablet layout into final fields so callers
 * can reach them without repeated lookups. The inflate path inflates the layout straight into the
 * given parent and then binds against that parent, so the parent itself becomes the root. A caller
 * can also call bind alone on any existing view that already contains those children. An instance
 * is built only when every required child is found; otherwise bind throws before any object
 * exists.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrozo.videobox.navigation.ZMNavigationView;

import us.zoom.videomeetings.R;

public final class ZmImviewTabletBinding implements ViewBinding {
  /**
   * Holds whichever view bind received; on the inflate path that is the parent passed in, not a
   * newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ZMNavigationView navigationRail;

  @NonNull
  public final ViewPager2 viewpager;

  private ZmImviewTabletBinding(@NonNull View rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ZMNavigationView navigationRail, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.navigationRail = navigationRail;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmImviewTabletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early on a null parent, since both the inflate call and the bind that follows depend
    // on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so its return value is not
    // needed and the lookup starts from parent. Because findChildViewById searches the children of
    // the view it is given, the three views must sit under parent rather than be parent itself.
    inflater.inflate(R.layout.zm_imview_tablet, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmImviewTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.navigation_rail;
      ZMNavigationView navigationRail = ViewBindings.findChildViewById(rootView, id);
      if (navigationRail == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ZmImviewTabletBinding(rootView, contentLayout, navigationRail, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
