/*
 * Binds the layout zm_pbx_sms_spam_warning_banner, whose root is a ZMAlertView and which has no
 * child views to look up. inflate builds the view and passes it to bind, which only checks for
 * null and casts, and getRoot returns that view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;

public final class ZmPbxSmsSpamWarningBannerBinding implements ViewBinding {
    @NonNull
    private final ZMAlertView rootView;

    private ZmPbxSmsSpamWarningBannerBinding(@NonNull ZMAlertView rootView2) {
        this.rootView = rootView2;
    }

    @Override
    @NonNull
    public ZMAlertView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmPbxSmsSpamWarningBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxSmsSpamWarningBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated ZMAlertView, not parent, is returned; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_pbx_sms_spam_warning_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxSmsSpamWarningBannerBinding bind(@NonNull View rootView2) {
        // A null argument ends with a NullPointerException whose message is "rootView"; a non-null
        // view of another type fails the cast with ClassCastException.
        if (rootView2 != null) {
            return new ZmPbxSmsSpamWarningBannerBinding((ZMAlertView) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
