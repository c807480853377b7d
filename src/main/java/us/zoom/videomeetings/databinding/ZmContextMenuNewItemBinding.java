/*
 * Binds zm_context_menu_new_item, a ConstraintLayout root with two image views (menu_beta and
 * menu_icon) and two text views, to typed fields. inflate builds the tree and delegates to bind.
 * bind checks each required child in a fixed order. A complete tree yields the binding, while a
 * missing child raises a NullPointerException naming it. Callers can also bind a view they
 * inflated themselves.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmContextMenuNewItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView menuBeta;

    public final TextView menuDesc;

    public final ImageView menuIcon;

    public final TextView menuText;

    /**
     * Inflates with a null parent, so no layout params come from a container and the view stays
     * detached.
     */
    public static ZmContextMenuNewItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmContextMenuNewItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the new root; the optional attach is performed
        // afterwards so bind always receives that root.
        View root = inflater.inflate(R.layout.zm_context_menu_new_item, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is invoked on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmContextMenuNewItemBinding(ConstraintLayout rootView, ImageView menuBeta,
            TextView menuDesc, ImageView menuIcon, TextView menuText) {
        this.rootView = rootView;
        this.menuBeta = menuBeta;
        this.menuDesc = menuDesc;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
    }

    public static ZmContextMenuNewItemBinding bind(View rootView) {
        int id;
        // Order of checks is menu_beta, menu_desc, menu_icon, menu_text. Each sets id before
        // searching, so a break leaves id at the first view not found.
        missingId: {
            id = R.id.menu_beta;
            ImageView menuBeta = ViewBindings.findChildViewById(rootView, id);
            if (menuBeta == null) {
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

            // Executed only when every lookup succeeded. The root cast requires the layout's top
            // element to be a ConstraintLayout.
            return new ZmContextMenuNewItemBinding((ConstraintLayout) rootView, menuBeta,
                    menuDesc, menuIcon, menuText);
        }
        // The resource name is used in the message instead of the raw integer, so the missing ID
        // can be read directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
