/*
 * Binds a layout whose root is itself a ZmInternationalLoginPanel, so the holder exposes that one
 * view twice, as the root and as a named field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrozo.videobox.login.view.ZmInternationalLoginPanel;

import us.zoom.videomeetings.R;

public final class ZmViewInternationalLoginBinding implements ViewBinding {
    @NonNull
    private final ZmInternationalLoginPanel rootView;

    @NonNull
    public final ZmInternationalLoginPanel zmInternationalLoginPanel;

    @NonNull
    public static ZmViewInternationalLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmViewInternationalLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView below, and a null parent with attachToParent true
        // throws there.
        View root = inflater.inflate(R.layout.zm_view_international_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ZmInternationalLoginPanel getRoot() {
        return rootView;
    }

    /**
     * Both parameters receive the same object from bind, so zmInternationalLoginPanel and
     * getRoot() are always identical.
     */
    private ZmViewInternationalLoginBinding(@NonNull ZmInternationalLoginPanel rootView,
            @NonNull ZmInternationalLoginPanel zmInternationalLoginPanel) {
        this.rootView = rootView;
        this.zmInternationalLoginPanel = zmInternationalLoginPanel;
    }

    @NonNull
    public static ZmViewInternationalLoginBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass both casts and produce a holder with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails the cast with ClassCastException.
        return new ZmViewInternationalLoginBinding((ZmInternationalLoginPanel) rootView,
                (ZmInternationalLoginPanel) rootView);
    }
}
