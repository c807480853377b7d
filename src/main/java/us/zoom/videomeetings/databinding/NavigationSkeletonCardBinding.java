/*
 * Binds the navigation_skeleton_card layout, a CardView holding four ZMPrismSkeletonView children,
 * to named fields. bind fetches the four children by ID and builds the holder only when all exist;
 * otherwise it throws a NullPointerException naming the missing one. inflate creates the card and
 * routes it through bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.skeleton.ZMPrismSkeletonView;
import us.zoom.videomeetings.R;

public final class NavigationSkeletonCardBinding implements ViewBinding {
    public final ZMPrismSkeletonView firstSkeleton;
    public final ZMPrismSkeletonView fourthSkeleton;
    private final CardView rootView;
    public final ZMPrismSkeletonView secondSkeleton;
    public final ZMPrismSkeletonView thirdSkeleton;

    /**
     * Parameters follow the alphabetical field order (first, fourth, second, third), not numeric
     * order. bind passes its views in that same order, so changing one side without the other
     * would swap the skeleton fields.
     */
    private NavigationSkeletonCardBinding(CardView cardView, ZMPrismSkeletonView zMPrismSkeletonView, ZMPrismSkeletonView zMPrismSkeletonView2, ZMPrismSkeletonView zMPrismSkeletonView3, ZMPrismSkeletonView zMPrismSkeletonView4) {
        this.rootView = cardView;
        this.firstSkeleton = zMPrismSkeletonView;
        this.fourthSkeleton = zMPrismSkeletonView2;
        this.secondSkeleton = zMPrismSkeletonView3;
        this.thirdSkeleton = zMPrismSkeletonView4;
    }

    public static NavigationSkeletonCardBinding bind(View view) {
        // The lookup order matches the constructor order: first_skeleton, then fourth_skeleton,
        // second_skeleton and third_skeleton. The first missing view in that sequence is the one
        // reported.
        int i = R.id.first_skeleton;
        ZMPrismSkeletonView zMPrismSkeletonView = (ZMPrismSkeletonView) ViewBindings.findChildViewById(view, i);
        if (zMPrismSkeletonView != null) {
            i = R.id.fourth_skeleton;
            ZMPrismSkeletonView zMPrismSkeletonView2 = (ZMPrismSkeletonView) ViewBindings.findChildViewById(view, i);
            if (zMPrismSkeletonView2 != null) {
                i = R.id.second_skeleton;
                ZMPrismSkeletonView zMPrismSkeletonView3 = (ZMPrismSkeletonView) ViewBindings.findChildViewById(view, i);
                if (zMPrismSkeletonView3 != null) {
                    i = R.id.third_skeleton;
                    ZMPrismSkeletonView zMPrismSkeletonView4 = (ZMPrismSkeletonView) ViewBindings.findChildViewById(view, i);
                    if (zMPrismSkeletonView4 != null) {
                        return new NavigationSkeletonCardBinding((CardView) view, zMPrismSkeletonView, zMPrismSkeletonView2, zMPrismSkeletonView3, zMPrismSkeletonView4);
                    }
                }
            }
        }
        // i names the failed lookup. For example, if only third_skeleton is absent, three lookups
        // succeed and the message ends in id/third_skeleton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NavigationSkeletonCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NavigationSkeletonCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The card is inflated detached. When z is true it is added to viewGroup, which must then
        // be non-null.
        View inflate = layoutInflater.inflate(R.layout.navigation_skeleton_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }
}
