/*
 * Inflates the tablet base fragment layout: a ConstraintLayout holding left and right
 * FragmentContainerViews and a FrameLayout placeholder on the right. The root is bound twice, as
 * rootView and as the public constraintLayout field. bind checks the three children in order and
 * builds the binding only when all exist, so a caller gets either every field non-null or an
 * exception.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmTabletBaseFragmentBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final FragmentContainerView leftFragmentContainer;
    private final ConstraintLayout rootView;
    public final FragmentContainerView rightFragmentContainer;
    public final FrameLayout rightFragmentPlaceHolder;

    public static ZmTabletBaseFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTabletBaseFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation takes layout params from the parent but never attaches. The addView below
        // needs viewGroup to be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_tablet_base_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmTabletBaseFragmentBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.constraintLayout = constraintLayout2;
        this.leftFragmentContainer = fragmentContainerView;
        this.rightFragmentContainer = fragmentContainerView2;
        this.rightFragmentPlaceHolder = frameLayout;
    }

    public static ZmTabletBaseFragmentBinding bind(View view) {
        // The cast comes first, so a wrong root type throws ClassCastException even when all three
        // children are present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.leftFragmentContainer;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainerView != null) {
            id = R.id.rightFragmentContainer;
            // Both containers share the FragmentContainerView type, so left must come before right
            // in the constructor call. Swapping them compiles and would place each fragment
            // container in the other field.
            FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (fragmentContainerView2 != null) {
                id = R.id.rightFragmentPlaceHolder;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    // The same root object fills rootView and constraintLayout, so getRoot() and
                    // constraintLayout always return one instance.
                    return new ZmTabletBaseFragmentBinding(constraintLayout, constraintLayout, fragmentContainerView, fragmentContainerView2, frameLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
