/*
 * Gives typed access to the more-tabs layout: a ConstraintLayout root with a LinearLayout, two
 * ZMPrismTextView labels, a FrameLayout and a ZMPrismRecyclerView. The inflate overloads expand
 * the layout and pass it to bind, which looks the five children up in order and throws at the
 * first absent id. The private constructor stores each one in a final field, so the binding's
 * references never change after it is created.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmFragmentMoreTabsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout emptyContainer;

    @androidx.annotation.NonNull
    public final ZMPrismTextView moreTitle;

    /**
     * Typed as FrameLayout, so only the container itself, not whatever sits inside it, is
     * reachable from the binding.
     */
    @androidx.annotation.NonNull
    public final FrameLayout reorderTabBarBtn;

    @androidx.annotation.NonNull
    public final ZMPrismTextView reorderTv;

    /**
     * Project RecyclerView subclass. The cast in bind requires the element under tab_list_rv to be
     * this class or a subclass.
     */
    @androidx.annotation.NonNull
    public final ZMPrismRecyclerView tabListRv;

    @androidx.annotation.NonNull
    public static ZmFragmentMoreTabsBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ZmFragmentMoreTabsBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflated without attaching. The parent, when non-null, only provides layout params, and
        // joining it happens through addView.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_more_tabs, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentMoreTabsBinding(
            @androidx.annotation.NonNull ConstraintLayout constraintLayout,
            @androidx.annotation.NonNull LinearLayout linearLayout,
            @androidx.annotation.NonNull ZMPrismTextView zMPrismTextView,
            @androidx.annotation.NonNull FrameLayout frameLayout,
            @androidx.annotation.NonNull ZMPrismTextView zMPrismTextView2,
            @androidx.annotation.NonNull ZMPrismRecyclerView zMPrismRecyclerView) {
        this.rootView = constraintLayout;
        this.emptyContainer = linearLayout;
        this.moreTitle = zMPrismTextView;
        this.reorderTabBarBtn = frameLayout;
        this.reorderTv = zMPrismTextView2;
        this.tabListRv = zMPrismRecyclerView;
    }

    @androidx.annotation.NonNull
    public static ZmFragmentMoreTabsBinding bind(@androidx.annotation.NonNull View view) {
        // Lookup order is empty_container, more_title, reorder_tab_bar_btn, reorder_tv,
        // tab_list_rv, with id overwritten before each. If more_title is missing, the exception
        // names it and the last three are never searched.
        int id = R.id.empty_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.more_title;
            // Both labels are cast to the same text view class. A plain TextView under either id
            // throws ClassCastException rather than failing the null check.
            ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (zMPrismTextView != null) {
                id = R.id.reorder_tab_bar_btn;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.reorder_tv;
                    ZMPrismTextView zMPrismTextView2 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                    if (zMPrismTextView2 != null) {
                        id = R.id.tab_list_rv;
                        ZMPrismRecyclerView zMPrismRecyclerView = (ZMPrismRecyclerView) ViewBindings.findChildViewById(view, id);
                        if (zMPrismRecyclerView != null) {
                            // Reached only when all five children exist; the root must be a
                            // ConstraintLayout or the cast throws.
                            return new ZmFragmentMoreTabsBinding((ConstraintLayout) view, linearLayout, zMPrismTextView,
                                    frameLayout, zMPrismTextView2, zMPrismRecyclerView);
                        }
                    }
                }
            }
        }
        // id still holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
