/*
 * Binds the text field prefix layout, whose root is the prefix text view itself, so rootView and
 * tvPrefix point at the same object. The inflate overloads create it, attach it only when asked,
 * and hand it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismTextFieldPrefixViewBinding implements ViewBinding {
    private final ZMPrismTextView rootView;
    public final ZMPrismTextView tvPrefix;

    public static ZmPrismTextFieldPrefixViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPrismTextFieldPrefixViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the prefix view rather than parent. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.zm_prism_text_field_prefix_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ZMPrismTextView getRoot() {
        return this.rootView;
    }

    private ZmPrismTextFieldPrefixViewBinding(ZMPrismTextView rootView, ZMPrismTextView tvPrefix) {
        this.rootView = rootView;
        this.tvPrefix = tvPrefix;
    }

    public static ZmPrismTextFieldPrefixViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // bind performs no lookup: it checks for null, then casts, throwing ClassCastException
            // for any view that is not a ZMPrismTextView.
            ZMPrismTextView id = (ZMPrismTextView)rootView;
            return new ZmPrismTextFieldPrefixViewBinding(id, id);
        }
    }
}
