/*
 * Gives typed access to the thirty-six children of the zm_meeting_schedule_improvement layout
 * through one holder whose fields are all final. inflate adds the layout to a caller's parent and
 * hands that parent to bind; bind can also be called directly on a view that already contains the
 * layout. bind looks up each child ID in a fixed order, casts it to the class its field expects,
 * and builds the holder only after every lookup succeeds. The first absent ID ends the search with
 * an exception that names it. getRoot then returns the view that bind searched.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.DateTimeTextView;
import us.zoom.zmsg.view.mm.message.LimitLengthTextView;

/**
 * The constructor is private, so only bind creates instances, and a caller holding a binding knows
 * all thirty-seven references were resolved.
 */
public final class ZmMeetingScheduleImprovementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout actionsViewGroup;
    @NonNull
    public final ZMPrismButton aiImage;
    @NonNull
    public final LinearLayout attachmentGroupView;
    @NonNull
    public final ImageView attachmentImage;
    @NonNull
    public final TextView attachmentsText;
    /**
     * A ConstraintLayout Guideline is itself a View, so bind finds and casts it the same way as
     * any other child.
     */
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final FrameLayout bottomViewGroup;
    @NonNull
    public final ZMPrismButton btnChat;
    @NonNull
    public final LinearLayout cardRoot;
    @NonNull
    public final DateTimeTextView dateTimeText;
    @NonNull
    public final TextView docLabelText;
    /**
     * Typed as plain View, so bind accepts whatever view class the layout declares under this ID,
     * with no cast.
     */
    @NonNull
    public final View hostDevider;
    @NonNull
    public final AvatarView hostImage;
    @NonNull
    public final LinearLayout meetingInfoLayout;
    @NonNull
    public final LimitLengthTextView messageText;
    @NonNull
    public final LinearLayout panelAvatars;
    @NonNull
    public final LinearLayout panelMembers;
    /**
     * One of six ZMCommonTextView fields. Because they share a type, the compiler cannot tell them
     * apart if their constructor arguments are reordered.
     */
    @NonNull
    public final ZMCommonTextView participantsText;
    @NonNull
    public final ImageView pendingImage;
    @NonNull
    public final ZMCommonTextView pendingText;
    /**
     * Filled from R.id.play_img, the only lookup here whose ID is spelled differently from its
     * field name. Renaming either side means updating that lookup in bind.
     */
    @NonNull
    public final ImageView playImg;
    @NonNull
    public final TextView recordStatusText;
    @NonNull
    public final ImageView recordingImage;
    @NonNull
    public final ImageView recordingPreviewImage;
    @NonNull
    public final ConstraintLayout recordingPreviewLayout;
    /**
     * Like hostDevider, held as plain View and taken from bind without a cast.
     */
    @NonNull
    public final View recoredPreviewDivider;
    @NonNull
    public final ImageView recurringImage;
    @NonNull
    public final ZMCommonTextView recurringLabel;
    @NonNull
    public final ConstraintLayout recurringLayout;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final ImageView summaryImage;
    @NonNull
    public final ZMCommonTextView timestampText;
    @NonNull
    public final ImageView transcriptImage;
    @NonNull
    public final ZMPrismTextView txtCanceled;
    @NonNull
    public final ZMCommonTextView txtMeetingTitle;
    @NonNull
    public final ZMCommonTextView txtMoreCount;

    /**
     * The view that bind searched; when built by inflate, this is the caller's parent group. It is
     * declared after the child fields but assigned first in the constructor. The order has no
     * effect, because no assignment reads another field.
     */
    @NonNull
    private final View rootView;

    /**
     * Copies each argument into its field without checks. The call in bind must match this order.
     * Some neighbours share a type, such as recordingImage and recordingPreviewImage or
     * panelAvatars and panelMembers, so swapping two of them still compiles but binds a field to
     * the wrong view.
     */
    private ZmMeetingScheduleImprovementBinding(@NonNull View rootView,
            @NonNull ConstraintLayout actionsViewGroup, @NonNull ZMPrismButton aiImage,
            @NonNull LinearLayout attachmentGroupView, @NonNull ImageView attachmentImage,
            @NonNull TextView attachmentsText, @NonNull Guideline bottomGuide,
            @NonNull FrameLayout bottomViewGroup, @NonNull ZMPrismButton btnChat,
            @NonNull LinearLayout cardRoot, @NonNull DateTimeTextView dateTimeText,
            @NonNull TextView docLabelText, @NonNull View hostDevider, @NonNull AvatarView hostImage,
            @NonNull LinearLayout meetingInfoLayout, @NonNull LimitLengthTextView messageText,
            @NonNull LinearLayout panelAvatars, @NonNull LinearLayout panelMembers,
            @NonNull ZMCommonTextView participantsText, @NonNull ImageView pendingImage,
            @NonNull ZMCommonTextView pendingText, @NonNull ImageView playImg,
            @NonNull TextView recordStatusText, @NonNull ImageView recordingImage,
            @NonNull ImageView recordingPreviewImage, @NonNull ConstraintLayout recordingPreviewLayout,
            @NonNull View recoredPreviewDivider, @NonNull ImageView recurringImage,
            @NonNull ZMCommonTextView recurringLabel, @NonNull ConstraintLayout recurringLayout,
            @NonNull Button shareButton, @NonNull ImageView summaryImage,
            @NonNull ZMCommonTextView timestampText, @NonNull ImageView transcriptImage,
            @NonNull ZMPrismTextView txtCanceled, @NonNull ZMCommonTextView txtMeetingTitle,
            @NonNull ZMCommonTextView txtMoreCount) {
        this.rootView = rootView;
        this.actionsViewGroup = actionsViewGroup;
        this.aiImage = aiImage;
        this.attachmentGroupView = attachmentGroupView;
        this.attachmentImage = attachmentImage;
        this.attachmentsText = attachmentsText;
        this.bottomGuide = bottomGuide;
        this.bottomViewGroup = bottomViewGroup;
        this.btnChat = btnChat;
        this.cardRoot = cardRoot;
        this.dateTimeText = dateTimeText;
        this.docLabelText = docLabelText;
        this.hostDevider = hostDevider;
        this.hostImage = hostImage;
        this.meetingInfoLayout = meetingInfoLayout;
        this.messageText = messageText;
        this.panelAvatars = panelAvatars;
        this.panelMembers = panelMembers;
        this.participantsText = participantsText;
        this.pendingImage = pendingImage;
        this.pendingText = pendingText;
        this.playImg = playImg;
        this.recordStatusText = recordStatusText;
        this.recordingImage = recordingImage;
        this.recordingPreviewImage = recordingPreviewImage;
        this.recordingPreviewLayout = recordingPreviewLayout;
        this.recoredPreviewDivider = recoredPreviewDivider;
        this.recurringImage = recurringImage;
        this.recurringLabel = recurringLabel;
        this.recurringLayout = recurringLayout;
        this.shareButton = shareButton;
        this.summaryImage = summaryImage;
        this.timestampText = timestampText;
        this.transcriptImage = transcriptImage;
        this.txtCanceled = txtCanceled;
        this.txtMeetingTitle = txtMeetingTitle;
        this.txtMoreCount = txtMoreCount;
    }

    /**
     * Returns the searched view unchanged. After inflate, this is the parent passed in, not a new
     * top-level child.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Resolves every required child of view through ViewBindings.findChildViewById, which checks
     * the view's descendants and returns null when none has the ID. The lookups are nested, so the
     * first null skips all later ones and falls through to the throw at the end. A found view of
     * the wrong class fails its cast with a ClassCastException instead. Example: with bottomGuide
     * missing, the five lookups before it succeed, id is left at R.id.bottomGuide, and the message
     * names that resource.
     */
    @NonNull
    public static ZmMeetingScheduleImprovementBinding bind(@NonNull View view) {
        // Declared outside the nesting because it is assigned inside the condition that also
        // checks docLabelText, not in a declaration of its own.
        View hostDevider;
        // id is overwritten just before each lookup, so when the chain breaks it still holds the
        // ID that was not found. The final message depends on that.
        int id = R.id.actionsViewGroup;
        ConstraintLayout actionsViewGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (actionsViewGroup != null) {
            id = R.id.aiImage;
            ZMPrismButton aiImage = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
            if (aiImage != null) {
                id = R.id.attachmentGroupView;
                LinearLayout attachmentGroupView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (attachmentGroupView != null) {
                    id = R.id.attachmentImage;
                    ImageView attachmentImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (attachmentImage != null) {
                        id = R.id.attachmentsText;
                        TextView attachmentsText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (attachmentsText != null) {
                            id = R.id.bottomGuide;
                            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (bottomGuide != null) {
                                id = R.id.bottomViewGroup;
                                FrameLayout bottomViewGroup = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (bottomViewGroup != null) {
                                    id = R.id.btnChat;
                                    // btnChat and aiImage are both ZMPrismButton, so a layout that
                                    // exchanged their IDs would still bind without any error.
                                    ZMPrismButton btnChat = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                    if (btnChat != null) {
                                        id = R.id.cardRoot;
                                        LinearLayout cardRoot = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (cardRoot != null) {
                                            id = R.id.dateTimeText;
                                            // The cast needs the layout to declare
                                            // DateTimeTextView, or a subclass of it, under this
                                            // ID. A plain TextView here would throw
                                            // ClassCastException, not the missing-view message.
                                            DateTimeTextView dateTimeText = (DateTimeTextView) ViewBindings.findChildViewById(view, id);
                                            if (dateTimeText != null) {
                                                id = R.id.docLabelText;
                                                TextView docLabelText = (TextView) ViewBindings.findChildViewById(view, id);
                                                // Both checks share one condition. If docLabelText
                                                // is null, && stops before the hostDevider lookup,
                                                // and id still names docLabelText. Otherwise id is
                                                // set to R.id.hostDevider inside the parentheses
                                                // before the lookup runs, so a missing hostDevider
                                                // is the ID reported. The found view goes into the
                                                // outer hostDevider variable without a cast.
                                                if (docLabelText != null && (hostDevider = ViewBindings.findChildViewById(view, (id = R.id.hostDevider))) != null) {
                                                    id = R.id.hostImage;
                                                    AvatarView hostImage = (AvatarView) ViewBindings.findChildViewById(view, id);
                                                    if (hostImage != null) {
                                                        id = R.id.meetingInfoLayout;
                                                        LinearLayout meetingInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (meetingInfoLayout != null) {
                                                            id = R.id.messageText;
                                                            // The cast checks only the runtime class, so a
                                                            // subclass of LimitLengthTextView found under this
                                                            // ID binds as well.
                                                            LimitLengthTextView messageText = (LimitLengthTextView) ViewBindings.findChildViewById(view, id);
                                                            if (messageText != null) {
                                                                id = R.id.panelAvatars;
                                                                LinearLayout panelAvatars = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (panelAvatars != null) {
                                                                    id = R.id.panelMembers;
                                                                    LinearLayout panelMembers = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (panelMembers != null) {
                                                                        id = R.id.participantsText;
                                                                        ZMCommonTextView participantsText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (participantsText != null) {
                                                                            id = R.id.pendingImage;
                                                                            ImageView pendingImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (pendingImage != null) {
                                                                                id = R.id.pendingText;
                                                                                ZMCommonTextView pendingText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (pendingText != null) {
                                                                                    // If the layout lacks this view, the exception text
                                                                                    // shows the resource name play_img, not the field
                                                                                    // name playImg.
                                                                                    id = R.id.play_img;
                                                                                    ImageView playImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (playImg != null) {
                                                                                        id = R.id.recordStatusText;
                                                                                        TextView recordStatusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (recordStatusText != null) {
                                                                                            id = R.id.recordingImage;
                                                                                            ImageView recordingImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                            if (recordingImage != null) {
                                                                                                id = R.id.recordingPreviewImage;
                                                                                                ImageView recordingPreviewImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (recordingPreviewImage != null) {
                                                                                                    id = R.id.recordingPreviewLayout;
                                                                                                    ConstraintLayout recordingPreviewLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (recordingPreviewLayout != null) {
                                                                                                        id = R.id.recoredPreviewDivider;
                                                                                                        // There is no cast on this lookup, so any View
                                                                                                        // subclass under this ID satisfies it.
                                                                                                        View recoredPreviewDivider = ViewBindings.findChildViewById(view, id);
                                                                                                        if (recoredPreviewDivider != null) {
                                                                                                            id = R.id.recurringImage;
                                                                                                            ImageView recurringImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (recurringImage != null) {
                                                                                                                id = R.id.recurringLabel;
                                                                                                                ZMCommonTextView recurringLabel = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (recurringLabel != null) {
                                                                                                                    id = R.id.recurringLayout;
                                                                                                                    ConstraintLayout recurringLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (recurringLayout != null) {
                                                                                                                        id = R.id.shareButton;
                                                                                                                        Button shareButton = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (shareButton != null) {
                                                                                                                            id = R.id.summaryImage;
                                                                                                                            ImageView summaryImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (summaryImage != null) {
                                                                                                                                id = R.id.timestampText;
                                                                                                                                ZMCommonTextView timestampText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (timestampText != null) {
                                                                                                                                    id = R.id.transcriptImage;
                                                                                                                                    ImageView transcriptImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (transcriptImage != null) {
                                                                                                                                        id = R.id.txtCanceled;
                                                                                                                                        ZMPrismTextView txtCanceled = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (txtCanceled != null) {
                                                                                                                                            id = R.id.txtMeetingTitle;
                                                                                                                                            ZMCommonTextView txtMeetingTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (txtMeetingTitle != null) {
                                                                                                                                                id = R.id.txtMoreCount;
                                                                                                                                                ZMCommonTextView txtMoreCount = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (txtMoreCount != null) {
                                                                                                                                                    // Reached only after all thirty-six lookups
                                                                                                                                                    // succeeded. The arguments follow the constructor's
                                                                                                                                                    // parameter order, with view itself first as the
                                                                                                                                                    // root.
                                                                                                                                                    return new ZmMeetingScheduleImprovementBinding(view, actionsViewGroup, aiImage, attachmentGroupView, attachmentImage, attachmentsText, bottomGuide, bottomViewGroup, btnChat, cardRoot, dateTimeText, docLabelText, hostDevider, hostImage, meetingInfoLayout, messageText, panelAvatars, panelMembers, participantsText, pendingImage, pendingText, playImg, recordStatusText, recordingImage, recordingPreviewImage, recordingPreviewLayout, recoredPreviewDivider, recurringImage, recurringLabel, recurringLayout, shareButton, summaryImage, timestampText, transcriptImage, txtCanceled, txtMeetingTitle, txtMoreCount);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last ID tried into its full resource name through Resources.getResourceName.
        // This runs only when some lookup returned null. A NullPointerException is thrown so
        // callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the layout into the parent and binds against that same parent.
     */
    @NonNull
    public static ZmMeetingScheduleImprovementBinding inflate(@NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup) {
        // The @NonNull annotation does not stop a null argument at run time, so the parent is
        // checked here. A null parent throws with the message "parent" before anything is
        // inflated.
        if (viewGroup != null) {
            // With a non-null root and no attachToRoot argument, LayoutInflater attaches the
            // inflated views to viewGroup. That is what lets bind find them by searching
            // viewGroup. The returned view is not kept.
            layoutInflater.inflate(R.layout.zm_meeting_schedule_improvement, viewGroup);
            // Binding the parent, not the inflated view, makes getRoot return viewGroup. It also
            // means every lookup in bind searches all of that container's descendants.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
