/*
 * Holds references to the views of a chat list row: avatar, presence, status icons, title, message
 * preview, time and unread markers. Unlike the sibling bindings, its only inflate method inflates
 * the layout straight into the given parent and then binds that parent, so the parent itself
 * becomes the root. bind checks seventeen child ids in a fixed order and stops at the first
 * missing one, throwing a NullPointerException with that id's resource name. A binding is only
 * built after all seventeen are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmHomeChatsListItemBinding implements ViewBinding {
    /**
     * Typed as a plain View because inflate passes the parent ViewGroup and bind accepts any View.
     * getRoot hands it back unchanged.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView imgBell;
    @NonNull
    public final ImageView imgE2EFlag;
    @NonNull
    public final ImageView imgErrorMessage;
    @NonNull
    public final IMPresenceStateView imgPresence;
    @NonNull
    public final AppCompatImageView ivMutedInNewStyle;
    @NonNull
    public final AppCompatImageView ivNewBadge;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final ZmSessionBriefInfoTitleView sessionListItemTitleView;
    @NonNull
    public final CommonEmojiTextView sharedSpace;
    @NonNull
    public final LinearLayout sharedSpaceLayer;
    @NonNull
    public final TextView txtAt;
    @NonNull
    public final LinearLayout txtLayer;
    @NonNull
    public final CommonEmojiTextView txtMessage;
    @NonNull
    public final TextView txtNoteBubble;
    @NonNull
    public final TextView txtTime;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View unreadBubble;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found, and no field is ever null.
     */
    private ZmMmHomeChatsListItemBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
            @NonNull ImageView imgBell, @NonNull ImageView imgE2EFlag, @NonNull ImageView imgErrorMessage,
            @NonNull IMPresenceStateView imgPresence, @NonNull AppCompatImageView ivMutedInNewStyle,
            @NonNull AppCompatImageView ivNewBadge, @NonNull LinearLayout layoutTitle,
            @NonNull ZmSessionBriefInfoTitleView sessionListItemTitleView,
            @NonNull CommonEmojiTextView sharedSpace, @NonNull LinearLayout sharedSpaceLayer,
            @NonNull TextView txtAt, @NonNull LinearLayout txtLayer, @NonNull CommonEmojiTextView txtMessage,
            @NonNull TextView txtNoteBubble, @NonNull TextView txtTime, @NonNull View unreadBubble) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.imgBell = imgBell;
        this.imgE2EFlag = imgE2EFlag;
        this.imgErrorMessage = imgErrorMessage;
        this.imgPresence = imgPresence;
        this.ivMutedInNewStyle = ivMutedInNewStyle;
        this.ivNewBadge = ivNewBadge;
        this.layoutTitle = layoutTitle;
        this.sessionListItemTitleView = sessionListItemTitleView;
        this.sharedSpace = sharedSpace;
        this.sharedSpaceLayer = sharedSpaceLayer;
        this.txtAt = txtAt;
        this.txtLayer = txtLayer;
        this.txtMessage = txtMessage;
        this.txtNoteBubble = txtNoteBubble;
        this.txtTime = txtTime;
        this.unreadBubble = unreadBubble;
    }

    @NonNull
    public static ZmMmHomeChatsListItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order only matters for error reporting. If several ids are missing, the
        // message names the first one in this sequence: with both imgBell and txtTime absent, the
        // break happens at imgBell and imgBell is the id reported.
        missingId: {
            id = R.id.avatarView;
            // findChildViewById searches below rootView and returns null when rootView is not a
            // ViewGroup, so a leaf view passed as the root fails here on the avatar id.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.imgBell;
            ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
            if (imgBell == null) {
                break missingId;
            }

            id = R.id.imgE2EFlag;
            ImageView imgE2EFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgE2EFlag == null) {
                break missingId;
            }

            id = R.id.imgErrorMessage;
            ImageView imgErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgErrorMessage == null) {
                break missingId;
            }

            id = R.id.imgPresence;
            IMPresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
            if (imgPresence == null) {
                break missingId;
            }

            id = R.id.ivMutedInNewStyle;
            AppCompatImageView ivMutedInNewStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivMutedInNewStyle == null) {
                break missingId;
            }

            id = R.id.ivNewBadge;
            AppCompatImageView ivNewBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivNewBadge == null) {
                break missingId;
            }

            // Here, and at shared_space, shared_space_layer and txt_layer, the resource id uses
            // underscores while the field is camel case, so search the layout by the underscore
            // name.
            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.sessionListItemTitleView;
            ZmSessionBriefInfoTitleView sessionListItemTitleView = ViewBindings.findChildViewById(rootView, id);
            if (sessionListItemTitleView == null) {
                break missingId;
            }

            id = R.id.shared_space;
            CommonEmojiTextView sharedSpace = ViewBindings.findChildViewById(rootView, id);
            if (sharedSpace == null) {
                break missingId;
            }

            id = R.id.shared_space_layer;
            LinearLayout sharedSpaceLayer = ViewBindings.findChildViewById(rootView, id);
            if (sharedSpaceLayer == null) {
                break missingId;
            }

            id = R.id.txtAt;
            TextView txtAt = ViewBindings.findChildViewById(rootView, id);
            if (txtAt == null) {
                break missingId;
            }

            id = R.id.txt_layer;
            LinearLayout txtLayer = ViewBindings.findChildViewById(rootView, id);
            if (txtLayer == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            CommonEmojiTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtNoteBubble;
            TextView txtNoteBubble = ViewBindings.findChildViewById(rootView, id);
            if (txtNoteBubble == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.unreadBubble;
            View unreadBubble = ViewBindings.findChildViewById(rootView, id);
            if (unreadBubble == null) {
                break missingId;
            }

            return new ZmMmHomeChatsListItemBinding(rootView, avatarView, imgBell, imgE2EFlag,
                    imgErrorMessage, imgPresence, ivMutedInNewStyle, ivNewBadge, layoutTitle,
                    sessionListItemTitleView, sharedSpace, sharedSpaceLayer, txtAt, txtLayer, txtMessage,
                    txtNoteBubble, txtTime, unreadBubble);
        }
        // getResourceName turns the numeric id into its package:type/name form. If the id is
        // unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Needs a non-null parent. The layout is inflated into it, and the parent, not the layout's
     * top view, becomes this binding's root.
     */
    @NonNull
    public static ZmMmHomeChatsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the layout to parent and
        // returns parent rather than the new layout's top view. That is why bind is then called on
        // parent.
        inflater.inflate(R.layout.zm_mm_home_chats_list_item, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever view bind received, which is the parent ViewGroup when the binding came
        // from inflate.
        return rootView;
    }
}
