/*
 * Binds the zm_fragment_present_selector_viewer_layout layout, whose root FrameLayout is exposed
 * both as the root and as chosenViewContainer. Both inflate overloads end in bind, which does no
 * child lookups at all.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmFragmentPresentSelectorViewerLayoutBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final FrameLayout chosenViewContainer;

    private ZmFragmentPresentSelectorViewerLayoutBinding(FrameLayout rootView, FrameLayout chosenViewContainer) {
        this.rootView = rootView;
        this.chosenViewContainer = chosenViewContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ZmFragmentPresentSelectorViewerLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmFragmentPresentSelectorViewerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fragment_present_selector_viewer_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike lookup-based bindings, this one succeeds for any non-null FrameLayout, because it
     * checks no child ids; a root of another type fails at the cast with ClassCastException.
     */
    public static ZmFragmentPresentSelectorViewerLayoutBinding bind(View view) {
        if (view != null) {
            // The root view itself serves as the chosen view container.
            FrameLayout frameLayout = (FrameLayout) view;
            return new ZmFragmentPresentSelectorViewerLayoutBinding(frameLayout, frameLayout);
        }
        // Only a null view reaches here; the message is the literal text rootView, not a resource
        // name.
        throw new NullPointerException("rootView");
    }
}
