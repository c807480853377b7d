/*
 * Inflates a tab segment laid out in a RelativeLayout and binds its LinearLayout and title text.
 * inflate always goes through bind, which requires both children to exist and otherwise throws
 * NullPointerException naming the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmTabSegmentBinding implements ViewBinding {
    public final LinearLayout llTap;
    private final RelativeLayout rootView;
    public final TextView tvTabTitle;

    public static ZmTabSegmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTabSegmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false gives the root layout params for that parent without adding
        // it; the explicit addView needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.zm_tab_segment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmTabSegmentBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.llTap = linearLayout;
        this.tvTabTitle = textView;
    }

    public static ZmTabSegmentBinding bind(View view) {
        // If ll_tap is missing, the first branch fails with id still R.id.ll_tap, and tv_tab_title
        // is never searched.
        int id = R.id.ll_tap;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.tv_tab_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ZmTabSegmentBinding((RelativeLayout) view, linearLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
