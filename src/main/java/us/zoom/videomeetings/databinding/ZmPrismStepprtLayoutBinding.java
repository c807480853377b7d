/*
 * Binds the stepper layout, a ZMPrismFrameLayout root holding decrement and increment buttons. The
 * one-argument inflate creates a detached instance, and the three-argument one can attach it to a
 * parent. Both defer to bind for the id lookups and the cast of the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.videomeetings.R;

public final class ZmPrismStepprtLayoutBinding implements ViewBinding {
    private final ZMPrismFrameLayout rootView;
    public final ZMPrismButton btnDecrement;
    public final ZMPrismButton btnIncrement;

    public static ZmPrismStepprtLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPrismStepprtLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the new root. With attachToParent true,
        // parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.zm_prism_stepprt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ZMPrismFrameLayout getRoot() {
        return this.rootView;
    }

    private ZmPrismStepprtLayoutBinding(ZMPrismFrameLayout rootView, ZMPrismButton btnDecrement, ZMPrismButton btnIncrement) {
        this.rootView = rootView;
        this.btnDecrement = btnDecrement;
        this.btnIncrement = btnIncrement;
    }

    public static ZmPrismStepprtLayoutBinding bind(View rootView) {
        // Decrement is looked up before increment, and id is reassigned before each lookup, so the
        // error reports whichever was missing first.
        int id = R.id.btnDecrement;
        ZMPrismButton btnDecrement = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
        if (btnDecrement != null) {
            id = R.id.btnIncrement;
            ZMPrismButton btnIncrement = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (btnIncrement != null) {
                // The root cast throws ClassCastException when bind gets a view that is not a
                // ZMPrismFrameLayout.
                return new ZmPrismStepprtLayoutBinding((ZMPrismFrameLayout)rootView, btnDecrement, btnIncrement);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
