/*
 * Binds the two named children of share_out_ui_fragment_layout, whose root is a ConstraintLayout.
 * The views come either from inflate, which creates the root detached and optionally adds it to a
 * parent, or from bind on an existing root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ShareOutUiFragmentLayoutBinding implements ViewBinding {
    public final ImageButton flashLightButton;
    public final FrameLayout shareOutUiContainer;
    private final ConstraintLayout rootView;

    public static ShareOutUiFragmentLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A z of true adds the inflated root to viewGroup after inflation, so viewGroup must then be
     * non-null.
     */
    public static ShareOutUiFragmentLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.share_out_ui_fragment_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ShareOutUiFragmentLayoutBinding(ConstraintLayout constraintLayout, ImageButton imageButton, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.flashLightButton = imageButton;
        this.shareOutUiContainer = frameLayout;
    }

    /**
     * flashLightButton is looked up before shareOutUiContainer, and i keeps the id of whichever
     * lookup failed for the exception message. The root cast happens only after both children are
     * found, so a wrong root type surfaces there as ClassCastException.
     */
    public static ShareOutUiFragmentLayoutBinding bind(View view) {
        int i = R.id.flashLightButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.shareOutUiContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                return new ShareOutUiFragmentLayoutBinding((ConstraintLayout) view, imageButton, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
