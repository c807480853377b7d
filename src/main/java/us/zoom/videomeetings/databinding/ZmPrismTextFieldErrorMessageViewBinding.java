/*
 * Binds the text field error message layout, whose root is the error text view itself, so getRoot
 * and tvErrorMsg return the same instance. Both inflate overloads build the view and route it
 * through bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismTextFieldErrorMessageViewBinding implements ViewBinding {
    private final ZMPrismTextView rootView;
    public final ZMPrismTextView tvErrorMsg;

    public static ZmPrismTextFieldErrorMessageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPrismTextFieldErrorMessageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the text view itself; the addView that follows needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_prism_text_field_error_message_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ZMPrismTextView getRoot() {
        return this.rootView;
    }

    private ZmPrismTextFieldErrorMessageViewBinding(ZMPrismTextView rootView, ZMPrismTextView tvErrorMsg) {
        this.rootView = rootView;
        this.tvErrorMsg = tvErrorMsg;
    }

    public static ZmPrismTextFieldErrorMessageViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The root is cast and used for both constructor arguments; a view of another type
            // throws ClassCastException.
            ZMPrismTextView id = (ZMPrismTextView)rootView;
            return new ZmPrismTextFieldErrorMessageViewBinding(id, id);
        }
    }
}
