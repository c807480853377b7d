/*
 * Wraps the webwb canvas wrapper layout without looking up any child views. inflate creates the
 * tree and passes its root to bind, which only checks the root for null and casts it to
 * FrameLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

/**
 * Binds no child views; it only exposes the root FrameLayout (the canvas container
 * canvasUiFragment is looked up through the fragment manager).
 */
public final class WebwbCanvasFragmentWrapperLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    public static WebwbCanvasFragmentWrapperLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z requests attaching; the view is added to viewGroup after unattached inflation, so a null
     * viewGroup with z true throws.
     */
    public static WebwbCanvasFragmentWrapperLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.webwb_canvas_fragment_wrapper_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private WebwbCanvasFragmentWrapperLayoutBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    /**
     * A null view throws NullPointerException naming rootView; a root that is not a FrameLayout
     * throws ClassCastException.
     */
    public static WebwbCanvasFragmentWrapperLayoutBinding bind(View view) {
        if (view != null) {
            return new WebwbCanvasFragmentWrapperLayoutBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
