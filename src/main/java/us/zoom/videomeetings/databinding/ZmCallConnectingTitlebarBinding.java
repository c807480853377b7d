/*
 * Binds the zm_call_connecting_titlebar layout: a LinearLayout root with two text views,
 * txtMsgCalling and txtScreenName, which bind finds in that order.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCallConnectingTitlebarBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Not a separate child: bind passes the root for both this field and rootView, so both name
     * one LinearLayout.
     */
    public final LinearLayout panelTitleCenter;

    public final TextView txtMsgCalling;

    public final TextView txtScreenName;

    private ZmCallConnectingTitlebarBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.panelTitleCenter = linearLayout2;
        this.txtMsgCalling = textView;
        this.txtScreenName = textView2;
    }

    public static ZmCallConnectingTitlebarBinding bind(View view) {
        // The cast comes before any lookup, so a root of the wrong type fails with
        // ClassCastException even when both text views exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.txtMsgCalling;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.txtScreenName;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new ZmCallConnectingTitlebarBinding(linearLayout, linearLayout, textView, textView2);
            }
        }
        // id still holds txtMsgCalling or txtScreenName, whichever lookup returned null first, so
        // the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmCallConnectingTitlebarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmCallConnectingTitlebarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so the inflater returns the layout root itself, then adds it to
        // viewGroup only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_call_connecting_titlebar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
