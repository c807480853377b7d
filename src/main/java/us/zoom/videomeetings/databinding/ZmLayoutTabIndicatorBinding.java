/*
 * Binds a RelativeLayout-rooted layout with two image views, a LinearLayout container and two text
 * views of different widget types. Both inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the five children in a fixed sequence and returns a binding only when all
 * are found. On the first miss it throws a NullPointerException whose message is the resource name
 * of the view it was looking for.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutTabIndicatorBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView dot;

    public final ImageView icon;

    public final LinearLayout imageText;

    public final ZMCommonTextView title;

    public final ZMDynTextSizeTextView txtNoteBubble;

    /**
     * Inflates without a parent, so the root has no parent-derived layout params and is not
     * attached.
     */
    public static ZmLayoutTabIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent together with attachToParent true fails at addView with NullPointerException.
     */
    public static ZmLayoutTabIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_layout_tab_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutTabIndicatorBinding(RelativeLayout rootView, ImageView dot, ImageView icon, LinearLayout imageText, ZMCommonTextView title, ZMDynTextSizeTextView txtNoteBubble) {
        this.rootView = rootView;
        this.dot = dot;
        this.icon = icon;
        this.imageText = imageText;
        this.title = title;
        this.txtNoteBubble = txtNoteBubble;
    }

    public static ZmLayoutTabIndicatorBinding bind(View rootView) {
        // Lookups go in the order dot, icon, imageText, title, txtNoteBubble, each nested inside
        // the previous success. With dot and icon present but imageText absent, id stays
        // R.id.imageText. The thrown message then names imageText, and title and txtNoteBubble are
        // never checked.
        int id = R.id.dot;
        ImageView dot = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (dot != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.imageText;
                LinearLayout imageText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (imageText != null) {
                    id = R.id.title;
                    ZMCommonTextView title = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.txtNoteBubble;
                        // The casts assume each ID maps to the listed widget type. A view of
                        // another type with the same ID causes a ClassCastException rather than
                        // the NullPointerException below.
                        ZMDynTextSizeTextView txtNoteBubble = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtNoteBubble != null) {
                            // Reached only when all five lookups succeed. Throws
                            // ClassCastException if the root is not a RelativeLayout.
                            return new ZmLayoutTabIndicatorBinding((RelativeLayout) rootView, dot, icon, imageText, title, txtNoteBubble);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
