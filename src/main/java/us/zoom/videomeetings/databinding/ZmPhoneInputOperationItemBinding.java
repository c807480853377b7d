/*
 * Binds an operation-row layout: a ConstraintLayout root with a divider View, an
 * AppCompatImageView and a description TextView. inflate builds the tree and hands the root to
 * bind. bind checks the three children in order and returns a binding only if each is present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPhoneInputOperationItemBinding implements ViewBinding {

    @NonNull
    public final View divider1;

    @NonNull
    public final AppCompatImageView imageOpt;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtOptDesc;

    @NonNull
    public static ZmPhoneInputOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPhoneInputOperationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root rather than the parent, which
        // bind needs for its lookups and its cast.
        View root = inflater.inflate(R.layout.zm_phone_input_operation_item, parent, false);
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

    private ZmPhoneInputOperationItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1, @NonNull AppCompatImageView imageOpt, @NonNull TextView txtOptDesc) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.imageOpt = imageOpt;
        this.txtOptDesc = txtOptDesc;
    }

    @NonNull
    public static ZmPhoneInputOperationItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a failure reports the first missing child; with
        // divider1 present but imageOpt absent, the message names imageOpt and txtOptDesc is never
        // searched.
        int id = R.id.divider1;
        // divider1 is kept as a plain View, so any view type carrying that id satisfies the lookup
        // without a cast.
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 != null) {
            id = R.id.imageOpt;
            AppCompatImageView imageOpt = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOpt != null) {
                id = R.id.txtOptDesc;
                TextView txtOptDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtOptDesc != null) {
                    // The ConstraintLayout cast on the root happens only after all three children
                    // are found.
                    return new ZmPhoneInputOperationItemBinding((ConstraintLayout) rootView, divider1, imageOpt, txtOptDesc);
                }
            }
        }
        // getResourceName converts the failing id into its resource name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
