/*
 * Binds a notification layout with a LinearLayout root and three required text views named
 * disconnectBtn, speakerName and titleName. The inflate overloads inflate the layout and call
 * bind. bind finds each view, stops at the first missing one, and passes the views to the private
 * constructor.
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

public final class ZmPttCustomNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * disconnectBtn is typed as a TextView, so only the TextView API is available on it.
     */
    @NonNull
    public final TextView disconnectBtn;
    @NonNull
    public final TextView speakerName;
    @NonNull
    public final TextView titleName;

    @NonNull
    public static ZmPttCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params taken from a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmPttCustomNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the LinearLayout root is returned and the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.zm_ptt_custom_notification, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPttCustomNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView disconnectBtn,
            @NonNull TextView speakerName, @NonNull TextView titleName) {
        this.rootView = rootView;
        this.disconnectBtn = disconnectBtn;
        this.speakerName = speakerName;
        this.titleName = titleName;
    }

    @NonNull
    public static ZmPttCustomNotificationBinding bind(@NonNull View rootView) {
        // Lookups run in the order disconnectBtn, speakerName, titleName. id always holds the ID
        // currently being searched for, so the exception names the first one missing.
        int id = R.id.disconnectBtn;
        TextView disconnectBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.disconnectBtn);
        if (disconnectBtn != null) {
            id = R.id.speakerName;
            TextView speakerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.speakerName);
            if (speakerName != null) {
                id = R.id.titleName;
                TextView titleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleName);
                if (titleName != null) {
                    // The cast requires a LinearLayout root, otherwise ClassCastException is
                    // thrown.
                    return new ZmPttCustomNotificationBinding((LinearLayout) rootView, disconnectBtn, speakerName, titleName);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
