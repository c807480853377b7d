/*
 * Binds a ConstraintLayout-rooted layout made of one content FrameLayout and four indicator
 * FrameLayouts, one for each edge. Either inflate overload produces the root view and passes it to
 * bind. bind resolves the five children in a fixed order: content, bottom, left, right, top. It
 * builds the binding only if every lookup succeeds, so any returned instance has all five fields
 * non-null. The first missing child stops the chain and is the one named in the thrown
 * NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLayoutSliderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout contentContainer;

    public final FrameLayout indicatorBottom;

    public final FrameLayout indicatorLeft;

    public final FrameLayout indicatorRight;

    public final FrameLayout indicatorTop;

    /**
     * Parentless inflate: the root is not attached, and its layout params are not derived from any
     * parent.
     */
    public static ZmLayoutSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true with a null parent, addView throws NullPointerException after
     * inflation has already run.
     */
    public static ZmLayoutSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_layout_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutSliderBinding(ConstraintLayout rootView, FrameLayout contentContainer, FrameLayout indicatorBottom, FrameLayout indicatorLeft, FrameLayout indicatorRight, FrameLayout indicatorTop) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.indicatorBottom = indicatorBottom;
        this.indicatorLeft = indicatorLeft;
        this.indicatorRight = indicatorRight;
        this.indicatorTop = indicatorTop;
    }

    public static ZmLayoutSliderBinding bind(View rootView) {
        // id always holds the ID of the lookup currently being tried. If contentContainer and
        // indicatorBottom are found but indicatorLeft is not, the chain stops there. id remains
        // R.id.indicatorLeft and the message names it, even if indicatorRight and indicatorTop are
        // also missing.
        int id = R.id.contentContainer;
        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentContainer != null) {
            id = R.id.indicatorBottom;
            FrameLayout indicatorBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorBottom != null) {
                id = R.id.indicatorLeft;
                FrameLayout indicatorLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (indicatorLeft != null) {
                    id = R.id.indicatorRight;
                    FrameLayout indicatorRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (indicatorRight != null) {
                        id = R.id.indicatorTop;
                        FrameLayout indicatorTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (indicatorTop != null) {
                            // Reached only after all five lookups return non-null. The root cast
                            // throws ClassCastException if the root is not a ConstraintLayout.
                            return new ZmLayoutSliderBinding((ConstraintLayout) rootView, contentContainer, indicatorBottom, indicatorLeft, indicatorRight, indicatorTop);
                        }
                    }
                }
            }
        }
        // Every failed lookup in the nested chain ends here, using whatever ID was assigned last.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
