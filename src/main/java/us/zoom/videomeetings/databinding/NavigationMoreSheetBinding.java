/*
 * Binds the navigation_more_sheet layout, whose root is a ZMPrismStandardBottomSheet, to typed
 * fields for its page indicator, pager, reorder text, and a banner ViewStub with its FrameLayout
 * parent. inflate produces the view tree and hands it to bind, which casts the root first and then
 * resolves five children by ID in a fixed order. Every child is required: the first null lookup
 * aborts with a NullPointerException naming that ID, so the constructor only ever receives
 * non-null views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import us.zoom.android.navigation.IndicatorView;
import us.zoom.prism.bottomsheet.ZMPrismStandardBottomSheet;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class NavigationMoreSheetBinding implements ViewBinding {
    private final ZMPrismStandardBottomSheet rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    public final ZMPrismStandardBottomSheet moreSheet;
    public final IndicatorView moreSheetIndicator;
    public final ViewPager2 moreSheetPages;
    public final ZMPrismTextView moreSheetReorder;
    /**
     * Captured before the stub is inflated. Once a ViewStub is inflated it replaces itself in the
     * hierarchy, so this reference then no longer points at a live child.
     */
    public final ViewStub optionSubscriptionBanner;
    public final FrameLayout optionSubscriptionBannerParent;

    private NavigationMoreSheetBinding(ZMPrismStandardBottomSheet zMPrismStandardBottomSheet, ZMPrismStandardBottomSheet zMPrismStandardBottomSheet2, IndicatorView indicatorView, ViewPager2 viewPager2, ZMPrismTextView zMPrismTextView, ViewStub viewStub, FrameLayout frameLayout) {
        this.rootView = zMPrismStandardBottomSheet;
        this.moreSheet = zMPrismStandardBottomSheet2;
        this.moreSheetIndicator = indicatorView;
        this.moreSheetPages = viewPager2;
        this.moreSheetReorder = zMPrismTextView;
        this.optionSubscriptionBanner = viewStub;
        this.optionSubscriptionBannerParent = frameLayout;
    }

    public static NavigationMoreSheetBinding bind(View view) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException even when all children exist.
        ZMPrismStandardBottomSheet zMPrismStandardBottomSheet = (ZMPrismStandardBottomSheet) view;
        int i = R.id.moreSheetIndicator;
        IndicatorView indicatorView = (IndicatorView) ViewBindings.findChildViewById(view, i);
        if (indicatorView != null) {
            i = R.id.moreSheetPages;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
            if (viewPager2 != null) {
                i = R.id.moreSheetReorder;
                ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, i);
                if (zMPrismTextView != null) {
                    i = R.id.optionSubscriptionBanner;
                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, i);
                    if (viewStub != null) {
                        i = R.id.optionSubscriptionBannerParent;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout != null) {
                            return new NavigationMoreSheetBinding(zMPrismStandardBottomSheet, zMPrismStandardBottomSheet, indicatorView, viewPager2, zMPrismTextView, viewStub, frameLayout);
                        }
                    }
                }
            }
        }
        // i is reassigned just before each lookup, so the message names the first missing child.
        // For example, with no moreSheetReorder it ends in id/moreSheetReorder.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NavigationMoreSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NavigationMoreSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.navigation_more_sheet, viewGroup, false);
        // If z is true and viewGroup is null, this addView call throws. The one-argument inflate
        // avoids that by passing null together with false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ZMPrismStandardBottomSheet getRoot() {
        return this.rootView;
    }
}
