/*
 * Wraps the navigation_container layout in a ViewBinding that exposes its tab bar, view pager and
 * more-sheet coordinator as typed fields. Callers either inflate the layout through inflate, which
 * always ends in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by ID and fails fast with a NullPointerException naming the first one it cannot
 * find. Only when all are found does it build the holder, whose fields are final.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import us.zoom.prism.navigationbar.ZMPrismNavigationBar;
import us.zoom.videomeetings.R;

public final class NavigationContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CoordinatorLayout moreSheetContainer;
    /**
     * Holds the same instance as rootView, because bind passes the root layout for both
     * parameters.
     */
    public final ConstraintLayout navigationContainer;
    public final ZMPrismNavigationBar navigationTabs;
    public final ViewPager2 viewPager;

    private NavigationContainerBinding(ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout2, ZMPrismNavigationBar zMPrismNavigationBar, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.moreSheetContainer = coordinatorLayout;
        this.navigationContainer = constraintLayout2;
        this.navigationTabs = zMPrismNavigationBar;
        this.viewPager = viewPager2;
    }

    public static NavigationContainerBinding bind(View view) {
        int i = R.id.moreSheetContainer;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
        if (coordinatorLayout != null) {
            // The root is cast rather than looked up, since findChildViewById searches only the
            // views beneath the one it is given. A root that is not a ConstraintLayout throws
            // ClassCastException here, but only after moreSheetContainer was found.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.navigationTabs;
            ZMPrismNavigationBar zMPrismNavigationBar = (ZMPrismNavigationBar) ViewBindings.findChildViewById(view, i);
            if (zMPrismNavigationBar != null) {
                i = R.id.viewPager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                if (viewPager2 != null) {
                    return new NavigationContainerBinding(constraintLayout, coordinatorLayout, constraintLayout, zMPrismNavigationBar, viewPager2);
                }
            }
        }
        // Reached when any lookup returns null. i still holds the ID of the failed lookup, so a
        // missing navigationTabs produces a message ending in id/navigationTabs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NavigationContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NavigationContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so that bind always receives the layout's own root. The
        // parent still supplies layout params, and the view is attached afterwards only when z is
        // true.
        View inflate = layoutInflater.inflate(R.layout.navigation_container, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
