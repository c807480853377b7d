/*
 * Binds the navigation_skeleton_container layout, whose two skeleton cards are each wrapped by a
 * nested NavigationSkeletonCardBinding rather than exposed as plain views. bind finds each card
 * root by ID and delegates to NavigationSkeletonCardBinding.bind, so errors can come from either
 * level.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class NavigationSkeletonContainerBinding implements ViewBinding {
    public final NavigationSkeletonCardBinding firstSkeletonCard;
    private final ConstraintLayout rootView;
    public final NavigationSkeletonCardBinding secondSkeletonCard;

    private NavigationSkeletonContainerBinding(ConstraintLayout constraintLayout, NavigationSkeletonCardBinding navigationSkeletonCardBinding, NavigationSkeletonCardBinding navigationSkeletonCardBinding2) {
        this.rootView = constraintLayout;
        this.firstSkeletonCard = navigationSkeletonCardBinding;
        this.secondSkeletonCard = navigationSkeletonCardBinding2;
    }

    public static NavigationSkeletonContainerBinding bind(View view) {
        int i = R.id.first_skeleton_card;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            // The first card is bound before the second is looked up. If this card lacks one of
            // its skeleton children, the NullPointerException comes from the nested bind and names
            // that child, not first_skeleton_card.
            NavigationSkeletonCardBinding bind = NavigationSkeletonCardBinding.bind(findChildViewById);
            i = R.id.second_skeleton_card;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
            if (findChildViewById2 != null) {
                // The second card is bound inline, only after its root was found. The cast of the
                // root to ConstraintLayout happens last.
                return new NavigationSkeletonContainerBinding((ConstraintLayout) view, bind, NavigationSkeletonCardBinding.bind(findChildViewById2));
            }
        }
        // Only card roots missing by ID reach here. For example, a missing second_skeleton_card
        // gives a message ending in id/second_skeleton_card; the first card was already bound and
        // its binding is dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NavigationSkeletonContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NavigationSkeletonContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.navigation_skeleton_container, viewGroup, false);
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
