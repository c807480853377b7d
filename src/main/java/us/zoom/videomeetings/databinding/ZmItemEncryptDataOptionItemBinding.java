/*
 * Binds an option row made of a divider, an arrow image and an option label, held as public final
 * fields over a ConstraintLayout root. Inflating passes the fresh root to bind; bind also works on
 * a view the caller inflated. The three children are looked up in order, and any one missing
 * aborts construction, so fields of a returned binding are never null.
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

public final class ZmItemEncryptDataOptionItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final ImageView ivArrow;
    public final TextView tvOption;

    public static ZmItemEncryptDataOptionItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Giving a parent while passing false to the inflater sizes the root for that parent without
     * attaching it; attachToParent then decides whether addView runs, and it needs a non-null
     * parent.
     */
    public static ZmItemEncryptDataOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_encrypt_data_option_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEncryptDataOptionItemBinding(ConstraintLayout rootView, View divider, ImageView ivArrow, TextView tvOption) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivArrow = ivArrow;
        this.tvOption = tvOption;
    }

    /**
     * The order of lookups sets which id the error reports: if both ivArrow and tvOption are
     * absent, the throw names ivArrow, because the first null stops the chain while id still holds
     * R.id.ivArrow.
     */
    public static ZmItemEncryptDataOptionItemBinding bind(View view) {
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivArrow != null) {
                id = R.id.tvOption;
                TextView tvOption = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvOption != null) {
                    return new ZmItemEncryptDataOptionItemBinding((ConstraintLayout) view, divider, ivArrow, tvOption);
                }
            }
        }
        // Only reached when a child is missing; a root of the wrong type would instead fail the
        // ConstraintLayout cast above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
