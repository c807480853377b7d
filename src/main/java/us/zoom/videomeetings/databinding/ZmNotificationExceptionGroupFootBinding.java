/*
 * Binds the zm_notification_exception_group_foot layout. It keeps its LinearLayout root and one
 * required RelativeLayout child, paneResetAll. Inflation passes through bind, which either builds
 * the binding or throws if that child is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNotificationExceptionGroupFootBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout paneResetAll;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmNotificationExceptionGroupFootBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmNotificationExceptionGroupFootBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params. Attaching is done separately
        // below, so the call returns this layout's own root.
        View root = layoutInflater.inflate(R.layout.zm_notification_exception_group_foot, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmNotificationExceptionGroupFootBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout paneResetAll) {
        this.rootView = rootView;
        this.paneResetAll = paneResetAll;
    }

    @NonNull
    public static ZmNotificationExceptionGroupFootBinding bind(@NonNull View view) {
        int id = R.id.paneResetAll;
        RelativeLayout paneResetAll = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (paneResetAll != null) {
            // The root is cast to LinearLayout, so any other root type fails here with a
            // ClassCastException.
            return new ZmNotificationExceptionGroupFootBinding((LinearLayout) view, paneResetAll);
        }
        // Only one view is required, so reaching this line means the paneResetAll lookup returned
        // null and id still holds its id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
