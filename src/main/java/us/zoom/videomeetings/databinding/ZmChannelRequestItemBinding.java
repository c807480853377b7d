/*
 * Binds the channel request item layout, whose root is a RelativeLayout, to an immutable holder of
 * eleven child views. inflate builds the tree from R.layout.zm_channel_request_item, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each child by ID in a fixed
 * order and builds the holder only when every lookup succeeds. The first missing child stops the
 * chain and is reported by its ID. Callers then reach the children through the public final fields
 * and the root through getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmChannelRequestItemBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView btnDecline;
    @NonNull
    public final ImageView icChannel;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout systemNotificationLinear;
    @NonNull
    public final ZMCommonTextView txtAccept;
    @NonNull
    public final ZMCommonTextView txtChannel;
    @NonNull
    public final ZMCommonTextView txtDeclined;
    @NonNull
    public final ZMCommonTextView txtDescription;
    @NonNull
    public final ZMCommonTextView txtExternalUser;
    @NonNull
    public final ZMCommonTextView txtScreenName;
    @NonNull
    public final ZMCommonTextView txtStatus;

    @NonNull
    public static ZmChannelRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmChannelRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; adding to it is done below, so a null
        // parent with attachToParent true fails on addView.
        View root = inflater.inflate(R.layout.zm_channel_request_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ZmChannelRequestItemBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatarView, @NonNull ImageView btnDecline, @NonNull ImageView icChannel, @NonNull LinearLayout systemNotificationLinear, @NonNull ZMCommonTextView txtAccept, @NonNull ZMCommonTextView txtChannel, @NonNull ZMCommonTextView txtDeclined, @NonNull ZMCommonTextView txtDescription, @NonNull ZMCommonTextView txtExternalUser, @NonNull ZMCommonTextView txtScreenName, @NonNull ZMCommonTextView txtStatus) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnDecline = btnDecline;
        this.icChannel = icChannel;
        this.systemNotificationLinear = systemNotificationLinear;
        this.txtAccept = txtAccept;
        this.txtChannel = txtChannel;
        this.txtDeclined = txtDeclined;
        this.txtDescription = txtDescription;
        this.txtExternalUser = txtExternalUser;
        this.txtScreenName = txtScreenName;
        this.txtStatus = txtStatus;
    }

    @NonNull
    public static ZmChannelRequestItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a nested check fails it still holds the ID
        // just searched. For example, if txtChannel is absent, id equals R.id.txtChannel when
        // control falls through to the throw.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            // Each later lookup runs only if every earlier one succeeded. When several children
            // are missing, only the first one in this order is reported.
            id = R.id.btnDecline;
            ImageView btnDecline = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnDecline != null) {
                id = R.id.icChannel;
                ImageView icChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icChannel != null) {
                    id = R.id.systemNotificationLinear;
                    LinearLayout systemNotificationLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (systemNotificationLinear != null) {
                        id = R.id.txtAccept;
                        ZMCommonTextView txtAccept = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtAccept != null) {
                            id = R.id.txtChannel;
                            ZMCommonTextView txtChannel = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtChannel != null) {
                                id = R.id.txtDeclined;
                                ZMCommonTextView txtDeclined = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtDeclined != null) {
                                    id = R.id.txtDescription;
                                    ZMCommonTextView txtDescription = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtDescription != null) {
                                        id = R.id.txtExternalUser;
                                        ZMCommonTextView txtExternalUser = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtExternalUser != null) {
                                            id = R.id.txtScreenName;
                                            ZMCommonTextView txtScreenName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtScreenName != null) {
                                                id = R.id.txtStatus;
                                                ZMCommonTextView txtStatus = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtStatus != null) {
                                                    // Reached only after all eleven lookups returned
                                                    // non-null. The cast requires rootView to be a
                                                    // RelativeLayout; otherwise a ClassCastException is
                                                    // thrown instead of the missing-view error.
                                                    return new ZmChannelRequestItemBinding((RelativeLayout) rootView, avatarView, btnDecline, icChannel, systemNotificationLinear, txtAccept, txtChannel, txtDeclined, txtDescription, txtExternalUser, txtScreenName, txtStatus);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup leaves the nested ifs and lands here. getResourceName turns the failing
        // id into its full resource name for the message. NullPointerException is unchecked, so
        // callers are not forced to catch it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
