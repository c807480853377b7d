/*
 * Binds the text field trailing icon layout, whose root is a ZMPrismImageView that also serves as
 * ivTrailingIcon. The inflate overloads create the image view, add it to a parent only on request,
 * and pass it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.videomeetings.R;

public final class ZmPrismTextFieldTrailingIconViewBinding implements ViewBinding {
    private final ZMPrismImageView rootView;
    public final ZMPrismImageView ivTrailingIcon;

    public static ZmPrismTextFieldTrailingIconViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPrismTextFieldTrailingIconViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the image view itself. If attachToParent is true and parent
        // is null, the call fails at addView.
        View root = inflater.inflate(R.layout.zm_prism_text_field_trailing_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ZMPrismImageView getRoot() {
        return this.rootView;
    }

    private ZmPrismTextFieldTrailingIconViewBinding(ZMPrismImageView rootView, ZMPrismImageView ivTrailingIcon) {
        this.rootView = rootView;
        this.ivTrailingIcon = ivTrailingIcon;
    }

    public static ZmPrismTextFieldTrailingIconViewBinding bind(View rootView) {
        if (rootView == null) {
            // A null root fails with the message rootView; a non-null root that is not a
            // ZMPrismImageView fails on the cast below.
            throw new NullPointerException("rootView");
        } else {
            ZMPrismImageView id = (ZMPrismImageView)rootView;
            return new ZmPrismTextFieldTrailingIconViewBinding(id, id);
        }
    }
}
