/*
 * Binds the views of a sent-message row that can show a multi-file list, a multi-image grid, a
 * restricted-file panel, a whiteboard preview, a link preview, and text with its metadata. The
 * inflate overloads create the row from its layout resource and pass the root to bind. bind finds
 * every required child by id and builds one immutable holder of typed references. If a child is
 * missing, bind throws a NullPointerException that names that id. Callers then read the public
 * final fields instead of searching the tree again, and use getRoot to place the row in a list or
 * parent.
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
import us.zoom.zmsg.view.mm.message.MessageMultiFileImprovementsLayout;
import us.zoom.zmsg.view.mm.message.MessageMultiImageImprovementsLayout;
import us.zoom.zmsg.view.mm.message.MessageRestrictionFileImprovementsLayout;
import us.zoom.zmsg.view.mm.message.WhiteboardPreviewLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageMultipleFilesImagesImprovementsSendBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the row. bind also stores the same object as panelMsgLayout, so
     * both fields refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    public final LinearLayout messageIndicatorsLayout;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final MessageMultiFileImprovementsLayout multiFileLayout;
    @NonNull
    public final MessageMultiImageImprovementsLayout multiLayout;
    @NonNull
    public final AdaptWidthLinearLayout panelLinkPreview;
    @NonNull
    public final LinearLayout panelMsgLayout;
    @NonNull
    public final LinearLayout panelTextMessage;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final MessageRestrictionFileImprovementsLayout restrictionFileLayout;
    /**
     * Holds the ViewStub itself. Android removes a stub from the hierarchy once it is inflated, so
     * this field never points at the inflated card container; code that needs the card must keep
     * the view that inflate returns.
     */
    @NonNull
    public final ViewStub stubFileCardContainer;
    @NonNull
    public final CommMsgMetaInfoView subMsgMetaView;
    @NonNull
    public final CommonEmojiTextView subtxtMessage;
    @NonNull
    public final WhiteboardPreviewLayout whiteboardPreviewLayout;
    @NonNull
    public final TextView zmMessageRestriction;
    @NonNull
    public final ImageView zmMmStarred;

    /**
     * Private, so instances come only from bind, after every child has been found non-null. The
     * constructor stores the references without checking them again.
     */
    private ZmMessageMultipleFilesImagesImprovementsSendBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView, @NonNull ImageView imgStatus,
            @NonNull LinearLayout messageIndicatorsLayout, @NonNull LinearLayout messageLayout,
            @NonNull MessageMultiFileImprovementsLayout multiFileLayout,
            @NonNull MessageMultiImageImprovementsLayout multiLayout,
            @NonNull AdaptWidthLinearLayout panelLinkPreview, @NonNull LinearLayout panelMsgLayout,
            @NonNull LinearLayout panelTextMessage, @NonNull ProgressBar progressBar1,
            @NonNull MessageRestrictionFileImprovementsLayout restrictionFileLayout,
            @NonNull ViewStub stubFileCardContainer, @NonNull CommMsgMetaInfoView subMsgMetaView,
            @NonNull CommonEmojiTextView subtxtMessage,
            @NonNull WhiteboardPreviewLayout whiteboardPreviewLayout,
            @NonNull TextView zmMessageRestriction, @NonNull ImageView zmMmStarred) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.imgStatus = imgStatus;
        this.messageIndicatorsLayout = messageIndicatorsLayout;
        this.messageLayout = messageLayout;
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
        this.whiteboardPreviewLayout = whiteboardPreviewLayout;
        this.zmMessageRestriction = zmMessageRestriction;
        this.zmMmStarred = zmMmStarred;
    }

    /**
     * Returns the root captured in bind, already typed as LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root gets no layout params from a parent and is not attached to
     * anything.
     */
    @NonNull
    public static ZmMessageMultipleFilesImagesImprovementsSendBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only so the root gets layout params suited to it. Attaching is a separate
     * step, so bind always receives the row root rather than the parent. When attachToParent is
     * true, parent has to be non-null, because addView is called on it.
     */
    @NonNull
    public static ZmMessageMultipleFilesImagesImprovementsSendBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent. bind needs
        // that root, since it searches and casts it.
        View root = inflater.inflate(R.layout.zm_message_multiple_files_images_improvements_send, parent, false);
        if (attachToParent) {
            // Adds the row as the last child of parent, using the layout params derived during
            // inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids, for example a recycled row. The root
     * must be a LinearLayout, because the casts below assume it.
     */
    @NonNull
    public static ZmMessageMultipleFilesImagesImprovementsSendBinding bind(
            @NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing child view.
        int id;
        // Labeled block: on success the method returns from inside it. Any break jumps to the
        // error code below with id still set to the view that was not found.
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

            id = R.id.message_indicators_layout;
            LinearLayout messageIndicatorsLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageIndicatorsLayout == null) {
                break missingId;
            }

            id = R.id.messageLayout;
            LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.multiFileLayout;
            MessageMultiFileImprovementsLayout multiFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiFileLayout == null) {
                break missingId;
            }

            id = R.id.multiLayout;
            MessageMultiImageImprovementsLayout multiLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiLayout == null) {
                break missingId;
            }

            id = R.id.panelLinkPreview;
            AdaptWidthLinearLayout panelLinkPreview = ViewBindings.findChildViewById(rootView, id);
            if (panelLinkPreview == null) {
                break missingId;
            }

            // No lookup here: the root view itself serves as the message panel. No id is set for
            // it, so a root of the wrong type fails this cast with a ClassCastException rather
            // than the missing-view error.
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
            MessageRestrictionFileImprovementsLayout restrictionFileLayout = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.whiteboardPreviewLayout;
            WhiteboardPreviewLayout whiteboardPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (whiteboardPreviewLayout == null) {
                break missingId;
            }

            id = R.id.zm_message_restriction;
            TextView zmMessageRestriction = ViewBindings.findChildViewById(rootView, id);
            if (zmMessageRestriction == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views. The root is cast again for the
            // rootView field, so the same object fills both rootView and panelMsgLayout.
            return new ZmMessageMultipleFilesImagesImprovementsSendBinding((LinearLayout) rootView,
                    avatarView, imgStatus, messageIndicatorsLayout, messageLayout, multiFileLayout,
                    multiLayout, panelLinkPreview, panelMsgLayout, panelTextMessage, progressBar1,
                    restrictionFileLayout, stubFileCardContainer, subMsgMetaView, subtxtMessage,
                    whiteboardPreviewLayout, zmMessageRestriction, zmMmStarred);
        }
        // Turns the numeric id into its full resource name, in the form package:type/entry, so the
        // message names the view. For example, if imgStatus is absent, id still holds
        // R.id.imgStatus and that name appears in the message. Only the first missing id, in the
        // order checked above, is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
