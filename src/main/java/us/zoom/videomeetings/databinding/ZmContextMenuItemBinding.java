/*
 * Binds the zm_context_menu_item layout, a LinearLayout root with two image views and two text
 * views, to final fields so callers avoid repeated lookups. Both inflate overloads build the tree
 * and pass its root to bind. bind checks the four children in a fixed order and builds the binding
 * only when every one of them is present. Otherwise it throws, naming the first missing ID.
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

public final class ZmContextMenuItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBubble;

    public final TextView menuDesc;

    public final ImageView menuIcon;

    public final TextView menuText;

    /**
     * Convenience overload with no parent, so nothing is attached and no container layout params
     * are applied.
     */
    public static ZmContextMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmContextMenuItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root itself, which is what bind
        // needs. The parent, if given, only shapes its layout params.
        View root = inflater.inflate(R.layout.zm_context_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmContextMenuItemBinding(LinearLayout rootView, ImageView ivBubble,
            TextView menuDesc, ImageView menuIcon, TextView menuText) {
        this.rootView = rootView;
        this.ivBubble = ivBubble;
        this.menuDesc = menuDesc;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
    }

    public static ZmContextMenuItemBinding bind(View rootView) {
        int id;
        // Lookups run in order ivBubble, menu_desc, menu_icon, menu_text. The first null result
        // breaks out with id still holding that view's ID, and later views are not searched.
        missingId: {
            id = R.id.ivBubble;
            ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
            if (ivBubble == null) {
                break missingId;
            }

            id = R.id.menu_desc;
            TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
            if (menuDesc == null) {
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

            // Reached only when all four lookups succeed. The cast expects the layout root to be a
            // LinearLayout; any other root type throws ClassCastException here.
            return new ZmContextMenuItemBinding((LinearLayout) rootView, ivBubble, menuDesc,
                    menuIcon, menuText);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the absent view instead of showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
