/*
 * Binds the views of a received-message row that can show several files or images, a
 * restricted-file panel, a whiteboard preview, a link preview, and text with its metadata and edit
 * time. inflate creates the row from its layout and passes the root to bind. bind finds each
 * required child by id and builds an immutable holder, or throws a NullPointerException naming the
 * first missing id. Compared with the sent row in the same package, this row adds a header stub
 * and edit-time text, drops the indicator, message and restriction views, and uses
 * MessageMultiFileLayout, MessageMultiImageLayout and MessageRestrictionFileLayout instead of
 * their Improvements variants.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.AdaptWidthLinearLayout;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;
import us.zoom.zmsg.view.mm.message.MessageMultiFileLayout;
import us.zoom.zmsg.view.mm.message.MessageMultiImageLayout;
import us.zoom.zmsg.view.mm.message.MessageRestrictionFileLayout;
import us.zoom.zmsg.view.mm.message.WhiteboardPreviewLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageMultipleReceiveBinding implements ViewBinding {
    /**
     * Root LinearLayout of the row. bind also stores it as panelMsgLayout, so both fields refer to
     * the same view.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView imgStatus;
    /**
     * Keeps the ViewStub, not the header it may inflate. Once inflated, the stub leaves the
     * hierarchy, so code that needs the header must hold the view returned by inflating the stub.
     */
    @NonNull
    public final ViewStub messageHeader;
    @NonNull
    public final MessageMultiFileLayout multiFileLayout;
    @NonNull
    public final MessageMultiImageLayout multiLayout;
    @NonNull
    public final AdaptWidthLinearLayout panelLinkPreview;
    @NonNull
    public final LinearLayout panelMsgLayout;
    @NonNull
    public final LinearLayout panelTextMessage;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final MessageRestrictionFileLayout restrictionFileLayout;
    /**
     * Like messageHeader, this refers to the stub rather than the card container it can inflate.
     */
    @NonNull
    public final ViewStub stubFileCardContainer;
    @NonNull
    public final CommMsgMetaInfoView subMsgMetaView;
    @NonNull
    public final CommonEmojiTextView subtxtMessage;
    @NonNull
    public final TextView txtMessageEditTime;
    @NonNull
    public final WhiteboardPreviewLayout whiteboardPreviewLayout;
    @NonNull
    public final ImageView zmMmStarred;

    /**
     * Private, so an instance exists only after bind has found all fifteen children. The
     * references are stored without further checks.
     */
    private ZmMessageMultipleReceiveBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView, @NonNull ImageView imgStatus,
            @NonNull ViewStub messageHeader, @NonNull MessageMultiFileLayout multiFileLayout,
            @NonNull MessageMultiImageLayout multiLayout,
            @NonNull AdaptWidthLinearLayout panelLinkPreview, @NonNull LinearLayout panelMsgLayout,
            @NonNull LinearLayout panelTextMessage, @NonNull ProgressBar progressBar1,
            @NonNull MessageRestrictionFileLayout restrictionFileLayout,
            @NonNull ViewStub stubFileCardContainer, @NonNull CommMsgMetaInfoView subMsgMetaView,
            @NonNull CommonEmojiTextView subtxtMessage, @NonNull TextView txtMessageEditTime,
            @NonNull WhiteboardPreviewLayout whiteboardPreviewLayout,
            @NonNull ImageView zmMmStarred) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.imgStatus = imgStatus;
        this.messageHeader = messageHeader;
        this.multiFileLayout = multiFileLayout;
        this.multiLayout = multiLayout;
        this.panelLinkPreview = panelLinkPreview;
        this.panelMsgLayout = panelMsgLayout;
        this.panelTextMessage = panelTextMessage;
        this.progressBar1 = progressBar1;
        this.restrictionFileLayout = restrictionFileLayout;
        this.stubFileCardContainer = stubFileCardContainer;
        this.subMsgMetaView = subMsgMetaView;
        this.subtxtMessage = subtxtMessage;
        this.txtMessageEditTime = txtMessageEditTime;
        this.whiteboardPreviewLayout = whiteboardPreviewLayout;
        this.zmMmStarred = zmMmStarred;
    }

    /**
     * Returns the root captured in bind, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static ZmMessageMultipleReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only shapes the root's layout params during inflation. Attaching happens afterwards
     * through addView, which requires parent to be non-null when attachToParent is true.
     */
    @NonNull
    public static ZmMessageMultipleReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, inflate returns the row root itself, which bind must receive for its
        // casts and lookups.
        View root = inflater.inflate(R.layout.zm_message_multiple_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains the required ids, such as a recycled row. The root
     * must be a LinearLayout, since it is cast twice below.
     */
    @NonNull
    public static ZmMessageMultipleReceiveBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing child view.
        int id;
        // Labeled block: the success path returns inside it, and a break falls through to the
        // error code with id naming the view that was missing.
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.messageHeader;
            ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
            if (messageHeader == null) {
                break missingId;
            }

            id = R.id.multiFileLayout;
            MessageMultiFileLayout multiFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiFileLayout == null) {
                break missingId;
            }

            id = R.id.multiLayout;
            MessageMultiImageLayout multiLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiLayout == null) {
                break missingId;
            }

            id = R.id.panelLinkPreview;
            AdaptWidthLinearLayout panelLinkPreview = ViewBindings.findChildViewById(rootView, id);
            if (panelLinkPreview == null) {
                break missingId;
            }

            // The root itself is the message panel, so nothing is looked up and id is not updated.
            // A root of the wrong type fails here with a ClassCastException instead of the
            // missing-view error.
            LinearLayout panelMsgLayout = (LinearLayout) rootView;

            id = R.id.panel_textMessage;
            LinearLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (panelTextMessage == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.restrictionFileLayout;
            MessageRestrictionFileLayout restrictionFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (restrictionFileLayout == null) {
                break missingId;
            }

            id = R.id.stubFileCardContainer;
            ViewStub stubFileCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (stubFileCardContainer == null) {
                break missingId;
            }

            id = R.id.subMsgMetaView;
            CommMsgMetaInfoView subMsgMetaView = ViewBindings.findChildViewById(rootView, id);
            if (subMsgMetaView == null) {
                break missingId;
            }

            id = R.id.subtxtMessage;
            CommonEmojiTextView subtxtMessage = ViewBindings.findChildViewById(rootView, id);
            if (subtxtMessage == null) {
                break missingId;
            }

            id = R.id.txtMessage_edit_time;
            TextView txtMessageEditTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageEditTime == null) {
                break missingId;
            }

            id = R.id.whiteboardPreviewLayout;
            WhiteboardPreviewLayout whiteboardPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (whiteboardPreviewLayout == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The root, cast again, fills rootView
            // while panelMsgLayout holds the same object.
            return new ZmMessageMultipleReceiveBinding((LinearLayout) rootView, avatarView,
                    imgStatus, messageHeader, multiFileLayout, multiLayout, panelLinkPreview,
                    panelMsgLayout, panelTextMessage, progressBar1, restrictionFileLayout,
                    stubFileCardContainer, subMsgMetaView, subtxtMessage, txtMessageEditTime,
                    whiteboardPreviewLayout, zmMmStarred);
        }
        // Converts the id to its full resource name, package:type/entry, for the message. For
        // example, if txtMessage_edit_time is absent, that entry name is reported; only the first
        // missing id in lookup order appears.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
