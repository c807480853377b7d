/*
 * Gives typed access to every view of one shared-line user row: avatar, presence, name, status, a
 * container of actions and three action buttons. Inflate creates the row from its layout resource
 * and can attach it to a parent. It then calls bind, which walks the expected children by id in a
 * set order and builds the binding only when all of them are present. The root constraint layout
 * serves both as getRoot's result and as layoutLineUser. The first missing id aborts binding with
 * a NullPointerException that carries that id's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;

public final class ZmSharedLineUserItemBinding implements ViewBinding {

    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismLinearLayout actionsLayout;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ZMPrismView bottomDivider;

    @NonNull
    public final ZMPrismButton ivFastDial;

    @NonNull
    public final ZMPrismButton ivIntercomCall;

    @NonNull
    public final ZMPrismButton ivMoreOptions;

    @NonNull
    public final ZMPrismRelativeLayout layoutAvatar;

    /**
     * Refers to the same object as rootView. The root is cast rather than looked up, since the
     * child search never examines the root itself.
     */
    @NonNull
    public final ZMPrismConstraintLayout layoutLineUser;

    @NonNull
    public final IMPresenceStateView presenceStateView;

    @NonNull
    public final ZMPrismTextView tvUserName;

    @NonNull
    public final ZMPrismTextView tvUserStatus;

    /**
     * Private so that bind is the only path to an instance, and bind calls it only once every
     * reference has been found non-null.
     */
    private ZmSharedLineUserItemBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismLinearLayout actionsLayout, @NonNull AvatarView avatarView, @NonNull ZMPrismView bottomDivider, @NonNull ZMPrismButton ivFastDial, @NonNull ZMPrismButton ivIntercomCall, @NonNull ZMPrismButton ivMoreOptions, @NonNull ZMPrismRelativeLayout layoutAvatar, @NonNull ZMPrismConstraintLayout layoutLineUser, @NonNull IMPresenceStateView presenceStateView, @NonNull ZMPrismTextView tvUserName, @NonNull ZMPrismTextView tvUserStatus) {
        this.rootView = rootView;
        this.actionsLayout = actionsLayout;
        this.avatarView = avatarView;
        this.bottomDivider = bottomDivider;
        this.ivFastDial = ivFastDial;
        this.ivIntercomCall = ivIntercomCall;
        this.ivMoreOptions = ivMoreOptions;
        this.layoutAvatar = layoutAvatar;
        this.layoutLineUser = layoutLineUser;
        this.presenceStateView = presenceStateView;
        this.tvUserName = tvUserName;
        this.tvUserStatus = tvUserStatus;
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form without a parent or attachment. The root's XML layout parameters then have
     * no container to be resolved against.
     */
    @NonNull
    public static ZmSharedLineUserItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and, if asked, adds the root to viewGroup
     * afterwards. Passing the parent still matters, because the inflater uses it to create the
     * root's layout parameters. When attachToParent is true, viewGroup must not be null or addView
     * fails.
     */
    @NonNull
    public static ZmSharedLineUserItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_shared_line_user_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup updates id before it runs, so when the nested checks fall through, id holds
     * exactly the view that was absent. A child found with the right id but the wrong class raises
     * a ClassCastException at its cast instead.
     */
    @NonNull
    public static ZmSharedLineUserItemBinding bind(@NonNull View view) {
        int id = R.id.actionsLayout;
        ZMPrismLinearLayout actionsLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
        if (actionsLayout != null) {
            id = R.id.avatarView;
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
                id = R.id.bottom_divider;
                ZMPrismView bottomDivider = (ZMPrismView) ViewBindings.findChildViewById(view, id);
                if (bottomDivider != null) {
                    id = R.id.iv_fast_dial;
                    ZMPrismButton ivFastDial = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                    if (ivFastDial != null) {
                        id = R.id.iv_intercom_call;
                        ZMPrismButton ivIntercomCall = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                        if (ivIntercomCall != null) {
                            id = R.id.iv_more_options;
                            ZMPrismButton ivMoreOptions = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                            if (ivMoreOptions != null) {
                                id = R.id.layoutAvatar;
                                ZMPrismRelativeLayout layoutAvatar = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (layoutAvatar != null) {
                                    // This cast does not touch id, so if the root is not a
                                    // constraint layout, the failure is a ClassCastException that
                                    // names no resource.
                                    ZMPrismConstraintLayout layoutLineUser = (ZMPrismConstraintLayout) view;
                                    id = R.id.presenceStateView;
                                    IMPresenceStateView presenceStateView = (IMPresenceStateView) ViewBindings.findChildViewById(view, id);
                                    if (presenceStateView != null) {
                                        id = R.id.tv_user_name;
                                        ZMPrismTextView tvUserName = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvUserName != null) {
                                            id = R.id.tv_user_status;
                                            ZMPrismTextView tvUserStatus = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvUserStatus != null) {
                                                return new ZmSharedLineUserItemBinding(layoutLineUser, actionsLayout, avatarView, bottomDivider, ivFastDial, ivIntercomCall, ivMoreOptions, layoutAvatar, layoutLineUser, presenceStateView, tvUserName, tvUserStatus);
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
        // For example, with actionsLayout and avatarView present but bottom_divider absent, the
        // lookups stop at the third step. Id is then R.id.bottom_divider, and its resource name is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
