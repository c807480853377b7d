/*
 * Binds a switch-call layout with a ConstraintLayout root: two ImageView icons, two TextView
 * labels and two buttons, plus the root exposed again as switchCallLayout. The inflate overloads
 * create the tree and call bind. bind checks five child IDs in order and takes the layout field
 * directly from the root. The first missing ID produces a NullPointerException naming it. A
 * returned binding always has all seven fields set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.videomeetings.R;

public final class ViewStubZmPhoneSwitchCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView switchCallDeviceIcon;

    /**
     * Refers to the same object as rootView. bind assigns it from the root with a cast, not from
     * an ID lookup.
     */
    @NonNull
    public final ConstraintLayout switchCallLayout;

    @NonNull
    public final ImageView switchCallPhoneIcon;

    @NonNull
    public final ZMPrismButton zmPbxSwitchCallButton;

    @NonNull
    public final TextView zmPbxSwitchCallDeviceName;

    @NonNull
    public final TextView zmPbxSwitchCallUserName;

    @NonNull
    public final ZMPrismButton zmPbxSwitchCallView;

    private ViewStubZmPhoneSwitchCallBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView switchCallDeviceIcon,
            @NonNull ConstraintLayout switchCallLayout,
            @NonNull ImageView switchCallPhoneIcon,
            @NonNull ZMPrismButton zmPbxSwitchCallButton,
            @NonNull TextView zmPbxSwitchCallDeviceName,
            @NonNull TextView zmPbxSwitchCallUserName,
            @NonNull ZMPrismButton zmPbxSwitchCallView) {
        this.rootView = rootView;
        this.switchCallDeviceIcon = switchCallDeviceIcon;
        this.switchCallLayout = switchCallLayout;
        this.switchCallPhoneIcon = switchCallPhoneIcon;
        this.zmPbxSwitchCallButton = zmPbxSwitchCallButton;
        this.zmPbxSwitchCallDeviceName = zmPbxSwitchCallDeviceName;
        this.zmPbxSwitchCallUserName = zmPbxSwitchCallUserName;
        this.zmPbxSwitchCallView = zmPbxSwitchCallView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubZmPhoneSwitchCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStubZmPhoneSwitchCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout's own root comes back. It is added to parent
        // only when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.view_stub_zm_phone_switch_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStubZmPhoneSwitchCallBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up. Because switchCallLayout needs no lookup, id never names
        // it, and the message can only name one of the five children.
        int id;
        missingId: {
            id = R.id.switch_call_device_icon;
            ImageView switchCallDeviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchCallDeviceIcon == null) {
                break missingId;
            }

            // Taken from the root rather than searched for. It can never be missing, and no null
            // check is needed. The cast is placed between lookups, so a non-ConstraintLayout root
            // fails here with ClassCastException once the first icon has been found.
            ConstraintLayout switchCallLayout = (ConstraintLayout) rootView;
            id = R.id.switch_call_phone_icon;
            ImageView switchCallPhoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchCallPhoneIcon == null) {
                break missingId;
            }

            id = R.id.zm_pbx_switch_call_button;
            // Both button fields are cast to the same button class. Two different IDs are looked
            // up, so they are two separate views.
            ZMPrismButton zmPbxSwitchCallButton = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (zmPbxSwitchCallButton == null) {
                break missingId;
            }

            id = R.id.zm_pbx_switch_call_device_name;
            TextView zmPbxSwitchCallDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (zmPbxSwitchCallDeviceName == null) {
                break missingId;
            }

            id = R.id.zm_pbx_switch_call_user_name;
            TextView zmPbxSwitchCallUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (zmPbxSwitchCallUserName == null) {
                break missingId;
            }

            id = R.id.zm_pbx_switch_call_view;
            ZMPrismButton zmPbxSwitchCallView = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (zmPbxSwitchCallView == null) {
                break missingId;
            }

            // Reached only when every lookup has returned non-null. The root is passed both as
            // rootView and, through switchCallLayout, as the layout field.
            return new ViewStubZmPhoneSwitchCallBinding((ConstraintLayout) rootView,
                    switchCallDeviceIcon, switchCallLayout, switchCallPhoneIcon,
                    zmPbxSwitchCallButton, zmPbxSwitchCallDeviceName, zmPbxSwitchCallUserName,
                    zmPbxSwitchCallView);
        }
        // Converts the failing ID to its resource name for the message. For example, a missing
        // zm_pbx_switch_call_view, the last ID checked, is reported only after the other four
        // lookups have succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
