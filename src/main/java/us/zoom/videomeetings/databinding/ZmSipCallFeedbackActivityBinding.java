/*
 * Binds the zm_sip_call_feedback_activity layout, whose only bound view is its root FrameLayout,
 * so bind does no child lookups and cannot fail on a missing child.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSipCallFeedbackActivityBinding implements ViewBinding {
    /**
     * Always the same object as rootView; bind passes the root for both.
     */
    public final FrameLayout fragmentContainerView;
    private final FrameLayout rootView;

    public static ZmSipCallFeedbackActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipCallFeedbackActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_sip_call_feedback_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmSipCallFeedbackActivityBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.fragmentContainerView = frameLayout2;
    }

    public static ZmSipCallFeedbackActivityBinding bind(View view) {
        // A null view throws a NullPointerException with the message rootView, and a non-null root
        // that is not a FrameLayout throws a ClassCastException on the cast.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new ZmSipCallFeedbackActivityBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
