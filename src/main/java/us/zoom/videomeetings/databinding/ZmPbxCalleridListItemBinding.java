/*
 * Binds the zm_pbx_callerid_list_item row to typed fields. The row's RelativeLayout root serves
 * both as the binding root and as callerItemLayout, and four children are looked up below it.
 * inflate creates the row and hands it to bind. bind returns a binding only when ivInfo, ivSelect,
 * txtLabel and txtSubLabel are all present; otherwise it throws naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxCalleridListItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout callerItemLayout;
    public final ZMPrismImageView ivInfo;
    public final ImageView ivSelect;
    public final ZMPrismTextView txtLabel;
    public final ZMPrismTextView txtSubLabel;

    public static ZmPbxCalleridListItemBinding inflate(LayoutInflater layoutInflater) {
        return ZmPbxCalleridListItemBinding.inflate(layoutInflater, null, false);
    }

    public static ZmPbxCalleridListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params, but the row is attached only by the explicit addView.
        // A non-null viewGroup is required when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_pbx_callerid_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmPbxCalleridListItemBinding.bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxCalleridListItemBinding(RelativeLayout rootView, RelativeLayout callerItemLayout, ZMPrismImageView ivInfo, ImageView ivSelect, ZMPrismTextView txtLabel, ZMPrismTextView txtSubLabel) {
        this.rootView = rootView;
        this.callerItemLayout = callerItemLayout;
        this.ivInfo = ivInfo;
        this.ivSelect = ivSelect;
        this.txtLabel = txtLabel;
        this.txtSubLabel = txtSubLabel;
    }

    public static ZmPbxCalleridListItemBinding bind(View view) {
        // The root view doubles as callerItemLayout.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // The root cast above runs before any lookup, so a non-RelativeLayout root throws
        // ClassCastException even when every child exists. No lookup is made for callerItemLayout,
        // because the root fills that field.
        int id = R.id.ivInfo;
        ZMPrismImageView ivInfo = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
        if (ivInfo != null) {
            id = R.id.ivSelect;
            // id follows the lookup order. For example, with ivInfo found and ivSelect missing,
            // the exception names ivSelect and the text views are never searched.
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSelect != null) {
                id = R.id.txtLabel;
                ZMPrismTextView txtLabel = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                if (txtLabel != null) {
                    id = R.id.txtSubLabel;
                    ZMPrismTextView txtSubLabel = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                    if (txtSubLabel != null) {
                        // The same object is passed as rootView and callerItemLayout, so getRoot()
                        // and callerItemLayout return one view. A listener or visibility change on
                        // either applies to the whole row.
                        return new ZmPbxCalleridListItemBinding(relativeLayout, relativeLayout, ivInfo, ivSelect, txtLabel, txtSubLabel);
                    }
                }
            }
        }
        // This line is reached only after a null lookup; the resource name identifies which child
        // was absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
