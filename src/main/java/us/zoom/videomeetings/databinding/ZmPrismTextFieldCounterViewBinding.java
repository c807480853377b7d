/*
 * Binds the text field counter layout, whose root is itself the counter text view, so rootView and
 * tvCounter are the same object. inflate creates the view, optionally adds it to a parent, and
 * passes it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismTextFieldCounterViewBinding implements ViewBinding {
    private final ZMPrismTextView rootView;
    public final ZMPrismTextView tvCounter;

    public static ZmPrismTextFieldCounterViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPrismTextFieldCounterViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When given, parent only supplies layout parameters here; attaching is done separately
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_prism_text_field_counter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ZMPrismTextView getRoot() {
        return this.rootView;
    }

    private ZmPrismTextFieldCounterViewBinding(ZMPrismTextView rootView, ZMPrismTextView tvCounter) {
        this.rootView = rootView;
        this.tvCounter = tvCounter;
    }

    public static ZmPrismTextFieldCounterViewBinding bind(View rootView) {
        // No child lookup is done. A null root fails with its own message, and any view that is
        // not a ZMPrismTextView fails on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ZMPrismTextView id = (ZMPrismTextView)rootView;
            return new ZmPrismTextFieldCounterViewBinding(id, id);
        }
    }
}
