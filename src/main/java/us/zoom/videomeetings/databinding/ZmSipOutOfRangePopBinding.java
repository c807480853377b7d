/*
 * Gives typed access to the out-of-range popup layout, holding its FrameLayout root plus a title
 * TextView and a tips TextView. Inflating through either overload ends in bind, which resolves
 * both children once and only then builds the binding, whose fields are final.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipOutOfRangePopBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvTips;
    public final TextView tvTitle;

    public static ZmSipOutOfRangePopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ZmSipOutOfRangePopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Any parent only lends layout params here; the view joins it solely through addView
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_sip_out_of_range_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmSipOutOfRangePopBinding(FrameLayout rootView2, TextView tvTips2, TextView tvTitle2) {
        this.rootView = rootView2;
        this.tvTips = tvTips2;
        this.tvTitle = tvTitle2;
    }

    /**
     * Lookups run tips first, then title, so when both ids are missing the exception names
     * tv_tips; the root is cast to FrameLayout, which throws ClassCastException for any other view
     * type.
     */
    public static ZmSipOutOfRangePopBinding bind(View rootView2) {
        TextView tvTips2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_tips);
        if (tvTips2 != null) {
            TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
            if (tvTitle2 != null) {
                return new ZmSipOutOfRangePopBinding((FrameLayout) rootView2, tvTips2, tvTitle2);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.tv_title)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.tv_tips)));
    }
}
