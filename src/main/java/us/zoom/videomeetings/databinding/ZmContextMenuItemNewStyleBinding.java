/*
 * Binds zm_context_menu_item_new_style, a LinearLayout root with a divider, an icon and two text
 * views, to final fields. The inflate overloads create the tree, attach it only on request, and
 * then pass it to bind. bind finds the four children in order and builds the binding once all are
 * found. The divider is held as a plain View, so any view class with that ID satisfies the lookup.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmContextMenuItemNewStyleBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed only as View, so code using it can rely on View methods only.
     */
    public final View divider;

    public final ImageView menuIcon;

    public final TextView menuText;

    public final TextView menuTextRight;

    /**
     * No-parent overload; the root is neither attached nor given container layout params.
     */
    public static ZmContextMenuItemNewStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmContextMenuItemNewStyleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the inflated root instead of the parent. That
        // root is what bind expects.
        View root = inflater.inflate(R.layout.zm_context_menu_item_new_style, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmContextMenuItemNewStyleBinding(LinearLayout rootView, View divider, ImageView menuIcon,
            TextView menuText, TextView menuTextRight) {
        this.rootView = rootView;
        this.divider = divider;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
        this.menuTextRight = menuTextRight;
    }

    public static ZmContextMenuItemNewStyleBinding bind(View rootView) {
        int id;
        // Checks run divider, menu_icon, menu_text, menu_text_right. The first null breaks out of
        // the block with id still set to that view's ID.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.menu_icon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.menu_text;
            TextView menuText = ViewBindings.findChildViewById(rootView, id);
            if (menuText == null) {
                break missingId;
            }

            id = R.id.menu_text_right;
            TextView menuTextRight = ViewBindings.findChildViewById(rootView, id);
            if (menuTextRight == null) {
                break missingId;
            }

            // Only reached when all four views exist. The root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ZmContextMenuItemNewStyleBinding((LinearLayout) rootView, divider,
                    menuIcon, menuText, menuTextRight);
        }
        // Converts the failing numeric ID to its resource name so the exception identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
