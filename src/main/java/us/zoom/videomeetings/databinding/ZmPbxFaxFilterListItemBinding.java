/*
 * Binds one row of the fax filter list: the row's ConstraintLayout root, a selection image and two
 * text labels. inflate inflates R.layout.zm_pbx_fax_filter_list_item and passes the root to bind.
 * Unlike the other fields, itemView is not looked up by ID but is the root itself. bind then
 * requires ivSelect, txtLabel and txtSubLabel, throwing with the first missing ID's name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxFaxFilterListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object that getRoot returns, so changes made through either reference
     * affect the same view.
     */
    @NonNull
    public final ConstraintLayout itemView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtSubLabel;

    private ZmPbxFaxFilterListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemView, @NonNull ImageView ivSelect, @NonNull TextView txtLabel, @NonNull TextView txtSubLabel) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.ivSelect = ivSelect;
        this.txtLabel = txtLabel;
        this.txtSubLabel = txtSubLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPbxFaxFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxFaxFilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the row's own root; passing the list's parent
        // only gives it matching layout params without adding it.
        View root = inflater.inflate(R.layout.zm_pbx_fax_filter_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxFaxFilterListItemBinding bind(@NonNull View rootView) {
        // The root view itself is the item view
        ConstraintLayout itemView = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.ivSelect;
            // findChildViewById searches only below the root, which is why itemView is taken from
            // the root directly instead of by ID.
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.txtLabel;
            TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = R.id.txtSubLabel;
            TextView txtSubLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtSubLabel == null) {
                break missingId;
            }

            // rootView and itemView are passed as the same object, so the binding holds two
            // references to one view.
            return new ZmPbxFaxFilterListItemBinding((ConstraintLayout) rootView, itemView, ivSelect,
                    txtLabel, txtSubLabel);
        }
        // id still holds the first ID that was not found; its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
