/*
 * Wraps the inflated progress toolbar layout, whose root is a ZMPrismLinearLayout, and exposes its
 * progress indicator and title view as typed fields. Both inflate overloads funnel into bind. bind
 * looks up each child by id in a fixed order and builds the instance only once every required
 * child is found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.indicators.ZMPrismProgressIndicatorView;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismProgressToolbarLayoutBinding implements ViewBinding {
    private final ZMPrismLinearLayout rootView;
    public final ZMPrismProgressIndicatorView progressIndicator;
    public final ZMPrismTextView toolbarTitle;

    public static ZmPrismProgressToolbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPrismProgressToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root rather
        // than parent. Attaching is done by hand below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zm_prism_progress_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ZMPrismLinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPrismProgressToolbarLayoutBinding(ZMPrismLinearLayout rootView, ZMPrismProgressIndicatorView progressIndicator, ZMPrismTextView toolbarTitle) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.toolbarTitle = toolbarTitle;
    }

    public static ZmPrismProgressToolbarLayoutBinding bind(View rootView) {
        // id always holds the last id looked up, so if the chain stops early the exception names
        // the first missing child. For example, an indicator found with the title absent leaves id
        // at R.id.toolbarTitle.
        int id = R.id.progressIndicator;
        ZMPrismProgressIndicatorView progressIndicator = (ZMPrismProgressIndicatorView) ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator != null) {
            id = R.id.toolbarTitle;
            ZMPrismTextView toolbarTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle != null) {
                // Casting rootView throws ClassCastException if it is not a ZMPrismLinearLayout.
                return new ZmPrismProgressToolbarLayoutBinding((ZMPrismLinearLayout)rootView, progressIndicator, toolbarTitle);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
