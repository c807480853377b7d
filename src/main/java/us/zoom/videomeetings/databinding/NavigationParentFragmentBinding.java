/*
 * Binds the navigation_parent_fragment layout, rooted in a ZMPrismCoordinatorLayout, to typed
 * fields for its app bar, top bar, chip tabs, floating button, and fragment and skeleton
 * containers. inflate creates the tree detached from any parent, attaches it only on request, and
 * always finishes in bind. bind resolves seven required children one after another, each nested
 * inside the success of the previous one, so the holder is built only when every view exists. The
 * first lookup that fails ends the chain with a NullPointerException whose message carries that
 * view's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout;
import us.zoom.prism.layout.ZMPrismCoordinatorLayout;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.topbar.ZMPrismMainScreenTopBar;
import us.zoom.videomeetings.R;

public final class NavigationParentFragmentBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ZMPrismChipTabLayout chipLayout;
    public final ZMPrismButton fab;
    public final ConstraintLayout fragmentContainer;
    public final ZMPrismFrameLayout navigationFragment;
    /**
     * Returned by getRoot. It is obtained by casting the view given to bind, not by an ID lookup.
     */
    private final ZMPrismCoordinatorLayout rootView;
    public final FrameLayout skeletonContainer;
    public final ZMPrismMainScreenTopBar topBar;

    private NavigationParentFragmentBinding(ZMPrismCoordinatorLayout zMPrismCoordinatorLayout, AppBarLayout appBarLayout, ZMPrismChipTabLayout zMPrismChipTabLayout, ZMPrismButton zMPrismButton, ConstraintLayout constraintLayout, ZMPrismFrameLayout zMPrismFrameLayout, FrameLayout frameLayout, ZMPrismMainScreenTopBar zMPrismMainScreenTopBar) {
        this.rootView = zMPrismCoordinatorLayout;
        this.appBar = appBarLayout;
        this.chipLayout = zMPrismChipTabLayout;
        this.fab = zMPrismButton;
        this.fragmentContainer = constraintLayout;
        this.navigationFragment = zMPrismFrameLayout;
        this.skeletonContainer = frameLayout;
        this.topBar = zMPrismMainScreenTopBar;
    }

    public static NavigationParentFragmentBinding bind(View view) {
        // Lookups run in a fixed order: appBar, chip_layout, fab, fragment_container,
        // navigation_fragment, skeleton_container, topBar. i tracks the current one so the error
        // message can name it.
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.chip_layout;
            ZMPrismChipTabLayout zMPrismChipTabLayout = (ZMPrismChipTabLayout) ViewBindings.findChildViewById(view, i);
            if (zMPrismChipTabLayout != null) {
                i = R.id.fab;
                ZMPrismButton zMPrismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, i);
                if (zMPrismButton != null) {
                    i = R.id.fragment_container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = R.id.navigation_fragment;
                        ZMPrismFrameLayout zMPrismFrameLayout = (ZMPrismFrameLayout) ViewBindings.findChildViewById(view, i);
                        if (zMPrismFrameLayout != null) {
                            i = R.id.skeleton_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.topBar;
                                ZMPrismMainScreenTopBar zMPrismMainScreenTopBar = (ZMPrismMainScreenTopBar) ViewBindings.findChildViewById(view, i);
                                if (zMPrismMainScreenTopBar != null) {
                                    // The root is cast only after all seven children are found, so
                                    // a wrong root type surfaces as ClassCastException only when
                                    // no child is missing.
                                    return new NavigationParentFragmentBinding((ZMPrismCoordinatorLayout) view, appBarLayout, zMPrismChipTabLayout, zMPrismButton, constraintLayout, zMPrismFrameLayout, frameLayout, zMPrismMainScreenTopBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if fab is absent, the chain stops at the third lookup with i set to R.id.fab,
        // and the message ends in id/fab. Later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NavigationParentFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NavigationParentFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, inflate returns the new layout root even when a parent is
        // given, and that root is the view bind expects.
        View inflate = layoutInflater.inflate(R.layout.navigation_parent_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ZMPrismCoordinatorLayout getRoot() {
        return this.rootView;
    }
}
