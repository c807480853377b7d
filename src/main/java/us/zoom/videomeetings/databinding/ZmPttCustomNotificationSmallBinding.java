/*
 * Binds the compact notification layout, whose LinearLayout root has one required child,
 * titleName. inflate loads the layout and calls bind, which returns the binding or throws if
 * titleName is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPttCustomNotificationSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleName;

    @NonNull
    public static ZmPttCustomNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent-derived layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmPttCustomNotificationSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the layout root. The
        // parent, if any, only shapes its layout params.
        View root = inflater.inflate(R.layout.zm_ptt_custom_notification_small, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPttCustomNotificationSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView titleName) {
        this.rootView = rootView;
        this.titleName = titleName;
    }

    @NonNull
    public static ZmPttCustomNotificationSmallBinding bind(@NonNull View rootView) {
        // With one child there is no chain of lookups. id is fixed to titleName, so any failure
        // message names that view.
        int id = R.id.titleName;
        TextView titleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleName);
        if (titleName != null) {
            // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ZmPttCustomNotificationSmallBinding((LinearLayout) rootView, titleName);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
    }
}
