/*
 * Binds the toolbar button layout: inflate builds a relative-layout root, and bind requires five
 * children before it creates the holder: an icon, a title, a note bubble, a number bubble and an
 * unread marker. The lookups run in a fixed order, and the first missing child ends construction
 * with an exception naming it, so the public fields are never null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmToolbarButtonBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView icon;
    public final ZMCommonTextView title;
    public final ZMCommonTextView txtNoteBubble;
    public final AppCompatTextView txtNumberBubble;
    public final ImageView unreadBubble;

    public static ZmToolbarButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmToolbarButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that the returned view is this layout's root. When attachToParent
        // is true, viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.zm_toolbar_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmToolbarButtonBinding(RelativeLayout rootView, ImageView icon, ZMCommonTextView title, ZMCommonTextView txtNoteBubble, AppCompatTextView txtNumberBubble, ImageView unreadBubble) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.txtNoteBubble = txtNoteBubble;
        this.txtNumberBubble = txtNumberBubble;
        this.unreadBubble = unreadBubble;
    }

    public static ZmToolbarButtonBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it names the first absent child. For
        // example, with icon and title present but txtNoteBubble absent, the message names
        // txtNoteBubble, and the last two children are never searched.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.title;
            ZMCommonTextView title = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.txtNoteBubble;
                ZMCommonTextView txtNoteBubble = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (txtNoteBubble != null) {
                    id = R.id.txtNumberBubble;
                    AppCompatTextView txtNumberBubble = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (txtNumberBubble != null) {
                        id = R.id.unreadBubble;
                        ImageView unreadBubble = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (unreadBubble != null) {
                            // The root is cast only after all five children are found; a root that
                            // is not a RelativeLayout then throws ClassCastException.
                            return new ZmToolbarButtonBinding((RelativeLayout) view, icon, title, txtNoteBubble, txtNumberBubble, unreadBubble);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
