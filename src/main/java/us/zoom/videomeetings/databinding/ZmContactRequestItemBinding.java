/*
 * Binds one contact-request list item, a RelativeLayout root holding an avatar, accept and decline
 * labels, status and pending indicators and several text fields, to typed public fields. Both
 * inflate overloads inflate the item layout and delegate to bind. bind resolves fourteen child
 * views in a fixed sequence, nesting each null check inside the previous one. The private
 * constructor runs only after all fourteen are found, so a built instance never holds a null view.
 * Any missing child stops the chain and raises an exception naming that child.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmContactRequestItemBinding implements ViewBinding {
    public final AvatarView avatarView;
    /**
     * Returned by getRoot as a RelativeLayout; bind casts the supplied root to that type.
     */
    private final RelativeLayout rootView;
    public final FrameLayout systemNotificationBottomBar;
    public final LinearLayout systemNotificationLinear;
    public final ZMCommonTextView txtAccept;
    public final ZMCommonTextView txtDeclined;
    public final ZMCommonTextView txtDescription;
    public final ZMCommonTextView txtEmail;
    public final ZMCommonTextView txtExternalUser;
    /**
     * Despite its txt prefix, this field is an ImageView, and bind casts the found view to
     * ImageView.
     */
    public final ImageView txtNext;
    /**
     * Despite its txt prefix, this field is a LinearLayout container rather than a text view.
     */
    public final LinearLayout txtPendingStatus;
    public final ZMCommonTextView txtRequestMessage;
    public final ZMCommonTextView txtScreenName;
    public final ZMCommonTextView txtStatus;
    /**
     * Its name differs from txtPendingStatus only by case and suffix. It is a separate
     * ZMCommonTextView with its own ID.
     */
    public final ZMCommonTextView txtpending;

    public static ZmContactRequestItemBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the item root receives no container layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static ZmContactRequestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When a parent is given, it only provides layout
        // params, and attachToParent then adds the view through addView, which requires that
        // parent to be non-null.
        View view = inflater.inflate(R.layout.zm_contact_request_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The arguments follow the order of the lookups in bind, and bind must pass them in that
     * order. Several share the ZMCommonTextView type, so swapped arguments would still compile but
     * fill the wrong fields.
     */
    private ZmContactRequestItemBinding(RelativeLayout rootView, AvatarView avatarView, FrameLayout systemNotificationBottomBar, LinearLayout systemNotificationLinear, ZMCommonTextView txtAccept, ZMCommonTextView txtDeclined, ZMCommonTextView txtDescription, ZMCommonTextView txtEmail, ZMCommonTextView txtExternalUser, ImageView txtNext, LinearLayout txtPendingStatus, ZMCommonTextView txtRequestMessage, ZMCommonTextView txtScreenName, ZMCommonTextView txtStatus, ZMCommonTextView txtpending) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.systemNotificationBottomBar = systemNotificationBottomBar;
        this.systemNotificationLinear = systemNotificationLinear;
        this.txtAccept = txtAccept;
        this.txtDeclined = txtDeclined;
        this.txtDescription = txtDescription;
        this.txtEmail = txtEmail;
        this.txtExternalUser = txtExternalUser;
        this.txtNext = txtNext;
        this.txtPendingStatus = txtPendingStatus;
        this.txtRequestMessage = txtRequestMessage;
        this.txtScreenName = txtScreenName;
        this.txtStatus = txtStatus;
        this.txtpending = txtpending;
    }

    public static ZmContactRequestItemBinding bind(View rootView) {
        // The lookups run from avatarView through txtpending. id is updated before each lookup so
        // that it always holds the view being sought.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            // Each later lookup runs only if every earlier one succeeded. For example, if
            // avatarView and systemNotificationBottomBar are found but systemNotificationLinear is
            // missing, no further lookups run and id is left at systemNotificationLinear.
            id = R.id.systemNotificationBottomBar;
            FrameLayout systemNotificationBottomBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationBottomBar != null) {
                id = R.id.systemNotificationLinear;
                LinearLayout systemNotificationLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (systemNotificationLinear != null) {
                    id = R.id.txtAccept;
                    ZMCommonTextView txtAccept = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtAccept != null) {
                        id = R.id.txtDeclined;
                        ZMCommonTextView txtDeclined = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtDeclined != null) {
                            id = R.id.txtDescription;
                            ZMCommonTextView txtDescription = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtDescription != null) {
                                id = R.id.txtEmail;
                                ZMCommonTextView txtEmail = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtEmail != null) {
                                    id = R.id.txtExternalUser;
                                    ZMCommonTextView txtExternalUser = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtExternalUser != null) {
                                        id = R.id.txtNext;
                                        // Cast to ImageView, so a view with this ID of another
                                        // type in the layout would fail here with a
                                        // ClassCastException rather than the missing-view
                                        // exception.
                                        ImageView txtNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtNext != null) {
                                            id = R.id.txtPendingStatus;
                                            LinearLayout txtPendingStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (txtPendingStatus != null) {
                                                id = R.id.txtRequestMessage;
                                                ZMCommonTextView txtRequestMessage = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtRequestMessage != null) {
                                                    id = R.id.txtScreenName;
                                                    ZMCommonTextView txtScreenName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (txtScreenName != null) {
                                                        id = R.id.txtStatus;
                                                        ZMCommonTextView txtStatus = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (txtStatus != null) {
                                                            id = R.id.txtpending;
                                                            ZMCommonTextView txtpending = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (txtpending != null) {
                                                                // Reached only after all fourteen checks pass. The
                                                                // cast requires the bound root to be a
                                                                // RelativeLayout.
                                                                return new ZmContactRequestItemBinding((RelativeLayout) rootView, avatarView, systemNotificationBottomBar, systemNotificationLinear, txtAccept, txtDeclined, txtDescription, txtEmail, txtExternalUser, txtNext, txtPendingStatus, txtRequestMessage, txtScreenName, txtStatus, txtpending);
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
                }
            }
        }
        // The message names the first child not found, using the resource name for id as it stood
        // when the chain stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
