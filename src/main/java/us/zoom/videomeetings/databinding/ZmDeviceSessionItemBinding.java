/*
 * Binds one device-session row: a ConstraintLayout holding text views for hardware, name, OS, last
 * login time, login location and mSDKTextView, plus a kickoutImage. Either inflate method passes
 * the inflated root to bind. bind resolves the seven children in a fixed order and builds the
 * binding only when every lookup succeeds. If any child is absent, bind throws
 * NullPointerException naming the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmDeviceSessionItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZMTextView deviceHardware;

    @NonNull
    public final ZMTextView deviceName;

    @NonNull
    public final ZMTextView deviceOs;

    @NonNull
    public final ImageView kickoutImage;

    @NonNull
    public final ZMTextView lastLoginTime;

    @NonNull
    public final ZMTextView loginLocation;

    @NonNull
    public final ZMTextView mSDKTextView;

    /**
     * Inflates with no parent or attachment; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ZmDeviceSessionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmDeviceSessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // parent, while attachment is left to the branch below. That keeps the root from being
        // added twice.
        View root = inflater.inflate(R.layout.zm_device_session_item, parent, false);

        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private; bind is the only caller and has already checked every view for null.
     */
    private ZmDeviceSessionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ZMTextView deviceHardware,
                                       @NonNull ZMTextView deviceName, @NonNull ZMTextView deviceOs,
                                       @NonNull ImageView kickoutImage, @NonNull ZMTextView lastLoginTime,
                                       @NonNull ZMTextView loginLocation, @NonNull ZMTextView mSDKTextView) {
        this.rootView = rootView;
        this.deviceHardware = deviceHardware;
        this.deviceName = deviceName;
        this.deviceOs = deviceOs;
        this.kickoutImage = kickoutImage;
        this.lastLoginTime = lastLoginTime;
        this.loginLocation = loginLocation;
        this.mSDKTextView = mSDKTextView;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static ZmDeviceSessionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and runs only after all earlier lookups succeeded. A null
        // result exits this labeled block with id naming the missing view. For example, if the
        // first four views resolve but lastLoginTime does not, id is R.id.lastLoginTime,
        // loginLocation and mSDKTextView are never searched, and the message names lastLoginTime.
        missingId:
        {
            id = R.id.deviceHardware;
            ZMTextView deviceHardware = ViewBindings.findChildViewById(rootView, id);
            if (deviceHardware != null) {
                id = R.id.deviceName;
                ZMTextView deviceName = ViewBindings.findChildViewById(rootView, id);
                if (deviceName != null) {
                    id = R.id.deviceOs;
                    ZMTextView deviceOs = ViewBindings.findChildViewById(rootView, id);
                    if (deviceOs != null) {
                        id = R.id.kickoutImage;
                        ImageView kickoutImage = ViewBindings.findChildViewById(rootView, id);
                        if (kickoutImage != null) {
                            id = R.id.lastLoginTime;
                            ZMTextView lastLoginTime = ViewBindings.findChildViewById(rootView, id);
                            if (lastLoginTime != null) {
                                id = R.id.loginLocation;
                                ZMTextView loginLocation = ViewBindings.findChildViewById(rootView, id);
                                if (loginLocation != null) {
                                    id = R.id.mSDKTextView;
                                    ZMTextView mSDKTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (mSDKTextView != null) {
                                        return new ZmDeviceSessionItemBinding((ConstraintLayout) rootView,
                                                                              deviceHardware, deviceName, deviceOs,
                                                                              kickoutImage, lastLoginTime, loginLocation,
                                                                              mSDKTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into a package:type/entry string, so the message identifies the
        // absent child by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
