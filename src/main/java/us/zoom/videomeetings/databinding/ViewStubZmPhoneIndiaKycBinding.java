/*
 * Wraps a layout whose root is itself the single bound alert view. bind does no child lookup and
 * returns a binding in which both rootView and panelIndiaKYCAlert refer to the same object. The
 * inflate overloads create that root and pass it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.SipIndiaKYCConnectZMAlertView;

public final class ViewStubZmPhoneIndiaKycBinding implements ViewBinding {
    @NonNull
    private final SipIndiaKYCConnectZMAlertView rootView;

    /**
     * The same object as rootView: bind casts the root once and stores it in both fields.
     */
    @NonNull
    public final SipIndiaKYCConnectZMAlertView panelIndiaKYCAlert;

    private ViewStubZmPhoneIndiaKycBinding(@NonNull SipIndiaKYCConnectZMAlertView rootView,
            @NonNull SipIndiaKYCConnectZMAlertView panelIndiaKYCAlert) {
        this.rootView = rootView;
        this.panelIndiaKYCAlert = panelIndiaKYCAlert;
    }

    @Override
    @NonNull
    public SipIndiaKYCConnectZMAlertView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubZmPhoneIndiaKycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStubZmPhoneIndiaKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_stub_zm_phone_india_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStubZmPhoneIndiaKycBinding bind(@NonNull View rootView) {
        // With no ID lookups there is no labelled block. A null root is the only case reported as
        // a NullPointerException, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is cast to the alert view type. A root of any other class fails here
        // with ClassCastException.
        SipIndiaKYCConnectZMAlertView panelIndiaKYCAlert =
                (SipIndiaKYCConnectZMAlertView) rootView;

        return new ViewStubZmPhoneIndiaKycBinding((SipIndiaKYCConnectZMAlertView) rootView, panelIndiaKYCAlert);
    }
}
