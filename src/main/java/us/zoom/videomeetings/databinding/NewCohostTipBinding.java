/*
 * Binds the new_cohost_tip layout to typed fields for its button, title, description, badge text
 * and a LinearLayout. bind looks up five children in order and builds the holder only when every
 * one exists; the first null lookup throws a NullPointerException naming that ID. inflate produces
 * the detached tree, attaches it when asked, and returns bind's result.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.videomeetings.R;

public final class NewCohostTipBinding implements ViewBinding {
    public final ZMPrismButton btnGotIt;
    private final FrameLayout rootView;
    /**
     * Refers to the root FrameLayout, the same object as rootView, because bind passes the root
     * for both arguments.
     */
    public final FrameLayout tipContainer;
    public final LinearLayout tipView;
    public final TextView tvDesc;
    public final TextView tvNewBadge;
    public final TextView tvTitle;

    private NewCohostTipBinding(FrameLayout frameLayout, ZMPrismButton zMPrismButton, FrameLayout frameLayout2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = frameLayout;
        this.btnGotIt = zMPrismButton;
        this.tipContainer = frameLayout2;
        this.tipView = linearLayout;
        this.tvDesc = textView;
        this.tvNewBadge = textView2;
        this.tvTitle = textView3;
    }

    public static NewCohostTipBinding bind(View view) {
        int i = R.id.btn_got_it;
        ZMPrismButton zMPrismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, i);
        if (zMPrismButton != null) {
            // The root is cast after btn_got_it is found but before the other lookups. A root that
            // is not a FrameLayout therefore throws ClassCastException only when that button
            // exists.
            FrameLayout frameLayout = (FrameLayout) view;
            i = R.id.tip_view;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.tv_desc;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_new_badge;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tv_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            return new NewCohostTipBinding(frameLayout, zMPrismButton, frameLayout, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // i holds the ID of whichever lookup returned null. For example, a missing tv_new_badge
        // yields a message ending in id/tv_new_badge.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NewCohostTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NewCohostTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root that bind casts, even when
        // viewGroup is given.
        View inflate = layoutInflater.inflate(R.layout.new_cohost_tip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
