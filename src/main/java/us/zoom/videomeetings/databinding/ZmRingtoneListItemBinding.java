/*
 * Binds a layout with a LinearLayout root that holds a divider, an ImageView and a TextView. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves divider, ivSelect
 * and txtLabel in that order and constructs the binding only when all three exist.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRingtoneListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public static ZmRingtoneListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmRingtoneListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout parameters. When attachToParent is
        // true, the root is added afterward with addView.
        View root = layoutInflater.inflate(R.layout.zm_ringtone_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmRingtoneListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ImageView ivSelect, @NonNull TextView txtLabel) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivSelect = ivSelect;
        this.txtLabel = txtLabel;
    }

    @NonNull
    public static ZmRingtoneListItemBinding bind(@NonNull View view) {
        int id = R.id.divider;
        // divider needs no cast because its field is a plain View, so any view type under that id
        // is accepted.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.ivSelect;
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSelect != null) {
                id = R.id.txtLabel;
                TextView txtLabel = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtLabel != null) {
                    // The cast requires the passed view to be a LinearLayout; a root of another
                    // type throws ClassCastException.
                    return new ZmRingtoneListItemBinding((LinearLayout) view, divider, ivSelect, txtLabel);
                }
            }
        }
        // id names the first child that was null, for example R.id.ivSelect when divider is found
        // but ivSelect is not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
