/*
 * Binds the zm_sip_inselect_top layout, a LinearLayout root with a single done Button. inflate
 * hands the expanded root to bind, which throws a NullPointerException naming btnDone when that
 * child is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipInselectTopBinding implements ViewBinding {
    public final Button btnDone;
    private final LinearLayout rootView;

    public static ZmSipInselectTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
     * returned binding always wraps the inflated root rather than the parent.
     */
    public static ZmSipInselectTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_inselect_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSipInselectTopBinding(LinearLayout rootView, Button btnDone) {
        this.rootView = rootView;
        this.btnDone = btnDone;
    }

    public static ZmSipInselectTopBinding bind(View rootView) {
        int id = R.id.btnDone;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            // The root is cast, not looked up, so it must itself be a LinearLayout or the cast
            // throws.
            return new ZmSipInselectTopBinding((LinearLayout) rootView, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
