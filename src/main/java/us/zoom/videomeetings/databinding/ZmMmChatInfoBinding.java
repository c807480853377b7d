/*
 * Holds direct references to the views of the layout R.layout.zm_mm_chat_info, so callers can
 * reach each view without calling findViewById again and again. A caller gets an instance in one
 * of two ways: through inflate, which inflates the layout and hands the new root to bind, or
 * through bind directly with a root that is already inflated. bind looks up every required child
 * id in a fixed order. It calls the private constructor only when every lookup returns non-null,
 * so every public field of a returned instance is set. When an id is absent, no instance is built
 * and a NullPointerException names the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.MMChatInfoInviteLinkOnBoardingWindow;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

/**
 * All fields are final and assigned once in the private constructor, and the class is final, so
 * the set of bound views cannot change after bind returns. Each field is tied to one R.id constant
 * used in bind. Renaming or removing that id in the layout makes bind fail to compile, or throw
 * the missing-view exception at run time, until this class is changed to match.
 */
public final class ZmMmChatInfoBinding implements ViewBinding {
    @NonNull
    public final TextView alertTextView;
    /**
     * Bound from R.id.app_bots_layout. The snake_case id becomes this camelCase field name, and
     * the same rule links most fields to their ids; for example, app_bots_tv becomes appBotsTv on
     * the next field.
     */
    @NonNull
    public final LinearLayout appBotsLayout;
    /**
     * Shares the app_bots prefix with appBotsLayout, but bind looks up each id on its own and does
     * not check whether one of these views sits inside the other.
     */
    @NonNull
    public final TextView appBotsTv;
    /**
     * Declared as AvatarView, so bind casts the found view to that class. If the layout puts a
     * different view class under R.id.avatarView, bind throws ClassCastException at the cast
     * instead of the missing-view NullPointerException.
     */
    @NonNull
    public final AvatarView avatarView;
    /**
     * Despite the btn prefix, this field is a LinearLayout. The element under R.id.btnClearHistory
     * must be a LinearLayout or a subclass of it, or the cast in bind fails.
     */
    @NonNull
    public final LinearLayout btnClearHistory;
    /**
     * One of several fields typed ZMSettingsCategory. The others are cmcMeetingDetailPanel,
     * deeplinkPanelLayout, groupInfoCategory, oneChatInfoPanel, oneChatOptionPanel, panelActions,
     * panelMembers, panelMoreOptions, panelShareFiles, topicAndDescPanel and
     * unreadAndNotification. For the cast in bind to pass, each of their layout elements must be
     * that class or a subclass of it.
     */
    @NonNull
    public final ZMSettingsCategory channelAvatarPanel;
    /**
     * A second AvatarView, bound from its own id, R.id.channelAvatarView. This field and
     * avatarView hold separate objects, and bind requires both ids to be present before it builds
     * an instance.
     */
    @NonNull
    public final AvatarView channelAvatarView;
    /**
     * Bound from R.id.channel_email_layout, and channelEmailTv from R.id.channel_email_tv. bind
     * finds the two one after the other, so a layout missing both reports only
     * channel_email_layout.
     */
    @NonNull
    public final LinearLayout channelEmailLayout;
    @NonNull
    public final TextView channelEmailTv;
    /**
     * First of five ZMCheckedTextView fields: chkAlertAvailable, chkBlockUser, chkMute,
     * chkNotification and chkUnreadCount. bind looks them up one after another in that order, so
     * the first absent one in this order is the id named in the exception.
     */
    @NonNull
    public final ZMCheckedTextView chkAlertAvailable;
    @NonNull
    public final ZMCheckedTextView chkBlockUser;
    @NonNull
    public final ZMCheckedTextView chkMute;
    @NonNull
    public final ZMCheckedTextView chkNotification;
    @NonNull
    public final ZMCheckedTextView chkUnreadCount;
    /**
     * Bound from R.id.cmcMeetingDetailLayout, an id that keeps camelCase, unlike neighbours such
     * as R.id.deeplink_layout. The field name alone therefore does not show which spelling the id
     * uses; bind uses the R constant exactly as the layout declares it.
     */
    @NonNull
    public final LinearLayout cmcMeetingDetailLayout;
    /**
     * Also bound from a camelCase id, R.id.cmcMeetingDetailPanel, but typed ZMSettingsCategory,
     * whereas cmcMeetingDetailLayout is a LinearLayout. The shared prefix says nothing about the
     * type.
     */
    @NonNull
    public final ZMSettingsCategory cmcMeetingDetailPanel;
    /**
     * Bound from R.id.deeplink_layout. bind finds it right after cmcMeetingDetailPanel and right
     * before deeplinkLayout2.
     */
    @NonNull
    public final LinearLayout deeplinkLayout;
    /**
     * Bound from R.id.deeplink_layout2, an id separate from R.id.deeplink_layout. The trailing
     * digit stays unchanged in the field name, and bind requires both ids.
     */
    @NonNull
    public final LinearLayout deeplinkLayout2;
    /**
     * Named with a Layout suffix but typed ZMSettingsCategory. The declared type, not the suffix
     * in the name, decides what bind casts the found view to.
     */
    @NonNull
    public final ZMSettingsCategory deeplinkPanelLayout;
    /**
     * Its id is deeplink_textview, so the field ends in Textview with a lower-case v. By contrast,
     * groupDescriptionTextView comes from group_description_text_view; capital letters appear only
     * where the id has underscores.
     */
    @NonNull
    public final TextView deeplinkTextview;
    @NonNull
    public final TextView deeplinkTextview2;
    /**
     * Declared as ZMSimpleEmojiTextView rather than TextView, so callers get the narrower type
     * without a cast. The element under R.id.description_info_tv must be that class or a subclass
     * of it. The fields groupDescriptionTextView, groupTitleTextView, txtCustomMessage,
     * txtScreenName, txtSharedSpace and txtTopic follow the same rule.
     */
    @NonNull
    public final ZMSimpleEmojiTextView descriptionInfoTv;
    @NonNull
    public final LinearLayout descriptionLayout;
    @NonNull
    public final TextView descriptionLblTv;
    /**
     * Bound from R.id.e2e_chat_hint_txt. Digits inside an id stay in place when it becomes the
     * field name.
     */
    @NonNull
    public final TextView e2eChatHintTxt;
    /**
     * Typed ZMPrismButton, like starredBtn. bind casts to that class, so both layout elements must
     * be that class or a subclass of it.
     */
    @NonNull
    public final ZMPrismButton folderBtn;
    @NonNull
    public final ZMSimpleEmojiTextView groupDescriptionTextView;
    @NonNull
    public final ZMSettingsCategory groupInfoCategory;
    /**
     * The only field typed ConstraintLayout, which is why the androidx.constraintlayout import is
     * present. The element under R.id.group_info_layout must be a ConstraintLayout for the cast in
     * bind to pass.
     */
    @NonNull
    public final ConstraintLayout groupInfoLayout;
    @NonNull
    public final TextView groupNotificationInfoTv;
    @NonNull
    public final ZMSimpleEmojiTextView groupTitleTextView;
    /**
     * First of four ImageView fields: imgDescriptionArrow, imgNotificationArrow,
     * imgSharedSpaceArrow and imgTopicArrow. bind looks them up one after another, in that order.
     */
    @NonNull
    public final ImageView imgDescriptionArrow;
    @NonNull
    public final ImageView imgNotificationArrow;
    @NonNull
    public final ImageView imgSharedSpaceArrow;
    @NonNull
    public final ImageView imgTopicArrow;
    /**
     * Bound from R.id.invite_by_link_layout_v2. The v2 suffix becomes V2 in the field name, and
     * inviteByLinkV2 comes from invite_by_link_v2 in the same way.
     */
    @NonNull
    public final LinearLayout inviteByLinkLayoutV2;
    @NonNull
    public final TextView inviteByLinkV2;
    /**
     * Typed as MMChatInfoInviteLinkOnBoardingWindow, a class from the imports rather than a
     * framework view. bind casts to it, so the element under R.id.invite_link_onboarding_window
     * must be that class. The field name spells Onboarding, while the type name spells OnBoarding.
     */
    @NonNull
    public final MMChatInfoInviteLinkOnBoardingWindow inviteLinkOnboardingWindow;
    /**
     * Bound from R.id.layout_txt_classify_level, so the field name starts with layout even though
     * it is a LinearLayout field like many others that end in Layout.
     */
    @NonNull
    public final LinearLayout layoutTxtClassifyLevel;
    @NonNull
    public final TextView lblGroupInfo;
    @NonNull
    public final TextView lblSharedSpace;
    /**
     * Bound from R.id.members_can_not_invite_text. Each underscore-separated word is capitalised,
     * which gives CanNot rather than Cannot.
     */
    @NonNull
    public final TextView membersCanNotInviteText;
    /**
     * membersCountLayout, membersCountTv, membersInviteLayout and membersInviteTv are found in
     * that order in bind, each from its snake_case id, such as members_count_layout.
     */
    @NonNull
    public final LinearLayout membersCountLayout;
    @NonNull
    public final TextView membersCountTv;
    @NonNull
    public final LinearLayout membersInviteLayout;
    @NonNull
    public final TextView membersInviteTv;
    @NonNull
    public final LinearLayout mentionGroupsLayout;
    @NonNull
    public final TextView mentionGroupsTv;
    /**
     * Bound from R.id.mutePanel and typed LinearLayout. Most fields named panel-something are
     * ZMSettingsCategory, so the word Panel does not fix the type here either.
     */
    @NonNull
    public final LinearLayout mutePanel;
    @NonNull
    public final LinearLayout notificationLayout;
    @NonNull
    public final TextView notificationLblTv;
    /**
     * oneChatInfoLayout, oneChatInfoPanel, oneChatInviteLayout, oneChatInviteTv and
     * oneChatOptionPanel mix three types under one prefix: LinearLayout, ZMSettingsCategory and
     * TextView. bind casts each one to its own declared type.
     */
    @NonNull
    public final LinearLayout oneChatInfoLayout;
    @NonNull
    public final ZMSettingsCategory oneChatInfoPanel;
    @NonNull
    public final LinearLayout oneChatInviteLayout;
    @NonNull
    public final TextView oneChatInviteTv;
    @NonNull
    public final ZMSettingsCategory oneChatOptionPanel;
    /**
     * First of twelve option LinearLayouts, from optionBlockUser to optionTopic, all bound from
     * camelCase ids. bind finds them one after another, right after oneChatOptionPanel.
     */
    @NonNull
    public final LinearLayout optionBlockUser;
    @NonNull
    public final LinearLayout optionCopyGroup;
    @NonNull
    public final LinearLayout optionGroupClassifyLevel;
    @NonNull
    public final LinearLayout optionMoreOptions;
    @NonNull
    public final LinearLayout optionNotification;
    @NonNull
    public final LinearLayout optionPinHistory;
    @NonNull
    public final LinearLayout optionShareDocs;
    @NonNull
    public final LinearLayout optionShareFiles;
    @NonNull
    public final LinearLayout optionShareImages;
    @NonNull
    public final LinearLayout optionShareWhiteboards;
    @NonNull
    public final LinearLayout optionStarredMessage;
    @NonNull
    public final LinearLayout optionTopic;
    /**
     * panelActions, panelMembers, panelMoreOptions and panelShareFiles are ZMSettingsCategory
     * fields whose ids keep camelCase, such as R.id.panelActions.
     */
    @NonNull
    public final ZMSettingsCategory panelActions;
    /**
     * Despite the panel prefix, this is a TextView, and so is panelMembersTitle, while
     * panelAlertAvailable is a LinearLayout. The prefix does not predict the type, so check the
     * declaration before casting or replacing a view.
     */
    @NonNull
    public final TextView panelActionsEmail;
    @NonNull
    public final LinearLayout panelAlertAvailable;
    @NonNull
    public final ZMSettingsCategory panelMembers;
    @NonNull
    public final TextView panelMembersTitle;
    @NonNull
    public final ZMSettingsCategory panelMoreOptions;
    @NonNull
    public final ZMSettingsCategory panelShareFiles;
    /**
     * The only ImageButton field. The element under R.id.qr_image_button must be an ImageButton or
     * a subclass of it.
     */
    @NonNull
    public final ImageButton qrImageButton;
    /**
     * Typed as plain View, so bind applies no cast to it, and any view class under
     * R.id.qr_invite_divider is accepted. The same holds for qrInviteDivider2.
     */
    @NonNull
    public final View qrInviteDivider;
    @NonNull
    public final View qrInviteDivider2;
    /**
     * Bound from R.id.queue_members_layout. queueMembersTv, from R.id.queue_members_tv, is looked
     * up directly after it.
     */
    @NonNull
    public final LinearLayout queueMembersLayout;
    @NonNull
    public final TextView queueMembersTv;
    @NonNull
    public final LinearLayout searchContentLayout;
    @NonNull
    public final TextView searchContentTv;
    /**
     * Bound from R.id.sharedSpace as a LinearLayout. lblSharedSpace, imgSharedSpaceArrow and
     * txtSharedSpace come from their own ids, and bind requires each of them separately.
     */
    @NonNull
    public final LinearLayout sharedSpace;
    @NonNull
    public final ZMPrismButton starredBtn;
    /**
     * Bound from R.id.textbBlock. The field name matches the id exactly, so a rename must change
     * the layout and this class together.
     */
    @NonNull
    public final TextView textbBlock;
    /**
     * Typed ZMPrismDefaultTopBar. The element under R.id.topBar must be that class or a subclass
     * of it for the cast in bind to succeed.
     */
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final ZMSettingsCategory topicAndDescPanel;
    @NonNull
    public final TextView tvCmcMeetingDetail;
    /**
     * Bound from R.id.txt_classify_level, while the nearby txtClearHistory comes from the
     * camelCase R.id.txtClearHistory. Similar field names can hide different id spellings.
     */
    @NonNull
    public final TextView txtClassifyLevel;
    @NonNull
    public final TextView txtClearHistory;
    @NonNull
    public final TextView txtCopyGroup;
    /**
     * Bound from R.id.txtCustomMessage and typed ZMSimpleEmojiTextView, as are txtScreenName,
     * txtSharedSpace and txtTopic. The other txt fields are plain TextViews.
     */
    @NonNull
    public final ZMSimpleEmojiTextView txtCustomMessage;
    @NonNull
    public final TextView txtGroupDefaultClassifyLevel;
    @NonNull
    public final TextView txtMoreOptions;
    @NonNull
    public final TextView txtMute;
    @NonNull
    public final TextView txtMuteDes;
    @NonNull
    public final TextView txtPinHistory;
    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;
    @NonNull
    public final TextView txtShareDocs;
    @NonNull
    public final TextView txtShareFiles;
    @NonNull
    public final TextView txtShareImages;
    @NonNull
    public final TextView txtShareWhiteboards;
    @NonNull
    public final ZMSimpleEmojiTextView txtSharedSpace;
    @NonNull
    public final TextView txtStarredMessage;
    @NonNull
    public final ZMSimpleEmojiTextView txtTopic;
    /**
     * Bound from R.id.unread_and_notification. It is the last ZMSettingsCategory that bind looks
     * up.
     */
    @NonNull
    public final ZMSettingsCategory unreadAndNotification;
    @NonNull
    public final TextView unreadLabel;
    /**
     * unreadLayout is the last id bind checks. Only after it is found does bind cast the root and
     * build an instance.
     */
    @NonNull
    public final LinearLayout unreadLayout;
    /**
     * Holds the view given to bind, cast to LinearLayout. It is private and reached only through
     * getRoot, so a layout whose root is not a LinearLayout cannot be bound by this class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Inflates with no parent and no attaching, exactly as inflate(layoutInflater, null, false)
     * does. With no parent, LayoutInflater cannot build layout params for the root from a
     * container, so the caller must place getRoot() into a view hierarchy itself.
     */
    @NonNull
    public static ZmMmChatInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. With attachToParent true, the
     * method calls viewGroup.addView, which throws NullPointerException when viewGroup is null.
     */
    @NonNull
    public static ZmMmChatInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false for attachToRoot, so the inflater returns the layout's own root
        // rather than the parent, and that root is what bind needs. The parent is still passed so
        // LayoutInflater can build layout params that suit it.
        View view = layoutInflater.inflate(R.layout.zm_mm_chat_info, viewGroup, false);
        // Attaching happens here, after inflation. addView(View) appends the root as the last
        // child of viewGroup.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after any addView. If a required id is missing, the exception is thrown after
        // the new view has already been added to viewGroup.
        return bind(view);
    }

    /**
     * Overrides ViewBinding.getRoot, which returns View, with the narrower LinearLayout type, so
     * callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance, and bind passes no null argument. The
     * parameter order must match the argument list in bind's return statement exactly. Many
     * parameters share a type, such as TextView or LinearLayout, so a swapped pair would still
     * compile and silently bind the wrong view to a field.
     */
    private ZmMmChatInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTextView,
                                @NonNull LinearLayout appBotsLayout, @NonNull TextView appBotsTv,
                                @NonNull AvatarView avatarView, @NonNull LinearLayout btnClearHistory,
                                @NonNull ZMSettingsCategory channelAvatarPanel, @NonNull AvatarView channelAvatarView,
                                @NonNull LinearLayout channelEmailLayout, @NonNull TextView channelEmailTv,
                                @NonNull ZMCheckedTextView chkAlertAvailable, @NonNull ZMCheckedTextView chkBlockUser,
                                @NonNull ZMCheckedTextView chkMute, @NonNull ZMCheckedTextView chkNotification,
                                @NonNull ZMCheckedTextView chkUnreadCount, @NonNull LinearLayout cmcMeetingDetailLayout,
                                @NonNull ZMSettingsCategory cmcMeetingDetailPanel, @NonNull LinearLayout deeplinkLayout,
                                @NonNull LinearLayout deeplinkLayout2, @NonNull ZMSettingsCategory deeplinkPanelLayout,
                                @NonNull TextView deeplinkTextview, @NonNull TextView deeplinkTextview2,
                                @NonNull ZMSimpleEmojiTextView descriptionInfoTv, @NonNull LinearLayout descriptionLayout,
                                @NonNull TextView descriptionLblTv, @NonNull TextView e2eChatHintTxt, @NonNull ZMPrismButton folderBtn,
                                @NonNull ZMSimpleEmojiTextView groupDescriptionTextView, @NonNull ZMSettingsCategory groupInfoCategory,
                                @NonNull ConstraintLayout groupInfoLayout, @NonNull TextView groupNotificationInfoTv,
                                @NonNull ZMSimpleEmojiTextView groupTitleTextView, @NonNull ImageView imgDescriptionArrow,
                                @NonNull ImageView imgNotificationArrow, @NonNull ImageView imgSharedSpaceArrow,
                                @NonNull ImageView imgTopicArrow, @NonNull LinearLayout inviteByLinkLayoutV2, @NonNull TextView inviteByLinkV2,
                                @NonNull MMChatInfoInviteLinkOnBoardingWindow inviteLinkOnboardingWindow,
                                @NonNull LinearLayout layoutTxtClassifyLevel, @NonNull TextView lblGroupInfo,
                                @NonNull TextView lblSharedSpace, @NonNull TextView membersCanNotInviteText, @NonNull LinearLayout membersCountLayout,
                                @NonNull TextView membersCountTv, @NonNull LinearLayout membersInviteLayout, @NonNull TextView membersInviteTv,
                                @NonNull LinearLayout mentionGroupsLayout, @NonNull TextView mentionGroupsTv,
                                @NonNull LinearLayout mutePanel, @NonNull LinearLayout notificationLayout,
                                @NonNull TextView notificationLblTv, @NonNull LinearLayout oneChatInfoLayout,
                                @NonNull ZMSettingsCategory oneChatInfoPanel, @NonNull LinearLayout oneChatInviteLayout,
                                @NonNull TextView oneChatInviteTv, @NonNull ZMSettingsCategory oneChatOptionPanel,
                                @NonNull LinearLayout optionBlockUser, @NonNull LinearLayout optionCopyGroup,
                                @NonNull LinearLayout optionGroupClassifyLevel, @NonNull LinearLayout optionMoreOptions,
                                @NonNull LinearLayout optionNotification, @NonNull LinearLayout optionPinHistory,
                                @NonNull LinearLayout optionShareDocs, @NonNull LinearLayout optionShareFiles,
                                @NonNull LinearLayout optionShareImages, @NonNull LinearLayout optionShareWhiteboards,
                                @NonNull LinearLayout optionStarredMessage, @NonNull LinearLayout optionTopic,
                                @NonNull ZMSettingsCategory panelActions,
                                @NonNull TextView panelActionsEmail, @NonNull LinearLayout panelAlertAvailable,
                                @NonNull ZMSettingsCategory panelMembers, @NonNull TextView panelMembersTitle,
                                @NonNull ZMSettingsCategory panelMoreOptions, @NonNull ZMSettingsCategory panelShareFiles,
                                @NonNull ImageButton qrImageButton, @NonNull View qrInviteDivider, @NonNull View qrInviteDivider2,
                                @NonNull LinearLayout queueMembersLayout, @NonNull TextView queueMembersTv,
                                @NonNull LinearLayout searchContentLayout, @NonNull TextView searchContentTv,
                                @NonNull LinearLayout sharedSpace, @NonNull ZMPrismButton starredBtn,
                                @NonNull TextView textbBlock, @NonNull ZMPrismDefaultTopBar topBar,
                                @NonNull ZMSettingsCategory topicAndDescPanel, @NonNull TextView tvCmcMeetingDetail,
                                @NonNull TextView txtClassifyLevel, @NonNull TextView txtClearHistory, @NonNull TextView txtCopyGroup,
                                @NonNull ZMSimpleEmojiTextView txtCustomMessage, @NonNull TextView txtGroupDefaultClassifyLevel,
                                @NonNull TextView txtMoreOptions, @NonNull TextView txtMute, @NonNull TextView txtMuteDes,
                                @NonNull TextView txtPinHistory, @NonNull ZMSimpleEmojiTextView txtScreenName,
                                @NonNull TextView txtShareDocs, @NonNull TextView txtShareFiles,
                                @NonNull TextView txtShareImages, @NonNull TextView txtShareWhiteboards,
                                @NonNull ZMSimpleEmojiTextView txtSharedSpace, @NonNull TextView txtStarredMessage,
                                @NonNull ZMSimpleEmojiTextView txtTopic,
                                @NonNull ZMSettingsCategory unreadAndNotification, @NonNull TextView unreadLabel,
                                @NonNull LinearLayout unreadLayout) {
        // Each assignment only stores a reference; no view is created or changed here, and the
        // order of the assignments has no effect.
        this.rootView = rootView;
        this.alertTextView = alertTextView;
        this.appBotsLayout = appBotsLayout;
        this.appBotsTv = appBotsTv;
        this.avatarView = avatarView;
        this.btnClearHistory = btnClearHistory;
        this.channelAvatarPanel = channelAvatarPanel;
        this.channelAvatarView = channelAvatarView;
        this.channelEmailLayout = channelEmailLayout;
        this.channelEmailTv = channelEmailTv;
        this.chkAlertAvailable = chkAlertAvailable;
        this.chkBlockUser = chkBlockUser;
        this.chkMute = chkMute;
        this.chkNotification = chkNotification;
        this.chkUnreadCount = chkUnreadCount;
        this.cmcMeetingDetailLayout = cmcMeetingDetailLayout;
        this.cmcMeetingDetailPanel = cmcMeetingDetailPanel;
        this.deeplinkLayout = deeplinkLayout;
        this.deeplinkLayout2 = deeplinkLayout2;
        this.deeplinkPanelLayout = deeplinkPanelLayout;
        // deeplinkTextview and deeplinkTextview2 are adjacent TextView parameters. If the two were
        // swapped, either here or in bind's call, the compiler would not notice, and each field
        // would point at the other view.
        this.deeplinkTextview = deeplinkTextview;
        this.deeplinkTextview2 = deeplinkTextview2;
        this.descriptionInfoTv = descriptionInfoTv;
        this.descriptionLayout = descriptionLayout;
        this.descriptionLblTv = descriptionLblTv;
        this.e2eChatHintTxt = e2eChatHintTxt;
        this.folderBtn = folderBtn;
        this.groupDescriptionTextView = groupDescriptionTextView;
        this.groupInfoCategory = groupInfoCategory;
        this.groupInfoLayout = groupInfoLayout;
        this.groupNotificationInfoTv = groupNotificationInfoTv;
        this.groupTitleTextView = groupTitleTextView;
        this.imgDescriptionArrow = imgDescriptionArrow;
        this.imgNotificationArrow = imgNotificationArrow;
        this.imgSharedSpaceArrow = imgSharedSpaceArrow;
        this.imgTopicArrow = imgTopicArrow;
        this.inviteByLinkLayoutV2 = inviteByLinkLayoutV2;
        this.inviteByLinkV2 = inviteByLinkV2;
        this.inviteLinkOnboardingWindow = inviteLinkOnboardingWindow;
        this.layoutTxtClassifyLevel = layoutTxtClassifyLevel;
        this.lblGroupInfo = lblGroupInfo;
        this.lblSharedSpace = lblSharedSpace;
        this.membersCanNotInviteText = membersCanNotInviteText;
        this.membersCountLayout = membersCountLayout;
        this.membersCountTv = membersCountTv;
        this.membersInviteLayout = membersInviteLayout;
        this.membersInviteTv = membersInviteTv;
        this.mentionGroupsLayout = mentionGroupsLayout;
        this.mentionGroupsTv = mentionGroupsTv;
        this.mutePanel = mutePanel;
        this.notificationLayout = notificationLayout;
        this.notificationLblTv = notificationLblTv;
        this.oneChatInfoLayout = oneChatInfoLayout;
        this.oneChatInfoPanel = oneChatInfoPanel;
        this.oneChatInviteLayout = oneChatInviteLayout;
        this.oneChatInviteTv = oneChatInviteTv;
        this.oneChatOptionPanel = oneChatOptionPanel;
        this.optionBlockUser = optionBlockUser;
        this.optionCopyGroup = optionCopyGroup;
        this.optionGroupClassifyLevel = optionGroupClassifyLevel;
        this.optionMoreOptions = optionMoreOptions;
        this.optionNotification = optionNotification;
        this.optionPinHistory = optionPinHistory;
        this.optionShareDocs = optionShareDocs;
        this.optionShareFiles = optionShareFiles;
        this.optionShareImages = optionShareImages;
        this.optionShareWhiteboards = optionShareWhiteboards;
        this.optionStarredMessage = optionStarredMessage;
        this.optionTopic = optionTopic;
        this.panelActions = panelActions;
        this.panelActionsEmail = panelActionsEmail;
        this.panelAlertAvailable = panelAlertAvailable;
        this.panelMembers = panelMembers;
        this.panelMembersTitle = panelMembersTitle;
        this.panelMoreOptions = panelMoreOptions;
        this.panelShareFiles = panelShareFiles;
        this.qrImageButton = qrImageButton;
        // qrInviteDivider and qrInviteDivider2 are both plain View parameters next to each other,
        // so the same silent swap is possible here as with the other same-typed neighbours.
        this.qrInviteDivider = qrInviteDivider;
        this.qrInviteDivider2 = qrInviteDivider2;
        this.queueMembersLayout = queueMembersLayout;
        this.queueMembersTv = queueMembersTv;
        this.searchContentLayout = searchContentLayout;
        this.searchContentTv = searchContentTv;
        this.sharedSpace = sharedSpace;
        this.starredBtn = starredBtn;
        this.textbBlock = textbBlock;
        this.topBar = topBar;
        this.topicAndDescPanel = topicAndDescPanel;
        this.tvCmcMeetingDetail = tvCmcMeetingDetail;
        this.txtClassifyLevel = txtClassifyLevel;
        this.txtClearHistory = txtClearHistory;
        this.txtCopyGroup = txtCopyGroup;
        this.txtCustomMessage = txtCustomMessage;
        this.txtGroupDefaultClassifyLevel = txtGroupDefaultClassifyLevel;
        this.txtMoreOptions = txtMoreOptions;
        this.txtMute = txtMute;
        this.txtMuteDes = txtMuteDes;
        this.txtPinHistory = txtPinHistory;
        this.txtScreenName = txtScreenName;
        this.txtShareDocs = txtShareDocs;
        this.txtShareFiles = txtShareFiles;
        this.txtShareImages = txtShareImages;
        this.txtShareWhiteboards = txtShareWhiteboards;
        this.txtSharedSpace = txtSharedSpace;
        this.txtStarredMessage = txtStarredMessage;
        this.txtTopic = txtTopic;
        this.unreadAndNotification = unreadAndNotification;
        this.unreadLabel = unreadLabel;
        // unreadLayout is assigned last, matching its place as the last parameter and as the last
        // lookup in bind.
        this.unreadLayout = unreadLayout;
    }

    /**
     * Resolves all required children under view. It returns a binding only if every one of them
     * exists; otherwise it throws NullPointerException naming the first missing id. It inflates
     * nothing, so view must already be an inflated root that contains every id, and it must be a
     * LinearLayout for the final cast.
     */
    @NonNull
    public static ZmMmChatInfoBinding bind(@NonNull View view) {
        // id is reused for every lookup and is updated before each one. Once a check fails, no
        // later assignment runs, so at the throw id still holds the failed id. For example, if
        // both R.id.alertTextView and R.id.chkMute are absent, the method stops at the first check
        // and the message names only alertTextView.
        int id = R.id.alertTextView;
        // ViewBindings.findChildViewById returns null when it finds no view with this id under
        // view. Each following if checks for that null return, not for an exception.
        TextView alertTextView = (TextView) ViewBindings.findChildViewById(view, id);
        // Each successful check opens a nested block that holds the next lookup. This nesting
        // makes the method stop at the first missing view and skip every remaining lookup.
        if (alertTextView != null) {
            id = R.id.app_bots_layout;
            LinearLayout appBotsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (appBotsLayout != null) {
                id = R.id.app_bots_tv;
                TextView appBotsTv = (TextView) ViewBindings.findChildViewById(view, id);
                if (appBotsTv != null) {
                    id = R.id.avatarView;
                    // If the found view has the wrong class, the cast on this line throws
                    // ClassCastException before the null check runs. Type mismatches therefore
                    // never reach the missing-view message.
                    AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
                    if (avatarView != null) {
                        id = R.id.btnClearHistory;
                        LinearLayout btnClearHistory = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (btnClearHistory != null) {
                            id = R.id.channelAvatarPanel;
                            ZMSettingsCategory channelAvatarPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                            if (channelAvatarPanel != null) {
                                id = R.id.channelAvatarView;
                                AvatarView channelAvatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
                                if (channelAvatarView != null) {
                                    // Ids in this chain mix snake_case, such as
                                    // channel_email_layout, and camelCase, such as
                                    // channelAvatarView. Each R constant is spelled exactly as its
                                    // resource name, so these names cannot be made uniform without
                                    // changing the layout too.
                                    id = R.id.channel_email_layout;
                                    LinearLayout channelEmailLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (channelEmailLayout != null) {
                                        id = R.id.channel_email_tv;
                                        TextView channelEmailTv = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (channelEmailTv != null) {
                                            id = R.id.chkAlertAvailable;
                                            ZMCheckedTextView chkAlertAvailable = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                            if (chkAlertAvailable != null) {
                                                id = R.id.chkBlockUser;
                                                ZMCheckedTextView chkBlockUser = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                // The indentation stops deepening from here on, but
                                                // the nesting goes on. Each if still encloses every
                                                // later lookup and the final return, as the long run
                                                // of closing braces at the end shows.
                                                if (chkBlockUser != null) {
                                                id = R.id.chkMute;
                                                ZMCheckedTextView chkMute = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                if (chkMute != null) {
                                                id = R.id.chkNotification;
                                                ZMCheckedTextView chkNotification = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                if (chkNotification != null) {
                                                id = R.id.chkUnreadCount;
                                                ZMCheckedTextView chkUnreadCount = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                if (chkUnreadCount != null) {
                                                id = R.id.cmcMeetingDetailLayout;
                                                LinearLayout cmcMeetingDetailLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (cmcMeetingDetailLayout != null) {
                                                id = R.id.cmcMeetingDetailPanel;
                                                ZMSettingsCategory cmcMeetingDetailPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (cmcMeetingDetailPanel != null) {
                                                id = R.id.deeplink_layout;
                                                LinearLayout deeplinkLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (deeplinkLayout != null) {
                                                id = R.id.deeplink_layout2;
                                                LinearLayout deeplinkLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (deeplinkLayout2 != null) {
                                                id = R.id.deeplink_panel_layout;
                                                // The view is cast to ZMSettingsCategory even though
                                                // the id says deeplink_panel_layout. The cast
                                                // follows the declared field type, not the wording
                                                // of the id.
                                                ZMSettingsCategory deeplinkPanelLayout = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (deeplinkPanelLayout != null) {
                                                id = R.id.deeplink_textview;
                                                TextView deeplinkTextview = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (deeplinkTextview != null) {
                                                id = R.id.deeplink_textview2;
                                                TextView deeplinkTextview2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (deeplinkTextview2 != null) {
                                                id = R.id.description_info_tv;
                                                ZMSimpleEmojiTextView descriptionInfoTv = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                if (descriptionInfoTv != null) {
                                                id = R.id.description_layout;
                                                LinearLayout descriptionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (descriptionLayout != null) {
                                                id = R.id.description_lbl_tv;
                                                TextView descriptionLblTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (descriptionLblTv != null) {
                                                id = R.id.e2e_chat_hint_txt;
                                                TextView e2eChatHintTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (e2eChatHintTxt != null) {
                                                id = R.id.folderBtn;
                                                ZMPrismButton folderBtn = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                                if (folderBtn != null) {
                                                id = R.id.group_description_text_view;
                                                ZMSimpleEmojiTextView groupDescriptionTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                if (groupDescriptionTextView != null) {
                                                id = R.id.group_info_category;
                                                ZMSettingsCategory groupInfoCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (groupInfoCategory != null) {
                                                id = R.id.group_info_layout;
                                                // The only ConstraintLayout cast. Replacing this
                                                // element with another layout class in the XML would
                                                // make bind throw ClassCastException here.
                                                ConstraintLayout groupInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (groupInfoLayout != null) {
                                                id = R.id.group_notification_info_tv;
                                                TextView groupNotificationInfoTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (groupNotificationInfoTv != null) {
                                                id = R.id.group_title_text_view;
                                                ZMSimpleEmojiTextView groupTitleTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                if (groupTitleTextView != null) {
                                                id = R.id.imgDescriptionArrow;
                                                ImageView imgDescriptionArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imgDescriptionArrow != null) {
                                                id = R.id.imgNotificationArrow;
                                                ImageView imgNotificationArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imgNotificationArrow != null) {
                                                id = R.id.imgSharedSpaceArrow;
                                                ImageView imgSharedSpaceArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imgSharedSpaceArrow != null) {
                                                id = R.id.imgTopicArrow;
                                                ImageView imgTopicArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imgTopicArrow != null) {
                                                id = R.id.invite_by_link_layout_v2;
                                                LinearLayout inviteByLinkLayoutV2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (inviteByLinkLayoutV2 != null) {
                                                id = R.id.invite_by_link_v2;
                                                TextView inviteByLinkV2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (inviteByLinkV2 != null) {
                                                id = R.id.invite_link_onboarding_window;
                                                // Casts to the custom onboarding-window class. The
                                                // element under this id must be that class or a
                                                // subclass of it.
                                                MMChatInfoInviteLinkOnBoardingWindow inviteLinkOnboardingWindow = (MMChatInfoInviteLinkOnBoardingWindow) ViewBindings.findChildViewById(view, id);
                                                if (inviteLinkOnboardingWindow != null) {
                                                id = R.id.layout_txt_classify_level;
                                                LinearLayout layoutTxtClassifyLevel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (layoutTxtClassifyLevel != null) {
                                                id = R.id.lblGroupInfo;
                                                TextView lblGroupInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (lblGroupInfo != null) {
                                                id = R.id.lblSharedSpace;
                                                TextView lblSharedSpace = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (lblSharedSpace != null) {
                                                id = R.id.members_can_not_invite_text;
                                                TextView membersCanNotInviteText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (membersCanNotInviteText != null) {
                                                id = R.id.members_count_layout;
                                                LinearLayout membersCountLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (membersCountLayout != null) {
                                                id = R.id.members_count_tv;
                                                TextView membersCountTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (membersCountTv != null) {
                                                id = R.id.members_invite_layout;
                                                LinearLayout membersInviteLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (membersInviteLayout != null) {
                                                id = R.id.members_invite_tv;
                                                TextView membersInviteTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (membersInviteTv != null) {
                                                id = R.id.mention_groups_layout;
                                                LinearLayout mentionGroupsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (mentionGroupsLayout != null) {
                                                id = R.id.mention_groups_tv;
                                                TextView mentionGroupsTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (mentionGroupsTv != null) {
                                                id = R.id.mutePanel;
                                                LinearLayout mutePanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (mutePanel != null) {
                                                id = R.id.notification_layout;
                                                LinearLayout notificationLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (notificationLayout != null) {
                                                id = R.id.notification_lbl_tv;
                                                TextView notificationLblTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (notificationLblTv != null) {
                                                id = R.id.one_chat_info_layout;
                                                LinearLayout oneChatInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (oneChatInfoLayout != null) {
                                                id = R.id.one_chat_info_panel;
                                                ZMSettingsCategory oneChatInfoPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (oneChatInfoPanel != null) {
                                                id = R.id.one_chat_invite_layout;
                                                LinearLayout oneChatInviteLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (oneChatInviteLayout != null) {
                                                id = R.id.one_chat_invite_tv;
                                                TextView oneChatInviteTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (oneChatInviteTv != null) {
                                                id = R.id.one_chat_option_panel;
                                                ZMSettingsCategory oneChatOptionPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (oneChatOptionPanel != null) {
                                                // The twelve option lookups run one after another. A
                                                // layout missing R.id.optionShareFiles reports only
                                                // that id, even if optionShareImages through
                                                // optionTopic are missing as well, because the chain
                                                // stops at the first failure.
                                                id = R.id.optionBlockUser;
                                                LinearLayout optionBlockUser = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionBlockUser != null) {
                                                id = R.id.optionCopyGroup;
                                                LinearLayout optionCopyGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionCopyGroup != null) {
                                                id = R.id.optionGroupClassifyLevel;
                                                LinearLayout optionGroupClassifyLevel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionGroupClassifyLevel != null) {
                                                id = R.id.optionMoreOptions;
                                                LinearLayout optionMoreOptions = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionMoreOptions != null) {
                                                id = R.id.optionNotification;
                                                LinearLayout optionNotification = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionNotification != null) {
                                                id = R.id.optionPinHistory;
                                                LinearLayout optionPinHistory = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionPinHistory != null) {
                                                id = R.id.optionShareDocs;
                                                LinearLayout optionShareDocs = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionShareDocs != null) {
                                                id = R.id.optionShareFiles;
                                                LinearLayout optionShareFiles = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionShareFiles != null) {
                                                id = R.id.optionShareImages;
                                                LinearLayout optionShareImages = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionShareImages != null) {
                                                id = R.id.optionShareWhiteboards;
                                                LinearLayout optionShareWhiteboards = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionShareWhiteboards != null) {
                                                id = R.id.optionStarredMessage;
                                                LinearLayout optionStarredMessage = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionStarredMessage != null) {
                                                id = R.id.optionTopic;
                                                LinearLayout optionTopic = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionTopic != null) {
                                                // The four ZMSettingsCategory panels and their
                                                // related views, from panelActions to
                                                // panelShareFiles, are checked here. A failure
                                                // anywhere in this run means none of the qr, queue,
                                                // search or txt lookups further down are attempted.
                                                id = R.id.panelActions;
                                                ZMSettingsCategory panelActions = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (panelActions != null) {
                                                id = R.id.panelActionsEmail;
                                                TextView panelActionsEmail = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (panelActionsEmail != null) {
                                                id = R.id.panelAlertAvailable;
                                                LinearLayout panelAlertAvailable = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (panelAlertAvailable != null) {
                                                id = R.id.panelMembers;
                                                ZMSettingsCategory panelMembers = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (panelMembers != null) {
                                                id = R.id.panelMembersTitle;
                                                TextView panelMembersTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (panelMembersTitle != null) {
                                                id = R.id.panelMoreOptions;
                                                ZMSettingsCategory panelMoreOptions = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (panelMoreOptions != null) {
                                                id = R.id.panelShareFiles;
                                                ZMSettingsCategory panelShareFiles = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (panelShareFiles != null) {
                                                id = R.id.qr_image_button;
                                                ImageButton qrImageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                if (qrImageButton != null) {
                                                id = R.id.qr_invite_divider;
                                                // No cast here, because the field is a plain View.
                                                // Any element with R.id.qr_invite_divider passes
                                                // this step; only its absence makes it fail.
                                                View qrInviteDivider = ViewBindings.findChildViewById(view, id);
                                                if (qrInviteDivider != null) {
                                                id = R.id.qr_invite_divider2;
                                                // Like the previous step, this accepts any view
                                                // class under R.id.qr_invite_divider2 and fails only
                                                // when the id is missing.
                                                View qrInviteDivider2 = ViewBindings.findChildViewById(view, id);
                                                if (qrInviteDivider2 != null) {
                                                id = R.id.queue_members_layout;
                                                LinearLayout queueMembersLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (queueMembersLayout != null) {
                                                id = R.id.queue_members_tv;
                                                TextView queueMembersTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (queueMembersTv != null) {
                                                id = R.id.search_content_layout;
                                                LinearLayout searchContentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (searchContentLayout != null) {
                                                id = R.id.search_content_tv;
                                                TextView searchContentTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (searchContentTv != null) {
                                                id = R.id.sharedSpace;
                                                LinearLayout sharedSpace = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (sharedSpace != null) {
                                                id = R.id.starredBtn;
                                                ZMPrismButton starredBtn = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                                if (starredBtn != null) {
                                                id = R.id.textbBlock;
                                                TextView textbBlock = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textbBlock != null) {
                                                id = R.id.topBar;
                                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                if (topBar != null) {
                                                id = R.id.topic_and_desc_panel;
                                                ZMSettingsCategory topicAndDescPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (topicAndDescPanel != null) {
                                                id = R.id.tvCmcMeetingDetail;
                                                TextView tvCmcMeetingDetail = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvCmcMeetingDetail != null) {
                                                id = R.id.txt_classify_level;
                                                TextView txtClassifyLevel = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtClassifyLevel != null) {
                                                id = R.id.txtClearHistory;
                                                TextView txtClearHistory = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtClearHistory != null) {
                                                id = R.id.txtCopyGroup;
                                                TextView txtCopyGroup = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtCopyGroup != null) {
                                                id = R.id.txtCustomMessage;
                                                ZMSimpleEmojiTextView txtCustomMessage = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtCustomMessage != null) {
                                                id = R.id.txt_group_default_classify_level;
                                                TextView txtGroupDefaultClassifyLevel = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtGroupDefaultClassifyLevel != null) {
                                                id = R.id.txtMoreOptions;
                                                TextView txtMoreOptions = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtMoreOptions != null) {
                                                id = R.id.txtMute;
                                                TextView txtMute = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtMute != null) {
                                                id = R.id.txtMuteDes;
                                                TextView txtMuteDes = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtMuteDes != null) {
                                                id = R.id.txtPinHistory;
                                                TextView txtPinHistory = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtPinHistory != null) {
                                                id = R.id.txtScreenName;
                                                ZMSimpleEmojiTextView txtScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtScreenName != null) {
                                                // The txtShare TextViews are found in the order
                                                // Docs, Files, Images, Whiteboards, matching the
                                                // option LinearLayouts with the same suffixes found
                                                // earlier. The pairing exists only in the names;
                                                // nothing in this class links the two groups.
                                                id = R.id.txtShareDocs;
                                                TextView txtShareDocs = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtShareDocs != null) {
                                                id = R.id.txtShareFiles;
                                                TextView txtShareFiles = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtShareFiles != null) {
                                                id = R.id.txtShareImages;
                                                TextView txtShareImages = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtShareImages != null) {
                                                id = R.id.txtShareWhiteboards;
                                                TextView txtShareWhiteboards = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtShareWhiteboards != null) {
                                                id = R.id.txtSharedSpace;
                                                ZMSimpleEmojiTextView txtSharedSpace = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtSharedSpace != null) {
                                                id = R.id.txtStarredMessage;
                                                TextView txtStarredMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtStarredMessage != null) {
                                                id = R.id.txtTopic;
                                                ZMSimpleEmojiTextView txtTopic = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtTopic != null) {
                                                id = R.id.unread_and_notification;
                                                ZMSettingsCategory unreadAndNotification = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (unreadAndNotification != null) {
                                                id = R.id.unreadLabel;
                                                TextView unreadLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (unreadLabel != null) {
                                                id = R.id.unread_layout;
                                                // This is the last lookup. Reaching its true branch
                                                // means every required id was found under view.
                                                LinearLayout unreadLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (unreadLayout != null) {
                                                // The only place where an instance is created. The
                                                // cast of view to LinearLayout runs only after every
                                                // lookup has succeeded, so a root of another type
                                                // passes all the lookups and then fails here with
                                                // ClassCastException rather than the missing-view
                                                // exception. The argument order must match the
                                                // constructor's parameters.
                                                return new ZmMmChatInfoBinding((LinearLayout) view, alertTextView, appBotsLayout, appBotsTv, avatarView, btnClearHistory, channelAvatarPanel, channelAvatarView, channelEmailLayout, channelEmailTv, chkAlertAvailable, chkBlockUser, chkMute, chkNotification, chkUnreadCount, cmcMeetingDetailLayout, cmcMeetingDetailPanel, deeplinkLayout, deeplinkLayout2, deeplinkPanelLayout, deeplinkTextview, deeplinkTextview2, descriptionInfoTv, descriptionLayout, descriptionLblTv, e2eChatHintTxt, folderBtn, groupDescriptionTextView, groupInfoCategory, groupInfoLayout, groupNotificationInfoTv, groupTitleTextView, imgDescriptionArrow, imgNotificationArrow, imgSharedSpaceArrow, imgTopicArrow, inviteByLinkLayoutV2, inviteByLinkV2, inviteLinkOnboardingWindow, layoutTxtClassifyLevel, lblGroupInfo, lblSharedSpace, membersCanNotInviteText, membersCountLayout, membersCountTv, membersInviteLayout, membersInviteTv, mentionGroupsLayout, mentionGroupsTv, mutePanel, notificationLayout, notificationLblTv, oneChatInfoLayout, oneChatInfoPanel, oneChatInviteLayout, oneChatInviteTv, oneChatOptionPanel, optionBlockUser, optionCopyGroup, optionGroupClassifyLevel, optionMoreOptions, optionNotification, optionPinHistory, optionShareDocs, optionShareFiles, optionShareImages, optionShareWhiteboards, optionStarredMessage, optionTopic, panelActions, panelActionsEmail, panelAlertAvailable, panelMembers, panelMembersTitle, panelMoreOptions, panelShareFiles, qrImageButton, qrInviteDivider, qrInviteDivider2, queueMembersLayout, queueMembersTv, searchContentLayout, searchContentTv, sharedSpace, starredBtn, textbBlock, topBar, topicAndDescPanel, tvCmcMeetingDetail, txtClassifyLevel, txtClearHistory, txtCopyGroup, txtCustomMessage, txtGroupDefaultClassifyLevel, txtMoreOptions, txtMute, txtMuteDes, txtPinHistory, txtScreenName, txtShareDocs, txtShareFiles, txtShareImages, txtShareWhiteboards, txtSharedSpace, txtStarredMessage, txtTopic, unreadAndNotification, unreadLabel, unreadLayout);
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
                }
            }
        }
        // Reached only when some lookup returned null, because the only return sits inside every
        // check. getResourceName turns the numeric id into its resource name for the message. For
        // example, a missing R.id.unread_layout gives a message ending in the
        // package:id/unread_layout form, which a maintainer can search for in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
