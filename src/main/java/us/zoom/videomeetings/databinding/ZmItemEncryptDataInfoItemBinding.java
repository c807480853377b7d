/*
 * Binds an info row that has a divider, a title and a subtitle, and exposes them as public final
 * fields. The inflate overloads create the layout and pass its root to bind, which must find all
 * three children before the private constructor builds the binding; after that, the fields and the
 * root never change.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemEncryptDataInfoItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    public static ZmItemEncryptDataInfoItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflating with a parent but attachToParent false gives the root layout params sized for that
     * parent while leaving it detached, for a caller such as a list adapter to add later.
     */
    public static ZmItemEncryptDataInfoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_encrypt_data_info_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEncryptDataInfoItemBinding(ConstraintLayout rootView, View divider, TextView tvSubTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * The lookups run in a fixed order and stop at the first miss. The id variable is set again
     * before each lookup, so the exception names the first absent view: if divider and tvSubTitle
     * are found but tvTitle is not, id holds R.id.tvTitle when the throw is reached.
     */
    public static ZmItemEncryptDataInfoItemBinding bind(View view) {
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.tvSubTitle;
            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSubTitle != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    return new ZmItemEncryptDataInfoItemBinding((ConstraintLayout) view, divider, tvSubTitle, tvTitle);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id back into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
