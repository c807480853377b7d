/*
 * Binds a selectable list row with six children: a check box, a divider, an icon, a title, a
 * subtitle and a more-info image. Callers either inflate the row through the inflate overloads or
 * give an existing root to bind. Each path checks every child in a fixed order and fails fast on
 * the first one missing, so a binding that is returned always holds six non-null views and a
 * ConstraintLayout root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemEncryptDataItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox checkBox;
    public final View divider;
    public final ImageView itemIcon;
    public final TextView itemSubTitle;
    public final TextView itemTitle;
    public final ImageView ivMoreInfo;

    public static ZmItemEncryptDataItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The inflater always gets false for attaching, and any attaching happens here through
     * addView; with attachToParent true and a null viewGroup, this line throws
     * NullPointerException.
     */
    public static ZmItemEncryptDataItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_encrypt_data_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEncryptDataItemBinding(ConstraintLayout rootView, CheckBox checkBox, View divider, ImageView itemIcon, TextView itemSubTitle, TextView itemTitle, ImageView ivMoreInfo) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.divider = divider;
        this.itemIcon = itemIcon;
        this.itemSubTitle = itemSubTitle;
        this.itemTitle = itemTitle;
        this.ivMoreInfo = ivMoreInfo;
    }

    /**
     * Six lookups are nested so each one runs only after the one before it has succeeded. For
     * example, if itemIcon is missing, the lookups for itemSubTitle, itemTitle and ivMoreInfo
     * never run, id stays R.id.itemIcon, and the message names itemIcon.
     */
    public static ZmItemEncryptDataItemBinding bind(View view) {
        int id = R.id.checkBox;
        // Each cast assumes the view with that id has the matching widget type; a different type
        // throws ClassCastException here rather than the NullPointerException below.
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.itemIcon;
                ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (itemIcon != null) {
                    id = R.id.itemSubTitle;
                    TextView itemSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (itemSubTitle != null) {
                        id = R.id.itemTitle;
                        TextView itemTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (itemTitle != null) {
                            id = R.id.ivMoreInfo;
                            ImageView ivMoreInfo = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivMoreInfo != null) {
                                // The cast of the root itself is checked only at this point, so a
                                // root that is not a ConstraintLayout fails only after all six
                                // children have been found.
                                return new ZmItemEncryptDataItemBinding((ConstraintLayout) view, checkBox, divider, itemIcon, itemSubTitle, itemTitle, ivMoreInfo);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
