/*
 * Binds the layout zm_cmc_guide_layout, whose root is a NestedScrollView exposed both by getRoot
 * and by pmcGuideUI. bind needs no child lookups: it checks rootView for null, casts it, and
 * stores the same object in both fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmCmcGuideLayoutBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView pmcGuideUI;

    private ZmCmcGuideLayoutBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView pmcGuideUI) {
        this.rootView = rootView;
        this.pmcGuideUI = pmcGuideUI;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmCmcGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmCmcGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_cmc_guide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmCmcGuideLayoutBinding bind(@NonNull View rootView) {
        // Guards against a null root, the only failure here besides the cast, with the message
        // rootView, since there are no children to search for.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // pmcGuideUI is the root itself, so a root of another type throws ClassCastException here.
        NestedScrollView pmcGuideUI = (NestedScrollView) rootView;

        return new ZmCmcGuideLayoutBinding((NestedScrollView) rootView, pmcGuideUI);
    }
}
