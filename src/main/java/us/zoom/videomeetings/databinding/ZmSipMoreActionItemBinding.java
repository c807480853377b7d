/*
 * Binds the zm_sip_more_action_item layout: a LinearLayout root holding an image and two labels.
 * The inflate overloads inflate the layout and pass it to bind, which requires all three children
 * and throws a NullPointerException naming the first one missing.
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

public final class ZmSipMoreActionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView txtLabel;
    @NonNull
    public final TextView txtSubLabel;

    private ZmSipMoreActionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
                                       @NonNull TextView txtLabel, @NonNull TextView txtSubLabel) {
        this.rootView = rootView;
        this.iv = iv;
        this.txtLabel = txtLabel;
        this.txtSubLabel = txtSubLabel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmSipMoreActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmSipMoreActionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_more_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv, then txtLabel, then txtSubLabel among the root's descendants; if, say, only
     * txtLabel is absent, id holds R.id.txtLabel when the block is left and that name is reported.
     */
    @NonNull
    public static ZmSipMoreActionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.iv;
        ImageView iv = ViewBindings.findChildViewById(rootView, id);
        if (iv == null) {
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

        // Reached only when all three lookups succeeded; the root must be a LinearLayout or this
        // cast throws.
        return new ZmSipMoreActionItemBinding((LinearLayout) rootView, iv, txtLabel, txtSubLabel);
        }
        // id still holds the failed lookup's id because the break leaves the block before it
        // changes again.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
