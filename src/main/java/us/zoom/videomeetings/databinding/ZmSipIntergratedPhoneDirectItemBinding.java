/*
 * Binds the zm_sip_intergrated_phone_direct_item layout, whose only view is a TextView root.
 * inflate passes that root to bind, which needs no ID lookup and exposes the same TextView both as
 * the root and as txtDirectNumber.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSipIntergratedPhoneDirectItemBinding implements ViewBinding {
    private final TextView rootView;
    /**
     * Refers to the same object as rootView, so text set through this field changes the root view
     * directly.
     */
    public final TextView txtDirectNumber;

    public static ZmSipIntergratedPhoneDirectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSipIntergratedPhoneDirectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_intergrated_phone_direct_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    private ZmSipIntergratedPhoneDirectItemBinding(TextView rootView, TextView txtDirectNumber) {
        this.rootView = rootView;
        this.txtDirectNumber = txtDirectNumber;
    }

    public static ZmSipIntergratedPhoneDirectItemBinding bind(View rootView) {
        // Null is the only input rejected here with NullPointerException. A non-null root that is
        // not a TextView fails at the cast with ClassCastException instead.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new ZmSipIntergratedPhoneDirectItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
