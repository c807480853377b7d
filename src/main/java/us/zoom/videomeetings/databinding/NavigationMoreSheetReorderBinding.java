/*
 * Binds the navigation_more_sheet_reorder layout, which has a LinearLayoutCompat root, to typed
 * fields for a FrameLayout, a DragLinearLayout, a ZMPrismTextView and a RecyclerView. inflate
 * builds the tree detached, optionally adds it to a parent, and delegates to bind. bind resolves
 * the four children in field order and builds the holder only after all of them are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.android.navigation.DragLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class NavigationMoreSheetReorderBinding implements ViewBinding {
    public final FrameLayout flNavigationParent;
    public final DragLinearLayout llNavigation;
    public final ZMPrismTextView pbtnReorder;
    /**
     * The layout root itself, returned by getRoot. Unlike the other fields it is not located by ID
     * but cast from the view given to bind.
     */
    private final LinearLayoutCompat rootView;
    public final RecyclerView rvContent;

    private NavigationMoreSheetReorderBinding(LinearLayoutCompat linearLayoutCompat, FrameLayout frameLayout, DragLinearLayout dragLinearLayout, ZMPrismTextView zMPrismTextView, RecyclerView recyclerView) {
        this.rootView = linearLayoutCompat;
        this.flNavigationParent = frameLayout;
        this.llNavigation = dragLinearLayout;
        this.pbtnReorder = zMPrismTextView;
        this.rvContent = recyclerView;
    }

    public static NavigationMoreSheetReorderBinding bind(View view) {
        int i = R.id.fl_navigation_parent;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.ll_navigation;
            DragLinearLayout dragLinearLayout = (DragLinearLayout) ViewBindings.findChildViewById(view, i);
            if (dragLinearLayout != null) {
                i = R.id.pbtn_reorder;
                ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, i);
                if (zMPrismTextView != null) {
                    i = R.id.rv_content;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        // The root cast happens only here, after all four children were found. A
                        // root of another type therefore raises ClassCastException only when no
                        // child is missing; otherwise the missing-view error wins.
                        return new NavigationMoreSheetReorderBinding((LinearLayoutCompat) view, frameLayout, dragLinearLayout, zMPrismTextView, recyclerView);
                    }
                }
            }
        }
        // Only reached when a lookup returns null. i keeps the ID of that lookup, so a missing
        // rv_content gives a message ending in id/rv_content.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NavigationMoreSheetReorderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NavigationMoreSheetReorderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so its layout params apply while bind still
        // gets the new root rather than the parent. z then decides whether the view is attached.
        View inflate = layoutInflater.inflate(R.layout.navigation_more_sheet_reorder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
