/*
 * Binds the zm_message_multiple_files_images_improvements_receive layout to typed public fields
 * for the views of a received message. Those views include an avatar, status and starred icons, a
 * text body, multi-file, multi-image, restriction-file and whiteboard panels, a link preview area
 * and two ViewStubs. inflate builds the layout without attaching it, optionally adds it to a
 * parent, and passes the new view to bind. bind checks sixteen child IDs in a fixed order and
 * casts the root to a LinearLayout. If any child is missing, it throws NullPointerException naming
 * the first absent ID. The root LinearLayout is exposed both through getRoot and as
 * panelMsgLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

public final class ZmMessageMultipleFilesImagesImprovementsReceiveBinding implements ViewBinding {

    /**
     * The same object as panelMsgLayout, because bind passes the cast root for both constructor
     * arguments.
     */
    private final LinearLayout rootView;

    public final AvatarView avatarView;

    public final ImageView imgStatus;

    /**
     * messageHeader and stubFileCardContainer are ViewStubs held as found at bind time. Once a
     * stub is inflated it leaves the hierarchy, so binding this layout again afterwards would fail
     * on its ID unless the inflated view reuses it.
     */
    public final ViewStub messageHeader;

    /**
     * Bound from the layout ID message_indicators_layout.
     */
    public final LinearLayout messageIndicatorsLayout;
    public final LinearLayout messageLayout;
    public final MessageMultiFileImprovementsLayout multiFileLayout;
    public final MessageMultiImageImprovementsLayout multiLayout;
    /**
     * Typed as AdaptWidthLinearLayout; bind casts to exactly this class.
     */
    public final AdaptWidthLinearLayout panelLinkPreview;
    /**
     * Not looked up by ID. It is the root LinearLayout itself.
     */
    public final LinearLayout panelMsgLayout;
    /**
     * Bound from the layout ID panel_textMessage.
     */
    public final LinearLayout panelTextMessage;
    public final ProgressBar progressBar1;
    /**
     * The file, image, restriction and whiteboard panels are all required. A layout variant that
     * leaves one of them out cannot be bound by this class.
     */
    public final MessageRestrictionFileImprovementsLayout restrictionFileLayout;
    public final ViewStub stubFileCardContainer;
    public final CommMsgMetaInfoView subMsgMetaView;
    public final CommonEmojiTextView subtxtMessage;
    public final WhiteboardPreviewLayout whiteboardPreviewLayout;
    /**
     * Bound from the layout ID zm_mm_starred.
     */
    public final ImageView zmMmStarred;

    /**
     * Private, so instances come only from bind. The first argument and the tenth receive the same
     * root LinearLayout. The other sixteen are the non-null results of bind's lookups, in lookup
     * order.
     */
    private ZmMessageMultipleFilesImagesImprovementsReceiveBinding(LinearLayout rootView, AvatarView avatarView2, ImageView imageView, ViewStub viewStub, LinearLayout linearLayout, LinearLayout linearLayout2, MessageMultiFileImprovementsLayout messageMultiFileImprovementsLayout, MessageMultiImageImprovementsLayout messageMultiImageImprovementsLayout, AdaptWidthLinearLayout adaptWidthLinearLayout, LinearLayout linearLayout3, LinearLayout linearLayout4, ProgressBar progressBar, MessageRestrictionFileImprovementsLayout messageRestrictionFileImprovementsLayout, ViewStub viewStub2, CommMsgMetaInfoView commMsgMetaInfoView, CommonEmojiTextView commonEmojiTextView, WhiteboardPreviewLayout whiteboardPreviewLayout, ImageView imageView2) {
        this.rootView = rootView;
        this.avatarView = avatarView2;
        this.imgStatus = imageView;
        this.messageHeader = viewStub;
        this.messageIndicatorsLayout = linearLayout;
        this.messageLayout = linearLayout2;
        this.multiFileLayout = messageMultiFileImprovementsLayout;
        this.multiLayout = messageMultiImageImprovementsLayout;
        this.panelLinkPreview = adaptWidthLinearLayout;
        this.panelMsgLayout = linearLayout3;
        this.panelTextMessage = linearLayout4;
        this.progressBar1 = progressBar;
        this.restrictionFileLayout = messageRestrictionFileImprovementsLayout;
        this.stubFileCardContainer = viewStub2;
        this.subMsgMetaView = commMsgMetaInfoView;
        this.subtxtMessage = commonEmojiTextView;
        this.whiteboardPreviewLayout = whiteboardPreviewLayout;
        this.zmMmStarred = imageView2;
    }

    /**
     * findChildViewById searches the descendants of rootView's children, not rootView itself, and
     * returns null for a non-ViewGroup root, which fails the first check.
     */
    public static ZmMessageMultipleFilesImagesImprovementsReceiveBinding bind(View rootView) {
        // id is reassigned before every lookup so that, when one returns null, it still names that
        // view for the exception at the end.
        int id = R.id.avatarView;
        // Each cast assumes the exact widget class. A view with the right ID but another class
        // throws ClassCastException instead of the missing-view exception.
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView2 != null) {
            id = R.id.imgStatus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.messageHeader;
                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (viewStub != null) {
                    id = R.id.message_indicators_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.messageLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout2 != null) {
                            id = R.id.multiFileLayout;
                            MessageMultiFileImprovementsLayout messageMultiFileImprovementsLayout = (MessageMultiFileImprovementsLayout) ViewBindings.findChildViewById(rootView, id);
                            if (messageMultiFileImprovementsLayout != null) {
                                id = R.id.multiLayout;
                                MessageMultiImageImprovementsLayout messageMultiImageImprovementsLayout = (MessageMultiImageImprovementsLayout) ViewBindings.findChildViewById(rootView, id);
                                if (messageMultiImageImprovementsLayout != null) {
                                    id = R.id.panelLinkPreview;
                                    AdaptWidthLinearLayout adaptWidthLinearLayout = (AdaptWidthLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (adaptWidthLinearLayout != null) {
                                        // The root cast is placed between the panelLinkPreview and
                                        // panel_textMessage lookups. So a root that is not a
                                        // LinearLayout throws ClassCastException only after the
                                        // first eight lookups have passed.
                                        LinearLayout linearLayout3 = (LinearLayout) rootView;
                                        id = R.id.panel_textMessage;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout4 != null) {
                                            id = R.id.progressBar1;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (progressBar != null) {
                                                id = R.id.restrictionFileLayout;
                                                MessageRestrictionFileImprovementsLayout messageRestrictionFileImprovementsLayout = (MessageRestrictionFileImprovementsLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (messageRestrictionFileImprovementsLayout != null) {
                                                    id = R.id.stubFileCardContainer;
                                                    // The second ViewStub must also still be un-inflated
                                                    // at bind time for this lookup to find it.
                                                    ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                    if (viewStub2 != null) {
                                                        id = R.id.subMsgMetaView;
                                                        CommMsgMetaInfoView commMsgMetaInfoView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(rootView, id);
                                                        if (commMsgMetaInfoView != null) {
                                                            id = R.id.subtxtMessage;
                                                            CommonEmojiTextView commonEmojiTextView = (CommonEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (commonEmojiTextView != null) {
                                                                id = R.id.whiteboardPreviewLayout;
                                                                WhiteboardPreviewLayout whiteboardPreviewLayout = (WhiteboardPreviewLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (whiteboardPreviewLayout != null) {
                                                                    id = R.id.zm_mm_starred;
                                                                    // The sixteenth and last lookup. For example, if
                                                                    // only zm_mm_starred is missing, all fifteen earlier
                                                                    // checks pass, and the exception names an ID of the
                                                                    // form package:id/zm_mm_starred.
                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageView2 != null) {
                                                                        // Reached only when every lookup succeeded.
                                                                        // linearLayout3 appears twice because the root and
                                                                        // panelMsgLayout are the same view.
                                                                        return new ZmMessageMultipleFilesImagesImprovementsReceiveBinding(linearLayout3,
                                                                                avatarView2,
                                                                                imageView,
                                                                                viewStub,
                                                                                linearLayout,
                                                                                linearLayout2,
                                                                                messageMultiFileImprovementsLayout,
                                                                                messageMultiImageImprovementsLayout,
                                                                                adaptWidthLinearLayout,
                                                                                linearLayout3,
                                                                                linearLayout4,
                                                                                progressBar,
                                                                                messageRestrictionFileImprovementsLayout,
                                                                                viewStub2,
                                                                                commMsgMetaInfoView,
                                                                                commonEmojiTextView,
                                                                                whiteboardPreviewLayout,
                                                                                imageView2);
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
        // getResourceName turns the integer ID held in id into a name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ZmMessageMultipleFilesImagesImprovementsReceiveBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false gives a detached view with no parent-supplied layout
        // parameters. The caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ZmMessageMultipleFilesImagesImprovementsReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, so it returns the layout's own root
        // LinearLayout. parent, when given, only supplies layout parameters, and bind then
        // receives that root.
        View root = inflater.inflate(R.layout.zm_message_multiple_files_images_improvements_receive, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, before any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
