/*
 * Wraps the FrameLayout root of share_out_ui_fragment_wrapper_layout, exposing only that root; no
 * child is looked up by id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ShareOutUiFragmentWrapperLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    public static ShareOutUiFragmentWrapperLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and adds to viewGroup only when z is true, so the view passed to bind is
     * always the inflated root.
     */
    public static ShareOutUiFragmentWrapperLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.share_out_ui_fragment_wrapper_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ShareOutUiFragmentWrapperLayoutBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    /**
     * Only null is checked: a null view throws with the message "rootView", and a view that is not
     * a FrameLayout throws ClassCastException at the cast.
     */
    public static ShareOutUiFragmentWrapperLayoutBinding bind(View view) {
        if (view != null) {
            return new ShareOutUiFragmentWrapperLayoutBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
