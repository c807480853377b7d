/*
 * Binds the text field label layout, a single ZMPrismTextView that is both the root and tvLabel.
 * inflate builds it either detached or attached to a parent, and bind wraps an existing view
 * without any id lookup.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismTextFieldLabelViewBinding implements ViewBinding {
    private final ZMPrismTextView rootView;
    public final ZMPrismTextView tvLabel;

    public static ZmPrismTextFieldLabelViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPrismTextFieldLabelViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the label itself. The one-argument overload
        // reaches this with a null parent and never attaches.
        View root = inflater.inflate(R.layout.zm_prism_text_field_label_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ZMPrismTextView getRoot() {
        return this.rootView;
    }

    private ZmPrismTextFieldLabelViewBinding(ZMPrismTextView rootView, ZMPrismTextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    public static ZmPrismTextFieldLabelViewBinding bind(View rootView) {
        // Unlike the multi-view bindings, a null root is reported by name here rather than through
        // a missing id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ZMPrismTextView id = (ZMPrismTextView)rootView;
            return new ZmPrismTextFieldLabelViewBinding(id, id);
        }
    }
}
