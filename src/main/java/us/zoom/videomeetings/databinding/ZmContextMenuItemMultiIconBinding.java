/*
 * Binds zm_context_menu_item_multi_icon, a ConstraintLayout root holding a Barrier, two image
 * views and two text views, to typed fields. Inflation and binding follow one path: inflate
 * creates the tree, optionally attaches it, then hands the root to bind. bind resolves five IDs in
 * turn and either returns the binding or throws naming the first ID not found. The Barrier is
 * looked up like any other child, so its absence also makes bind fail.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmContextMenuItemMultiIconBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Barrier barrier;

    public final TextView menuDesc;

    public final ImageView menuIcon;

    public final ImageView menuSubIcon;

    public final TextView menuText;

    /**
     * Inflates without a parent, so no container layout params are applied and nothing is
     * attached.
     */
    public static ZmContextMenuItemMultiIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmContextMenuItemMultiIconBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the new root; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.zm_context_menu_item_multi_icon, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmContextMenuItemMultiIconBinding(ConstraintLayout rootView, Barrier barrier,
            TextView menuDesc, ImageView menuIcon, ImageView menuSubIcon, TextView menuText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.menuDesc = menuDesc;
        this.menuIcon = menuIcon;
        this.menuSubIcon = menuSubIcon;
        this.menuText = menuText;
    }

    public static ZmContextMenuItemMultiIconBinding bind(View rootView) {
        int id;
        // Each step assigns id first, so breaking out of this labelled block leaves id pointing at
        // the view that failed. A null lookup is the only way to reach the throw below.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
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

            id = R.id.menu_sub_icon;
            ImageView menuSubIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuSubIcon == null) {
                break missingId;
            }

            id = R.id.menu_text;
            TextView menuText = ViewBindings.findChildViewById(rootView, id);
            if (menuText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The root cast assumes the
            // layout's top element is a ConstraintLayout.
            return new ZmContextMenuItemMultiIconBinding((ConstraintLayout) rootView, barrier,
                    menuDesc, menuIcon, menuSubIcon, menuText);
        }
        // The NullPointerException carries the full resource name of the missing view. For
        // example, a layout without menu_sub_icon fails after barrier, menu_desc and menu_icon
        // succeed, and the message ends with that ID's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
