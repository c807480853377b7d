/*
 * Binds a list-item layout with a ConstraintLayout root that holds a selection ImageView and two
 * TextViews, exposing each view as a final field. Both inflate overloads build the tree and hand
 * its root to bind. bind looks up the three children in a fixed order and builds the binding only
 * if all of them are found. itemView and the private rootView hold the same root object.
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

public final class ZmPbxVoicemailFilterListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout itemView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtSubLabel;

    @NonNull
    public static ZmPbxVoicemailFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxVoicemailFilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root instead of the parent,
        // which is what bind expects; attaching is done afterwards by addView.
        View root = inflater.inflate(R.layout.zm_pbx_voicemail_filter_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxVoicemailFilterListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemView, @NonNull ImageView ivSelect, @NonNull TextView txtLabel, @NonNull TextView txtSubLabel) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.ivSelect = ivSelect;
        this.txtLabel = txtLabel;
        this.txtSubLabel = txtSubLabel;
    }

    @NonNull
    public static ZmPbxVoicemailFilterListItemBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child is reported.
        ConstraintLayout itemView = (ConstraintLayout) rootView;
        // id is reassigned before each lookup so that on failure it still holds the missing id;
        // for example, if ivSelect and txtLabel are found but txtSubLabel is not, the exception
        // names txtSubLabel.
        int id = R.id.ivSelect;
        ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivSelect != null) {
            id = R.id.txtLabel;
            TextView txtLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLabel != null) {
                id = R.id.txtSubLabel;
                TextView txtSubLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtSubLabel != null) {
                    return new ZmPbxVoicemailFilterListItemBinding(itemView, itemView, ivSelect, txtLabel, txtSubLabel);
                }
            }
        }
        // This line is reached only when a lookup returned null; getResourceName turns the int id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
