/*
 * Binds the channel-detail screen layout and exposes twenty-seven of its child views, plus the
 * constraint-layout root, as final fields, so callers reach them without repeated lookups. inflate
 * builds the tree and passes it to bind, which checks each id in a fixed order. bind creates the
 * binding through the private constructor only after every view is found. Because that constructor
 * is reached only from bind, every field of a built instance is non-null, and a single missing id
 * aborts the whole bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.SipEmergencyTopView;
import us.zoom.zphone.zpbx.ui.p2t.PttMicroPhoneView;

public final class ZmPttChannelDetailFragmentBinding implements ViewBinding {
    @NonNull
    public final ZMPrismImageView audioSourceImage;
    /**
     * channelMemCounts, channelNameCenter and channelNameTop are three distinct text views. The
     * two channel-name views are bound to separate ids, and both must exist in the layout.
     */
    @NonNull
    public final ZMPrismTextView channelMemCounts;
    @NonNull
    public final ZMPrismTextView channelNameCenter;
    @NonNull
    public final ZMPrismTextView channelNameTop;
    /**
     * connectBtn and disconnectButton are separate buttons with the ids connectBtn and
     * disconnect_button. Field names are camel case even where the id uses underscores, so the id,
     * not the field name, is what must match the layout.
     */
    @NonNull
    public final ZMPrismButton connectBtn;
    @NonNull
    public final ZMPrismTextView connectingTxt;
    @NonNull
    public final ZMPrismRelativeLayout detailStatusBar;
    @NonNull
    public final ZMPrismTextView disConnectingTxt;
    @NonNull
    public final ZMPrismButton disconnectButton;
    @NonNull
    public final Guideline guideline1;
    /**
     * mask is typed as plain View, so bind stores whatever view carries R.id.mask without a cast,
     * and any view class in the layout satisfies it.
     */
    @NonNull
    public final View mask;
    @NonNull
    public final ZMPrismTextView memberList;
    /**
     * micLayout, otherSpeakerAvatar and pttTopView are custom view classes. The views with these
     * ids must be exactly these classes or their subclasses, or the casts in bind fail.
     */
    @NonNull
    public final PttMicroPhoneView micLayout;
    @NonNull
    public final AvatarView otherSpeakerAvatar;
    /**
     * otherSpeakingLayout, preConnectedLayout and selfSpeakingCenterLayout share one linear-layout
     * type, so only their ids keep them apart.
     */
    @NonNull
    public final ZMPrismLinearLayout otherSpeakingLayout;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMPrismConstraintLayout panelTitleCenter;
    @NonNull
    public final ZMPrismImageView panelTitleLeft;
    @NonNull
    public final ZMPrismLinearLayout preConnectedLayout;
    @NonNull
    public final SipEmergencyTopView pttTopView;
    @NonNull
    public final ZMPrismLinearLayout selfSpeakingCenterLayout;
    @NonNull
    public final ZMPrismTextView selfSpeakingStatus;
    @NonNull
    public final ZMPrismImageView titleCenterImage;
    @NonNull
    public final ZMPrismFrameLayout topViewLayout;
    /**
     * transcriptButton is typed as a text view, not a button, so the view carrying
     * transcript_button must be that text-view class or a subclass.
     */
    @NonNull
    public final ZMPrismTextView transcriptButton;
    @NonNull
    public final ZMPrismTextView transcriptContent;
    @NonNull
    public final ZMPrismTextView whoIsTalking;
    /**
     * Held privately and returned through getRoot, which narrows the ViewBinding return type to
     * the constraint layout.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public static ZmPttChannelDetailFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPttChannelDetailFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root that bind casts.
        // With attachToParent true, the root is added to viewGroup afterwards, and viewGroup must
        // then be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_ptt_channel_detail_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Takes twenty-eight positional parameters: ten share the text-view type, and several share
     * the image, linear-layout, button and constraint-layout types. An argument in the wrong slot
     * still compiles and silently binds a field to the wrong view, so the call in bind must keep
     * this exact parameter order.
     */
    private ZmPttChannelDetailFragmentBinding(@NonNull ZMPrismConstraintLayout zMPrismConstraintLayout, @NonNull ZMPrismImageView zMPrismImageView, @NonNull ZMPrismTextView zMPrismTextView, @NonNull ZMPrismTextView zMPrismTextView2, @NonNull ZMPrismTextView zMPrismTextView3, @NonNull ZMPrismButton zMPrismButton, @NonNull ZMPrismTextView zMPrismTextView4, @NonNull ZMPrismRelativeLayout zMPrismRelativeLayout, @NonNull ZMPrismTextView zMPrismTextView5, @NonNull ZMPrismButton zMPrismButton2, @NonNull Guideline guideline, @NonNull View view, @NonNull ZMPrismTextView zMPrismTextView6, @NonNull PttMicroPhoneView pttMicroPhoneView, @NonNull AvatarView avatarView, @NonNull ZMPrismLinearLayout zMPrismLinearLayout, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull ZMPrismConstraintLayout zMPrismConstraintLayout2, @NonNull ZMPrismImageView zMPrismImageView2, @NonNull ZMPrismLinearLayout zMPrismLinearLayout2, @NonNull SipEmergencyTopView sipEmergencyTopView, @NonNull ZMPrismLinearLayout zMPrismLinearLayout3, @NonNull ZMPrismTextView zMPrismTextView7, @NonNull ZMPrismImageView zMPrismImageView3, @NonNull ZMPrismFrameLayout zMPrismFrameLayout, @NonNull ZMPrismTextView zMPrismTextView8, @NonNull ZMPrismTextView zMPrismTextView9, @NonNull ZMPrismTextView zMPrismTextView10) {
        // Each field is assigned once from its parameter. Only the parameter-to-field pairing
        // matters, not the order of these assignments.
        this.rootView = zMPrismConstraintLayout;
        this.audioSourceImage = zMPrismImageView;
        this.channelMemCounts = zMPrismTextView;
        this.channelNameCenter = zMPrismTextView2;
        this.channelNameTop = zMPrismTextView3;
        this.connectBtn = zMPrismButton;
        this.connectingTxt = zMPrismTextView4;
        this.detailStatusBar = zMPrismRelativeLayout;
        this.disConnectingTxt = zMPrismTextView5;
        this.disconnectButton = zMPrismButton2;
        this.guideline1 = guideline;
        this.mask = view;
        this.memberList = zMPrismTextView6;
        this.micLayout = pttMicroPhoneView;
        this.otherSpeakerAvatar = avatarView;
        this.otherSpeakingLayout = zMPrismLinearLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.panelTitleCenter = zMPrismConstraintLayout2;
        this.panelTitleLeft = zMPrismImageView2;
        this.preConnectedLayout = zMPrismLinearLayout2;
        this.pttTopView = sipEmergencyTopView;
        this.selfSpeakingCenterLayout = zMPrismLinearLayout3;
        this.selfSpeakingStatus = zMPrismTextView7;
        this.titleCenterImage = zMPrismImageView3;
        this.topViewLayout = zMPrismFrameLayout;
        this.transcriptButton = zMPrismTextView8;
        this.transcriptContent = zMPrismTextView9;
        this.whoIsTalking = zMPrismTextView10;
    }

    @NonNull
    public static ZmPttChannelDetailFragmentBinding bind(@NonNull View view) {
        // Each lookup below runs only if the previous one succeeded. id is reassigned before every
        // lookup so that after a failure it names the view not found. For example, if connectBtn
        // is absent, the chain stops with id equal to R.id.connectBtn, and the four views found
        // before it are discarded.
        int id = R.id.audioSourceImage;
        ZMPrismImageView zMPrismImageView = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
        if (zMPrismImageView != null) {
            // The id here is channel_mem_counts while the field is channelMemCounts. Renaming the
            // id in the layout means changing this line, not the field.
            id = R.id.channel_mem_counts;
            ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (zMPrismTextView != null) {
                id = R.id.channelNameCenter;
                ZMPrismTextView zMPrismTextView2 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                if (zMPrismTextView2 != null) {
                    id = R.id.channelNameTop;
                    ZMPrismTextView zMPrismTextView3 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                    if (zMPrismTextView3 != null) {
                        id = R.id.connectBtn;
                        ZMPrismButton zMPrismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                        if (zMPrismButton != null) {
                            id = R.id.connectingTxt;
                            ZMPrismTextView zMPrismTextView4 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                            if (zMPrismTextView4 != null) {
                                id = R.id.detailStatusBar;
                                ZMPrismRelativeLayout zMPrismRelativeLayout = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (zMPrismRelativeLayout != null) {
                                    id = R.id.disConnectingTxt;
                                    ZMPrismTextView zMPrismTextView5 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                    if (zMPrismTextView5 != null) {
                                        // A missing disconnect_button stops the chain here, before
                                        // guideline1, mask and every later view are searched.
                                        id = R.id.disconnect_button;
                                        ZMPrismButton zMPrismButton2 = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                        if (zMPrismButton2 != null) {
                                            id = R.id.guideline1;
                                            // The guideline must be present even though it only
                                            // positions other views; without it, bind throws
                                            // before reaching mask.
                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                            if (guideline != null) {
                                                id = R.id.mask;
                                                // No cast is needed because the field type is View.
                                                // This lookup fails only when no descendant carries
                                                // R.id.mask.
                                                View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                if (findChildViewById != null) {
                                                    id = R.id.memberList;
                                                    ZMPrismTextView zMPrismTextView6 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                    if (zMPrismTextView6 != null) {
                                                        id = R.id.mic_layout;
                                                        // If the view with this id is of another class, the
                                                        // cast throws ClassCastException rather than the
                                                        // missing-view NullPointerException.
                                                        PttMicroPhoneView pttMicroPhoneView = (PttMicroPhoneView) ViewBindings.findChildViewById(view, id);
                                                        if (pttMicroPhoneView != null) {
                                                            id = R.id.other_speaker_avatar;
                                                            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
                                                            if (avatarView != null) {
                                                                id = R.id.other_speaking_layout;
                                                                ZMPrismLinearLayout zMPrismLinearLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (zMPrismLinearLayout != null) {
                                                                    id = R.id.panelTitleBar;
                                                                    // The title bar and its center and left parts are
                                                                    // each searched from the same root, not relative to
                                                                    // each other, so they may sit at any depth below it.
                                                                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (zMIOSStyleTitlebarLayout != null) {
                                                                        id = R.id.panelTitleCenter;
                                                                        ZMPrismConstraintLayout zMPrismConstraintLayout = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                        // panelTitleCenter is a second constraint layout,
                                                                        // separate from the root. It is passed in the slot
                                                                        // after panelTitleBar, not as the first argument.
                                                                        if (zMPrismConstraintLayout != null) {
                                                                            id = R.id.panelTitleLeft;
                                                                            ZMPrismImageView zMPrismImageView2 = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (zMPrismImageView2 != null) {
                                                                                id = R.id.pre_connected_layout;
                                                                                ZMPrismLinearLayout zMPrismLinearLayout2 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (zMPrismLinearLayout2 != null) {
                                                                                    id = R.id.pttTopView;
                                                                                    // pttTopView comes after pre_connected_layout in the
                                                                                    // chain. If both are absent, only the missing
                                                                                    // pre_connected_layout is reported.
                                                                                    SipEmergencyTopView sipEmergencyTopView = (SipEmergencyTopView) ViewBindings.findChildViewById(view, id);
                                                                                    if (sipEmergencyTopView != null) {
                                                                                        id = R.id.self_speaking_center_layout;
                                                                                        ZMPrismLinearLayout zMPrismLinearLayout3 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (zMPrismLinearLayout3 != null) {
                                                                                            id = R.id.selfSpeakingStatus;
                                                                                            // The ids mix styles, selfSpeakingStatus versus
                                                                                            // self_speaking_center_layout, and each must match
                                                                                            // the layout exactly as written here.
                                                                                            ZMPrismTextView zMPrismTextView7 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (zMPrismTextView7 != null) {
                                                                                                id = R.id.title_center_image;
                                                                                                ZMPrismImageView zMPrismImageView3 = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (zMPrismImageView3 != null) {
                                                                                                    id = R.id.topViewLayout;
                                                                                                    // Like every other lookup, topViewLayout is searched
                                                                                                    // from the root, not from pttTopView or any other
                                                                                                    // view already found.
                                                                                                    ZMPrismFrameLayout zMPrismFrameLayout = (ZMPrismFrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (zMPrismFrameLayout != null) {
                                                                                                        id = R.id.transcript_button;
                                                                                                        ZMPrismTextView zMPrismTextView8 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (zMPrismTextView8 != null) {
                                                                                                            id = R.id.transcript_content;
                                                                                                            // transcript_content follows transcript_button. Both
                                                                                                            // text views are required, so a layout without
                                                                                                            // either of them cannot be bound by this class.
                                                                                                            ZMPrismTextView zMPrismTextView9 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (zMPrismTextView9 != null) {
                                                                                                                id = R.id.who_is_talking;
                                                                                                                // who_is_talking is the last id checked. When it is
                                                                                                                // found, all twenty-seven references are non-null
                                                                                                                // and construction proceeds.
                                                                                                                ZMPrismTextView zMPrismTextView10 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (zMPrismTextView10 != null) {
                                                                                                                    // The root cast runs last, after every child lookup
                                                                                                                    // succeeded. A root of another class throws
                                                                                                                    // ClassCastException here.
                                                                                                                    return new ZmPttChannelDetailFragmentBinding((ZMPrismConstraintLayout) view, zMPrismImageView, zMPrismTextView, zMPrismTextView2, zMPrismTextView3, zMPrismButton, zMPrismTextView4, zMPrismRelativeLayout, zMPrismTextView5, zMPrismButton2, guideline, findChildViewById, zMPrismTextView6, pttMicroPhoneView, avatarView, zMPrismLinearLayout, zMIOSStyleTitlebarLayout, zMPrismConstraintLayout, zMPrismImageView2, zMPrismLinearLayout2, sipEmergencyTopView, zMPrismLinearLayout3, zMPrismTextView7, zMPrismImageView3, zMPrismFrameLayout, zMPrismTextView8, zMPrismTextView9, zMPrismTextView10);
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
        // Reached from any failed level. getResourceName turns the remembered id into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
