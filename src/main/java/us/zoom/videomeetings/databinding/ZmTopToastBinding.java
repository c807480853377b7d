/*
 * Binds the top toast layout: a frame root wrapping a content panel that holds an icon and a
 * message text. inflate builds it, bind finds all three children in order, and the first missing
 * one stops construction with an exception naming it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmTopToastBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Found among the root's descendants by id, so it is a separate view from the frame that
     * getRoot returns.
     */
    public final LinearLayout contentView;
    public final ImageView imgIcon;
    public final TextView tvMessage;

    public static ZmTopToastBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTopToastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind gets the frame root; attaching only happens when
        // attachToParent is true, and then viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.zm_top_toast, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmTopToastBinding(FrameLayout rootView, LinearLayout contentView, ImageView imgIcon, TextView tvMessage) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.imgIcon = imgIcon;
        this.tvMessage = tvMessage;
    }

    public static ZmTopToastBinding bind(View view) {
        // id tracks the current lookup. For example, if contentView and imgIcon are found but
        // tvMessage is not, the message names tvMessage.
        int id = R.id.contentView;
        LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (contentView != null) {
            id = R.id.imgIcon;
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgIcon != null) {
                id = R.id.tvMessage;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvMessage != null) {
                    // The root is cast only after all three children are found; a root that is not
                    // a FrameLayout throws ClassCastException.
                    return new ZmTopToastBinding((FrameLayout) view, contentView, imgIcon, tvMessage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
