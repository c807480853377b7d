/*
 * Binds zm_context_menu_pbx_park_item, a LinearLayout root with two image views and three text
 * views, to final fields. The inflate overloads create the tree and pass its root to bind. bind
 * requires all five children, checking them in a fixed order, and throws on the first one missing.
 * The class holds no other state, so each binding just carries the views found at bind time.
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

public final class ZmContextMenuPbxParkItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgStatus;

    public final TextView menuDesc;

    public final ImageView menuIcon;

    public final TextView menuText;

    public final TextView menuTextPostfix;

    /**
     * Inflates without a parent, so the root is not attached and no container layout params are
     * generated.
     */
    public static ZmContextMenuPbxParkItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmContextMenuPbxParkItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value. Attaching happens only
        // in the branch below.
        View root = inflater.inflate(R.layout.zm_context_menu_pbx_park_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmContextMenuPbxParkItemBinding(LinearLayout rootView, ImageView imgStatus,
            TextView menuDesc, ImageView menuIcon, TextView menuText, TextView menuTextPostfix) {
        this.rootView = rootView;
        this.imgStatus = imgStatus;
        this.menuDesc = menuDesc;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
        this.menuTextPostfix = menuTextPostfix;
    }

    public static ZmContextMenuPbxParkItemBinding bind(View rootView) {
        int id;
        // Lookups go imgStatus, menu_desc, menu_icon, menu_text, menu_text_postfix. id is updated
        // before each, so a break leaves it at the first missing view.
        missingId: {
            id = R.id.imgStatus;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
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

            // Last of the five required views. A layout that has the other four but not this one
            // still fails.
            id = R.id.menu_text_postfix;
            TextView menuTextPostfix = ViewBindings.findChildViewById(rootView, id);
            if (menuTextPostfix == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null. The root must be a LinearLayout
            // or the cast throws ClassCastException.
            return new ZmContextMenuPbxParkItemBinding((LinearLayout) rootView, imgStatus,
                    menuDesc, menuIcon, menuText, menuTextPostfix);
        }
        // The integer ID is converted to its resource name so the exception message states which
        // view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
