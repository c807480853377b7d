/*
 * Binds the text field suffix layout, a lone ZMPrismTextView serving as both the root and
 * tvSuffix. inflate builds that view, optionally adds it to a parent, and wraps it through bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismTextFieldSuffixViewBinding implements ViewBinding {
    private final ZMPrismTextView rootView;
    public final ZMPrismTextView tvSuffix;

    public static ZmPrismTextFieldSuffixViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPrismTextFieldSuffixViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the suffix view. The one-argument overload
        // passes a null parent and never attaches.
        View root = inflater.inflate(R.layout.zm_prism_text_field_suffix_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ZMPrismTextView getRoot() {
        return this.rootView;
    }

    private ZmPrismTextFieldSuffixViewBinding(ZMPrismTextView rootView, ZMPrismTextView tvSuffix) {
        this.rootView = rootView;
        this.tvSuffix = tvSuffix;
    }

    public static ZmPrismTextFieldSuffixViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The same cast view fills both fields, so changes made through tvSuffix are changes
            // to the root.
            ZMPrismTextView id = (ZMPrismTextView)rootView;
            return new ZmPrismTextFieldSuffixViewBinding(id, id);
        }
    }
}
