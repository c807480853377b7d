/*
 * Builds and drives the "more actions" bottom sheet shown during a conference. setData rebuilds
 * the menu from scratch out of conference, user, audio, video, sharing and SDK state, and gives
 * each ZmMenuItem an integer action id. onActionClick maps those same ids back to dialogs,
 * activities or conference calls, so the ids used in both places must stay in step. Observers
 * registered in onViewCreated and removed in onDestroyView rebuild the menu or relabel single
 * items when the conference state changes. Subclasses supply the log tag, a set of extra-item
 * hooks and no-op callbacks. Permission, raise-hand and emoji-reaction results close the sheet.
 */
package com.belrozo.videobox.conference.ui.bottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.InMeetingSettingsActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZmUiTrackHelper;
import com.belrozo.videobox.adapter.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.LiveStreamChannelItem;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.datahelper.ConfMultiInstStorageManagerForJava;
import com.belrozo.videobox.confapp.meeting.moreactionhelper.ZmMoreActionMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.reaction.DynamicEmojiHelper;
import com.belrozo.videobox.confapp.meeting.reaction.ReactionHelper;
import com.belrozo.videobox.confapp.meeting.reaction.ZmBaseEmojiReactionSendingPanel;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.videoeffects.VideoEffectsHelper;
import com.belrozo.videobox.config.StatisticConfig;
import com.belrozo.videobox.conference.helper.CaptionTranslationHelper;
import com.belrozo.videobox.conference.helper.ConfModeHelper;
import com.belrozo.videobox.conference.helper.ConfStateHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ConfUICmdKey;
import com.belrozo.videobox.conference.model.message.ConfUICmdMessage;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.module.ConfModuleMgr;
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr;
import com.belrozo.videobox.conference.multiinst.emoji.EmojiMultiInstHelper;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.state.ConfUIStateMgr;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.conference.ui.dialog.ZmNewAlertConnectAudioDialog;
import com.belrozo.videobox.conference.ui.dialog.ZmNewGRMoveConfirmDialog;
import com.belrozo.videobox.conference.ui.dialog.ZmNewHostKeyEnterDialog;
import com.belrozo.videobox.conference.ui.statistic.ZmStatisticActionSheet;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelMgr;
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl;
import com.belrozo.videobox.conference.viewmodel.livedata.AnnotationLiveDataImpl;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.ShareStateViewModel;
import com.belrozo.videobox.dialog.ConfirmStartEnhanceMultiShareDialog;
import com.belrozo.videobox.dialog.ConfirmStartFocusModeDialog;
import com.belrozo.videobox.dialog.OriginalSoundEnablePromptDialog;
import com.belrozo.videobox.fragment.LoginAsHostAlertDialog;
import com.belrozo.videobox.fragment.ZmBaseClientActionSheet;
import com.belrozo.videobox.medeaStream.ZmMediaStreamFragment;
import com.belrozo.videobox.monitorlog.MonitorLogHelper;
import com.belrozo.videobox.sdk.SDKDimensionHelper;
import com.belrozo.videobox.sdk.SdkCustomizeHelper;
import com.belrozo.videobox.sidecar.SidecarHelper;
import com.belrozo.videobox.util.EventTrackHelper;
import com.belrozo.videobox.utils.meeting.MeetingStateHelper;
import com.belrozo.videobox.utils.meeting.OriginalSoundHelper;
import com.belrozo.videobox.utils.meeting.RaiseHandHelper;
import com.belrozo.videobox.view.ExtendMeetingActivityBottomSheet;
import com.belrozo.videobox.view.LanguageInterpretationDialog;
import com.belrozo.videobox.zr.ZmPairRoomActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import us.zoom.common.setting.audio.AudioProfileResult;
import us.zoom.common.setting.audio.AudioSettingHelper;
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipCommand;
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipsID;
import us.zoom.component.sdk.meetingsdk.MeetingSdk;
import us.zoom.component.sdk.meetingsdk.utils.ShareTypeConverter;
import us.zoom.core.event.EventAction;
import us.zoom.core.event.EventUi;
import us.zoom.core.helper.Logger2;
import us.zoom.feature.shareout.ShareOutHolder;
import us.zoom.feature.videoeffects.VideoEffectsFeature;
import us.zoom.hybrid.safeweb.core.SafeWebSupport;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.CrashReporter;
import us.zoom.libtools.utils.DensityUtils;
import us.zoom.libtools.utils.ScreenSharePermissionUtils;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.module.data.model.PollingState;
import us.zoom.module.data.types.ZmZappMsgType;
import us.zoom.share.base.ShareBaseContext;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.model.ZmMenuItem;
import us.zoom.uicommon.utils.ZmPermissionUIUtils;
import us.zoom.uicommon.widget.ToastHelper;
import us.zoom.videomeetings.R;

/**
 * Abstract base for the sheet; subclasses add items by overriding the create*ExtraItem hooks and
 * react to rebuilds through onMyselfUpdated and onItemsRefreshed.
 */
public abstract class ZmBaseMoreActionSheet extends ZmBaseClientActionSheet implements ZmBaseEmojiReactionSendingPanel.OnSelectListener {
    /**
     * Holds every conf-command, live-data, UI-command and notice observer added by the observe*
     * methods, so onDestroyView can drop them all with one unregisterAll call.
     */
    protected AddOrRemoveConfLiveDataImpl uiCmdRegistry = new AddOrRemoveConfLiveDataImpl();
    protected AnnotationLiveDataImpl annotationLiveData = new AnnotationLiveDataImpl();
    /**
     * Filled by loadYoutubeChannels during setData, then read by setData to pick a live-stream
     * item and by addYoutubeLiveItem when the arrow item expands. It stays null until the first
     * load that has a Context.
     */
    private List<LiveStreamChannelItem> liveStreamItems;
    /**
     * Sends the plain and non-verbal emoji reactions when neither dynamic nor bullet emoji mode
     * takes the selection.
     */
    private final ReactionHelper reactionHelper = new ReactionHelper();

    /**
     * Tag used for the click log written at the start of onActionClick.
     */
    public abstract String getLogTag();

    public abstract boolean canShowSheet();

    public void onMeetingStateUpdated(@NonNull Context context, @NonNull IDefaultConfContext defaultConfContext, @NonNull IDefaultConfStatus defaultConfStatus, @NonNull CmmUser myself, int meetingStatus) {
    }

    /**
     * Called when the action 37 item (end all BO) is tapped; the subclass decides what follows.
     */
    public abstract void onPrepareMenuItems();

    /**
     * No-op hook called partway through setData, after the built-in items are collected and before
     * the second to fifth extra items are appended.
     */
    public void onItemsRefreshed() {
    }

    @Override
    public int getExtraHeight() {
        return 0;
    }

    /**
     * Extra-item hooks return null here, and setData skips null results. This first one is
     * inserted after the poll item and before Q&A; the later hooks are appended after the 3D
     * avatar items.
     */
    @Nullable
    public ZmMenuItem createFirstExtraItem(Context context, int textColor) {
        return null;
    }

    @Nullable
    public ZmMenuItem createSecondExtraItem(Context context, int textColor) {
        return null;
    }

    @Nullable
    public ZmMenuItem createThirdExtraItem(Context context, int textColor) {
        return null;
    }

    @Nullable
    public ZmMenuItem createFourthExtraItem(Context context, int textColor) {
        return null;
    }

    @Nullable
    public ZmMenuItem createFifthExtraItem(Context context, int textColor) {
        return null;
    }

    /**
     * Clears the adapter and then fills it again, so a call that fails any guard (no adapter,
     * conference not connected, no myself user, context, status or current audio object) leaves
     * the menu empty instead of stale. Items go into a local list in a fixed order and are
     * appended in one addAll call at the end. Each action id chosen here must have a matching case
     * in onActionClick.
     */
    @Override
    public void setData(@NonNull Context context) {
        if (this.mMenuAdapter != null) {
            this.mMenuAdapter.setData(null);
            // The setData(null) above runs before this check, so a disconnected conference still
            // ends up with a cleared menu.
            if (ConfInstanceMgr.getInstance().getConfInst().isConfConnected()) {
                CmmUser myself = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getMyself();
                if (myself != null) {
                    IDefaultConfContext confContext = ConfInstanceMgr.getInstance().getConfContext();
                    if (confContext != null) {
                        IDefaultConfStatus confStatus = ConfInstanceMgr.getInstance().getConfStatus();
                        if (confStatus != null) {
                            // Nothing is listed when there is no current audio object, even though
                            // several items do not use audio.
                            if (ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj() != null) {
                                List<ZmMenuItem> list = new ArrayList<>();
                                // When the statistic panel is enabled, its item (action 110) goes
                                // in first and reuses the record drawable.
                                boolean bMeeting = StatisticConfig.isStatisticPanelEnabled();
                                int i = R.drawable.zm_btn_bottom_record;
                                if (bMeeting) {
                                    list.add(new ZmMenuItem("Statistical panel", 110, false, i));
                                }
                                int normalColor = context.getResources().getColor(R.color.zm_v2_txt_primary);
                                // While in GR this flag hides the interpretation item and is
                                // passed to the live-on and focus-mode visibility checks.
                                boolean isDisableClose = GRMgr.getInstance().isInGR();
                                if (ZmMoreActionMultiInstHelper.getInstance().isResourcesButtonVisible()) {
                                    list.add(new ZmMenuItem(context.getString(R.string.zm_title_sidecar_resource_355714), 105, true, R.drawable.zm_menu_sidecar_resources_599048, normalColor));
                                }
                                // Both calls run before addAll, and addClaimHostItem writes
                                // straight to the adapter through updateAction, not through the
                                // local list.
                                onMyselfUpdated(myself);
                                addClaimHostItem(context, myself, confStatus);
                                if (ZmMoreActionMultiInstHelper.getInstance().isCanShowEndAllBOPanel() && !MeetingStateHelper.isEndAllBORestricted()) {
                                    list.add(new ZmMenuItem(context.getString(R.string.zm_bo_btn_end_all_bo_331718), 37, context.getResources().getColor(R.color.zm_v2_txt_desctructive)));
                                }
                                // In limited mode this flag drives the security item and hides the
                                // interpretation, pair-with-room and meeting-settings items.
                                boolean canShowSecurityBtn = ConfModeHelper.isInLimitedMode();
                                if (ZmMoreActionMultiInstHelper.getInstance().isSecurityPanelVisible(canShowSecurityBtn, myself)) {
                                    list.add(new ZmMenuItem(context.getString(R.string.zm_title_setting_security_725380), 39, normalColor));
                                }
                                // One of three extend items is chosen. The limit is in minutes and
                                // the elapsed time in seconds, hence the ×60: with a 40-minute
                                // limit, 2400 s or more gives 128. Below that, an already extended
                                // meeting gives 127 (cancel) and otherwise 126 (extend).
                                if (ZmMoreActionMultiInstHelper.getInstance().isExtendMeetingPanelVisible()) {
                                    // Uses >=, so elapsed time exactly at the limit already shows
                                    // the limit-reached item.
                                    if (confStatus.getFreeMeetingElapsedTimeInSecs() >= ConfStateHelper.getFreeMeetingLimitMinutes() * 60L) {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_basic_plus_meeting_extend_bottom_sheet_528114), 128, normalColor));
                                    } else if (confStatus.isMeetingAlreadyExtend()) {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_basic_plus_cancel_extend_bottom_sheet_528114), 127, normalColor));
                                    } else {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_basic_plus_extend_meeting_bottom_sheet_text_528114), 126, normalColor));
                                    }
                                }
                                // A missing polling state counts as no result and not a quiz.
                                if (ZmMoreActionMultiInstHelper.getInstance().isPollButtonVisible()) {
                                    boolean hasPollResult = false;
                                    boolean isQuiz = false;
                                    PollingState dataModel = MeetingStateHelper.getPollingState();
                                    if (dataModel != null) {
                                        hasPollResult = dataModel.hasResult();
                                        isQuiz = dataModel.isQuiz();
                                    }
                                    // Label priority: a result, when present, shows the
                                    // quiz-result or poll-result text. With no result, advanced
                                    // polling shows the quiz label. Otherwise the plain polling
                                    // label is used. All variants share action 60.
                                    int clickId = R.string.zm_msg_polling_233656;
                                    if (hasPollResult) {
                                        clickId = isQuiz ? R.string.zm_msg_polling_quiz_result_233656 : R.string.zm_msg_polling_result_233656;
                                    } else if (confContext.isSupportAdvancedPollEnabled()) {
                                        clickId = R.string.zm_msg_polling_quize_233656;
                                    }
                                    list.add(new ZmMenuItem(context.getString(clickId), 60, normalColor));
                                }
                                // The subclass's first extra item sits between the poll and Q&A
                                // items.
                                ZmMenuItem extraItem = createFirstExtraItem(context, normalColor);
                                if (extraItem != null) {
                                    list.add(extraItem);
                                }
                                if (ZmMoreActionMultiInstHelper.getInstance().isQAPanelVisible()) {
                                    String qaStr = context.getString(R.string.zm_btn_qa);
                                    list.add(new ZmMenuItem(qaStr, 66, normalColor));
                                }
                                // Media stream (action 159) needs the feature enabled, a
                                // restriction-free conference, and either SafeWebSupport reporting
                                // support or a WebView version above 69.
                                if (ConfStateHelper.isMediaStreamEnabled() && (SafeWebSupport.isSupported(context) || SafeWebSupport.getWebViewVersion(context) > 69) && !ConfInstanceMgr.getInstance().isRestrictedConf()) {
                                    String qaStr2 = context.getString(R.string.zm_real_time_media_stream_689441);
                                    list.add(new ZmMenuItem(qaStr2, 159, normalColor));
                                }
                                // The label and action track the current bullet-emoji view:
                                // visible gives the hide label with 65, hidden gives the show
                                // label with 64; onActionClick sends both to toggleBulletEmoji.
                                if (ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow()) {
                                    boolean isShow = ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isShowBulletEmojiView();
                                    list.add(new ZmMenuItem(context.getString(isShow ? R.string.zm_title_setting_hide_reactions_332639 : R.string.zm_title_setting_show_reactions_332639), isShow ? 65 : 64, normalColor));
                                }
                                // Interpretation needs an unrestricted user, no GR and no limited
                                // mode.
                                if (!ConfStateHelper.isRestrictedUser() && !isDisableClose && !canShowSecurityBtn) {
                                    InterpretationMgr interpretationMgr = ConfInstanceMgr.getInstance().getConfInst().getInterpretationObj();
                                    // Shown when spoken interpretation is available and this user
                                    // is not an interpreter, or when sign interpretation is
                                    // available.
                                    if ((MeetingStateHelper.isInterpretationAvailable(interpretationMgr) && !interpretationMgr.isInterpreter()) || MeetingStateHelper.isSignInterpretationAvailable(ConfInstanceMgr.getInstance().getConfInst().getSignInterpretationObj())) {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_lbl_interpretation_330759), 41, normalColor));
                                    }
                                }
                                if (OriginalSoundHelper.isAvailable()) {
                                    if (OriginalSoundHelper.isEnabled()) {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_lbl_disable_original_sound_145354), 42, normalColor));
                                    } else {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_lbl_enable_original_sound_145354), 56, normalColor));
                                    }
                                }
                                if (ZmMoreActionMultiInstHelper.getInstance().getDefaultSetting().isCanShowClaimHostPanel()) {
                                    list.add(new ZmMenuItem(context.getString(R.string.zm_btn_reclaim_host), 45, normalColor));
                                }
                                if (CaptionTranslationHelper.isTranslationSettingsAvailable()) {
                                    list.add(new ZmMenuItem(context.getString(R.string.zm_caption_translations_setting_877437), 170, normalColor));
                                }
                                if (ZmMoreActionMultiInstHelper.getInstance().isCanShowMeetingSettingPanel(canShowSecurityBtn)) {
                                    list.add(new ZmMenuItem(context.getString(ZmConfMultiInstHelper.getInstance().getDefaultSetting().isWebinar() ? R.string.zm_title_setting_webniar_147675 : R.string.zm_title_setting_meeting), 49, normalColor));
                                }
                                if (!canShowSecurityBtn && MeetingStateHelper.canPairWithZoomRoom()) {
                                    list.add(new ZmMenuItem(context.getString(R.string.zm_title_setting_pair_with_zr_862361), 108, normalColor));
                                }
                                // The PAI toggle appears only for audio profile 4; 165 turns PAI
                                // off and 166 turns it on.
                                AudioProfileResult audioProfile = AudioSettingHelper.getInstance().getAudioProfile();
                                if (audioProfile != null && audioProfile.getProfile() == 4) {
                                    if (AudioSettingHelper.getInstance().isPaiEnabled()) {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_title_setting_pai_disable_804096), 165, normalColor));
                                    } else {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_title_setting_pai_enable_804096), 166, normalColor));
                                    }
                                }
                                // The effects item (action 50) needs at least one feature tag, a
                                // meeting that is not view-only, at least one camera, an
                                // unrestricted user and video that is not restricted.
                                List<String> videoEffectsFeature = VideoEffectsFeature.INSTANCE.getFeatureTags();
                                if (videoEffectsFeature.size() > 0 && !ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting() && ZMCameraMgr.getNumberOfCameras() > 0 && !ConfStateHelper.isRestrictedUser() && !ConfStateHelper.isVideoRestricted()) {
                                    list.add(new ZmMenuItem(context.getString(R.string.zm_title_setting_vb_and_effects_327545), 50, normalColor));
                                }
                                // The 3D avatar item repeats most of the effects checks and adds:
                                // the avatar feature tag, feature 16 not disabled, avatar support,
                                // and no share-out in progress. Shown gives hide (68), hidden
                                // gives show (67).
                                if (videoEffectsFeature.contains("feature_tag_3d_avatar") && !MeetingStateHelper.isFeatureDisabled(16) && ZmVideoMultiInstHelper.isAvatarSupported() && !ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting() && !ConfStateHelper.isRestrictedUser() && !ConfStateHelper.isVideoRestricted() && !ShareOutHolder.INSTANCE.getDi().getShareOutState().isSharingOut()) {
                                    if (ZmVideoMultiInstHelper.isAvatarShown()) {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_title_setting_hide_3d_avatar_371962), 68, normalColor));
                                    } else {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_title_setting_show_3d_avatar_371962), 67, normalColor));
                                    }
                                }
                                // Runs before the later extra hooks and before addAll, so the
                                // adapter does not yet contain this rebuild's list at this point.
                                onItemsRefreshed();
                                ZmMenuItem secondExtraItem = createSecondExtraItem(context, normalColor);
                                if (secondExtraItem != null) {
                                    list.add(secondExtraItem);
                                }
                                ZmMenuItem thirdExtraItem = createFourthExtraItem(context, normalColor);
                                if (thirdExtraItem != null) {
                                    list.add(thirdExtraItem);
                                }
                                ZmMenuItem fourthExtraItem = createThirdExtraItem(context, normalColor);
                                if (fourthExtraItem != null) {
                                    list.add(fourthExtraItem);
                                }
                                ZmMenuItem fifthExtraItem = createFifthExtraItem(context, normalColor);
                                if (fifthExtraItem != null) {
                                    list.add(fifthExtraItem);
                                }
                                // The lobby live-stream item always uses action 94; only its label
                                // changes with isLobbyStart. updateLiveStreamItemLabel later swaps
                                // it in place.
                                if (ZmMoreActionMultiInstHelper.getInstance().isCanShowLiveStreamPanel()) {
                                    String zoomString = MeetingStateHelper.getZoomEventsName();
                                    list.add(confStatus.isLobbyStart() ? new ZmMenuItem(context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_stop_377018, zoomString), 94, normalColor) : new ZmMenuItem(context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_start_377018, zoomString), 94, normalColor));
                                }
                                // loadYoutubeChannels refreshes liveStreamItems here whether or
                                // not isLiveChannelPanelEnabled lets an item through.
                                if (ZmMoreActionMultiInstHelper.getInstance().isCanShowLiveOnPanel(isDisableClose, canShowSecurityBtn)) {
                                    loadYoutubeChannels(confStatus);
                                    if (isLiveChannelPanelEnabled()) {
                                        // With at most one channel, a direct item (52) is added
                                        // that carries the channel key as extra data for
                                        // startLiveStream. Otherwise an expandable item (51) is
                                        // added, and toggleArrowItem opens or closes it.
                                        if (this.liveStreamItems == null || this.liveStreamItems.size() <= 1) {
                                            list.add(new ZmMenuItem(context.getString(R.string.zm_youtube_live_title_179218), 52, context.getString(R.string.zm_youtube_live_key), normalColor));
                                        } else {
                                            list.add(new ZmMenuItem(context.getString(R.string.zm_lbl_live_stream_option_189037), 51, normalColor));
                                        }
                                    }
                                }
                                // Focus mode shows stop (58, destructive colour) while on and
                                // start (57) while off; both go to toggleFocusMode.
                                boolean isFocusRestricted = ConfStateHelper.isFocusModeRestricted();
                                if (ZmMoreActionMultiInstHelper.getInstance().isCanShowFocsModePanel(isDisableClose, isFocusRestricted)) {
                                    if (ZmVideoMultiInstHelper.isFocusModeOn()) {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_title_setting_stop_focus_mode_271449), 58, context.getResources().getColor(R.color.zm_v2_txt_desctructive)));
                                    } else {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_title_setting_focus_mode_271449), 57, normalColor));
                                    }
                                }
                                // Proctoring mode likewise shows stop (125) while started and
                                // start (124) otherwise; both go to toggleProctoringMode.
                                if (ZmMoreActionMultiInstHelper.getInstance().canShowProctoringModePanel()) {
                                    if (ZmConfMultiInstHelper.getInstance().isProctoringModeStarted()) {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_enhanced_multi_share_btn_stop_660138), 125, context.getResources().getColor(R.color.zm_v2_txt_desctructive)));
                                    } else {
                                        list.add(new ZmMenuItem(context.getString(R.string.zm_enhanced_multi_share_btn_start_660138), 124, normalColor));
                                    }
                                }
                                if (isDisconnectAudioItemVisible()) {
                                    list.add(new ZmMenuItem(context.getString(R.string.zm_mi_disconnect_audio), 38, context.getResources().getColor(R.color.zm_v2_txt_desctructive)));
                                }
                                // The SDK custom menu item (62232) comes last and needs both the
                                // UI config to leave it visible and the SDK customisation to
                                // enable it.
                                if (!ShareBaseContext.INSTANCE.getDi().getUiConfig().isCustomMenuHidden() && SdkCustomizeHelper.getInstance().isCustomMenuEnabled()) {
                                    list.add(new ZmMenuItem(SDKDimensionHelper.getInstance().getCustomMenuTitle(context), 62232, normalColor));
                                }
                                // getItemCount includes any item that addClaimHostItem placed
                                // through updateAction, so that item alone keeps the no-options
                                // tip from showing.
                                this.mMenuAdapter.addAll(list);
                                // An empty menu dispatches a meeting tip on the current conference
                                // instance's command key, but only when the host activity is a
                                // ZMActivity.
                                if (this.mMenuAdapter.getItemCount() <= 0) {
                                    FragmentActivity activity = getActivity();
                                    if (activity instanceof ZMActivity) {
                                        String tipText = ((ZMActivity) activity).getString(R.string.zm_tip_more_no_option_548972);
                                        ConfUIStateMgr.getInstance().getCmdDispatcher().dispatch(new ConfUICmdMessage(new ConfUICmdKey(ConfInstanceMgr.getInstance().getConfInstType(), ZmConfUICmdType.ON_SHOW_MEETING_TIP), new MeetingTipCommand.Show(MeetingTipsID.TIP_MORE_NO_OPTIONS, tipText)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With no status or no host present, the host-key dialog opens. When a host is present the
     * menu is rebuilt, and addClaimHostItem then leaves out the claim item.
     */
    public void requestHostKey(@NonNull ZMActivity zmActivity) {
        IDefaultConfStatus confStatus = ConfInstanceMgr.getInstance().getConfStatus();
        if (confStatus == null || !confStatus.hasHostinMeeting()) {
            ZmNewHostKeyEnterDialog.show(zmActivity.getSupportFragmentManager(), MeetingStateHelper.getHostKeyEnterArgs(), ZmNewHostKeyEnterDialog.class.getName());
        } else {
            setData(zmActivity);
        }
    }

    private boolean canShowStatusItem(IDefaultConfStatus status) {
        return false;
    }

    /**
     * Returns true at once when there is no activity, no adapter or the data is not a ZmMenuItem.
     * Otherwise it returns bRet, which stays true unless the chosen case sets it. Several branches
     * cast the activity to ZMActivity without checking.
     */
    @Override
    @SuppressLint({"UnsafeCast"})
    public boolean onActionClick(@NonNull Object data) {
        FragmentActivity activity = getActivity();
        boolean bRet = true;
        if (activity == null || this.mMenuAdapter == null) {
            return true;
        }
        if (!(data instanceof ZmMenuItem)) {
            return true;
        }
        ZmMenuItem item = (ZmMenuItem) data;
        String logTag = getLogTag();
        StringBuilder sb = new StringBuilder();
        sb.append("onClick: item : ");
        sb.append(item.getAction());
        Logger2.info(logTag, sb.toString(), new Object[0]);
        // Each case id matches one assigned in setData, addClaimHostItem,
        // updateLiveStreamItemLabel or addYoutubeLiveItem. Paired ids (42/56, 57/58, 64/65, 67/68,
        // 124/125) are the two states of one toggle and share a handler.
        switch (item.getAction()) {
            case 37:
                onPrepareMenuItems();
                break;
            case 38:
                MonitorLogHelper.logDisconnectAudio();
                ConfModuleMgr.getInstance().getAudioModule().disconnectAudio();
                break;
            case 39:
                // Security (39) and meeting settings (49) open the same settings activity, with
                // argument 1 for security and 0 for settings.
                InMeetingSettingsActivity.show((ZMActivity) activity, 1);
                break;
            case 41:
                LanguageInterpretationDialog.show((ZMActivity) activity);
                break;
            // Both original-sound labels lead to the same toggle, which reads the current state
            // itself.
            case 42:
            case 56:
                toggleOriginalSound((ZMActivity) activity);
                break;
            case 43:
                requestLoginAsHost((ZMActivity) activity);
                break;
            case 44:
                requestHostKey((ZMActivity) activity);
                break;
            case 45:
                MeetingStateHelper.reclaimHost();
                break;
            case 49:
                InMeetingSettingsActivity.show((ZMActivity) activity, 0);
                break;
            case 50:
                // requestCameraPermission always returns false and dismisses the sheet itself once
                // it opens the effects page.
                bRet = requestCameraPermission();
                break;
            // Expanding or collapsing the arrow item returns false, unlike most actions.
            case 51:
                toggleArrowItem(item);
                bRet = false;
                break;
            // The direct live-stream item also logs a track event; actions 53 to 55 start a stream
            // without it. Each passes the channel key stored as the item's extra data.
            case 52:
                bRet = startLiveStream(getStringItemValue(item));
                ZmUiTrackHelper.trackEvent(172, 144, 54);
                break;
            case 53:
            case 54:
            case 55:
                bRet = startLiveStream(getStringItemValue(item));
                break;
            case 57:
            case 58:
                toggleFocusMode((ZMActivity) activity);
                break;
            case 60:
                MeetingStateHelper.showPolling();
                break;
            case 64:
            case 65:
                toggleBulletEmoji((ZMActivity) activity);
                break;
            case 66:
                MeetingStateHelper.showQA();
                break;
            case 67:
            case 68:
                toggleVirtualAvatar((ZMActivity) activity);
                break;
            case 94:
                switchLobby();
                break;
            case 105:
                SidecarHelper.openResource(activity, ZmZappMsgType.EXT_SIDECAR_RESOURCE_URL.name());
                break;
            // Stores whether video was on, or stopped for a switch, before pairing, then opens the
            // pairing screen.
            case 108:
                ConfMultiInstStorageManagerForJava.getSharedStorage().setVideoOnBeforePairZR(ZmVideoMultiInstHelper.isVideoOn() || ConfMultiInstStorageManagerForJava.getSharedStorage().isVideoStoppedForSwitchCase());
                ZmPairRoomActivity.showInMeeting((ZMActivity) getActivity());
                break;
            case 110:
                ZmStatisticActionSheet.show(getFragmentManager());
                break;
            case 124:
            case 125:
                toggleProctoringMode((ZMActivity) activity);
                break;
            // 126 extends, 127 cancels the extension and 128 handles the reached limit, matching
            // the three labels chosen in setData. Each passes its own mode value and 0L.
            case 126:
                ExtendMeetingActivityBottomSheet.show(((ZMActivity) activity).getSupportFragmentManager(), 6, 0L);
                break;
            case 127:
                ExtendMeetingActivityBottomSheet.show(((ZMActivity) activity).getSupportFragmentManager(), 4, 0L);
                break;
            case 128:
                ExtendMeetingActivityBottomSheet.show(((ZMActivity) activity).getSupportFragmentManager(), 5, 0L);
                break;
            case 138:
                launchAudioSetup((ZMActivity) activity);
                break;
            case 159:
                openMediaStream();
                break;
            // 165 disables PAI and 166 enables it, each followed by its own track event.
            case 165:
                AudioSettingHelper.getInstance().setPaiEnabled(false);
                EventTrackHelper.getInstance().trackEvent(93, 420, 111, 85, "", "");
                break;
            case 166:
                AudioSettingHelper.getInstance().setPaiEnabled(true);
                EventTrackHelper.getInstance().trackEvent(93, 419, 111, 85, "", "");
                break;
            case 170:
                CaptionTranslationHelper.showTranslationSettings();
                break;
            // Tapping the SDK custom menu item passes the activity to the customiser's click
            // handler.
            case 62232:
                SDKDimensionHelper.getInstance().getCustomMenuHandler().onMenuClick(activity);
                break;
            default:
                break;
        }
        return bRet;
    }

    /**
     * Does nothing without a current audio object. When original sound is enabled for the active
     * share type, turning it on goes through a prompt dialog instead of directly. Turning it off
     * clears the re-enable-after-share flag only when setEnableMicKeepOriInput reports success.
     * For other share types the mic setting is flipped straight away.
     */
    private void toggleOriginalSound(@NonNull ZMActivity zmActivity) {
        AudioSessionMgr audioObj = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (audioObj != null) {
            boolean enabled = OriginalSoundHelper.isEnabled();
            ShareBaseContext shareContext = ShareBaseContext.INSTANCE;
            shareContext.getDi().getShareStatus().isSharing();
            if (MeetingSdk.INSTANCE.getComponents().getAudioSettings().getOriginalSoundSettings().isEnabledFor(ShareTypeConverter.convert(shareContext.getDi().getShareSource().getShareType()))) {
                if (!enabled) {
                    OriginalSoundEnablePromptDialog.show(zmActivity);
                } else if (audioObj.setEnableMicKeepOriInput(false)) {
                    ConfMultiInstStorageManagerForJava.getSharedStorage().setNeedEnableOriginalSoundAfterShare(false);
                }
            } else {
                audioObj.setEnableMicKeepOriInput(!enabled);
            }
        }
    }

    public void launchAudioSetup(@NonNull ZMActivity zmActivity) {
        MeetingStateHelper.showAudioSetup(zmActivity);
    }

    /**
     * Relabels the existing action 94 item in place without rebuilding the menu: true shows the
     * stop label and false the start label. It does nothing without a context, without an adapter,
     * or when lobby live streaming is disabled.
     */
    private void updateLiveStreamItemLabel(boolean start) {
        Context context = getContext();
        if (context != null && this.mMenuAdapter != null && MeetingStateHelper.isLobbyLiveStreamEnabled()) {
            int normalColor = context.getResources().getColor(R.color.zm_v2_txt_primary);
            String zoomString = MeetingStateHelper.getZoomEventsName();
            if (start) {
                this.mMenuAdapter.updateAction(94, new ZmMenuItem(context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_stop_377018, zoomString), 94, normalColor));
            } else {
                this.mMenuAdapter.updateAction(94, new ZmMenuItem(context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_start_377018, zoomString), 94, normalColor));
            }
        }
    }

    /**
     * Reads focus mode from the context of instance 1. When it is on, leadership mode is switched
     * off before focus mode; when it is off, the confirm dialog handles starting it.
     */
    private void toggleFocusMode(@NonNull ZMActivity zmActivity) {
        if (ConfInstanceMgr.getInstance().getConfContextByInst(1).isMeetingFocusModeOn()) {
            disableLeadershipMode();
            ConfInstanceMgr.getInstance().getConfInst().turnMeetingFocusModeOnOff(false);
            return;
        }
        ConfirmStartFocusModeDialog.showDialog(zmActivity.getSupportFragmentManager());
    }

    /**
     * The bullet-emoji controller flips the view itself; the next setData shows the opposite
     * label.
     */
    private void toggleBulletEmoji(@NonNull ZMActivity zmActivity) {
        ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().toggleBulletEmojiView(zmActivity);
    }

    /**
     * Adds the claim-as-host item (44) through updateAction only when the conference and user are
     * unrestricted, the user is neither host/co-host nor BO moderator, no host is in the meeting,
     * and the sdk_enable_claim_host_with_hostkey preference is true. The preference defaults to
     * false.
     */
    public void addClaimHostItem(@NonNull Context context, @NonNull CmmUser myself, @NonNull IDefaultConfStatus confStatus) {
        if (this.mMenuAdapter != null && !ConfInstanceMgr.getInstance().isRestrictedConf() && !ConfStateHelper.isRestrictedUser()) {
            boolean isHost = myself.isHostCoHost();
            boolean isBo = myself.isBOModerator();
            if (!isHost && !isBo && !confStatus.hasHostinMeeting()) {
                int normalColor = context.getResources().getColor(R.color.zm_v2_txt_primary);
                if (PreferenceUtil.readBooleanValue("sdk_enable_claim_host_with_hostkey", false)) {
                    this.mMenuAdapter.updateAction(44, new ZmMenuItem(context.getString(R.string.zm_btn_claim_as_host), 44, normalColor));
                }
            }
        }
    }

    /**
     * Used by onRaiseHand when audio must be connected before the hand can go up.
     */
    public void showConnectAudioDialog(@NonNull ZMActivity zmActivity, long myNodeID) {
        ZmNewAlertConnectAudioDialog.show(zmActivity, myNodeID);
    }

    /**
     * Called from onViewCreated, so the observers follow the view's lifecycle and are removed in
     * onDestroyView.
     */
    private void registerAllObservers() {
        observeUiCommands();
        observeInterpretation();
        observeLiveUrl();
        observeNoticeStates();
        observeAnnotationData();
    }

    /**
     * Observers are keyed by conf command id in a SparseArray. A null payload is reported as an
     * issue instead of being treated as false.
     */
    public void observeUiCommands() {
        SparseArray<Observer> listener = new SparseArray<>();
        // Command 59 carries the lobby state and only relabels the live-stream item.
        listener.put(59, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean integer) {
                if (integer == null) {
                    CrashReporter.reportIssue("CMD_CONF_LOBBY_STATUS_CHANGED");
                } else {
                    ZmBaseMoreActionSheet.this.updateLiveStreamItemLabel(integer.booleanValue());
                }
            }
        });
        // Command 283 rebuilds the whole menu through refreshMenuData.
        listener.put(283, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean booleanValue) {
                if (booleanValue == null) {
                    CrashReporter.reportIssue("CMD_CONF_RESOURCE_VISIBLE_STATUS_CHANGED");
                } else {
                    ZmBaseMoreActionSheet.this.refreshMenuData(booleanValue.booleanValue());
                }
            }
        });
        // Command 245 calls updateIfExists to refresh the sheet if it is showing.
        listener.put(245, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean booleanValue) {
                if (booleanValue == null) {
                    CrashReporter.reportIssue("CMD_CONF_ALLOW_WEBINAR_REACTION_STATUS_CHANGED");
                } else {
                    ZmBaseMoreActionSheet.this.updateIfExists();
                }
            }
        });
        // Registration is tied to the lifecycle owner that DensityUtils derives for this sheet.
        this.uiCmdRegistry.addConfCmdObservers(getActivity(), DensityUtils.getLifecycleOwner(this), listener);
    }

    public void observeAnnotationData() {
        HashMap<ZmAnnotationLiveDataType, Observer> listener = new HashMap<>();
        this.annotationLiveData.addAnnotationObservers(getActivity(), DensityUtils.getLifecycleOwner(this), listener);
    }

    /**
     * An empty or null URL returns false and leaves the sheet open. Otherwise the URL opens with
     * the application context, the live-stream label is marked as started by this user, and the
     * sheet closes.
     */
    private boolean onLiveStreamUrlReceived(String url) {
        Logger2.info("onReceiveLiveStreamUrl", "liveUrl: " + url, new Object[0]);
        // A null or empty URL is rejected here before anything is opened or stored.
        if (StringUtils2.isEmptyOrNull(url)) {
            return false;
        }
        ScreenSharePermissionUtils.openUrl(VideoBoxApplication.getGlobalContext(), url);
        ConfMultiInstStorageManagerForJava.getSharedStorage().setLiveStreamLabelStartedByMySelf(true);
        dismiss();
        return true;
    }

    /**
     * Delivers the URL that requestLiveURL in startLiveStream asks for, when the conference builds
     * live URLs by key.
     */
    public void observeLiveUrl() {
        HashMap<ZmConfUICmdType, Observer> listener = new HashMap<>();
        listener.put(ZmConfUICmdType.ON_RECEIVE_LIVE_URL, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                ZmBaseMoreActionSheet.this.onLiveStreamUrlReceived(url);
            }
        });
        this.uiCmdRegistry.addConfUICmdObservers(getActivity(), DensityUtils.getLifecycleOwner(this), listener);
    }

    /**
     * Showing the avatar logs an event first. If the avatar resources are not ready, a downloading
     * toast is shown and the download starts, and the avatar is not shown by this tap. Hiding
     * needs no checks.
     */
    private void toggleVirtualAvatar(@NonNull ZMActivity zmActivity) {
        if (!ZmVideoMultiInstHelper.isAvatarShown()) {
            ZmUiTrackHelper.trackEvent(441, 76, 63, 31);
            // Resources are checked before showAvatar(true) is called.
            if (ZmVideoMultiInstHelper.isAvatarResourceReady()) {
                ZmVideoMultiInstHelper.showAvatar(true);
                return;
            }
            ToastHelper.showToast(R.string.zm_downloading, 1);
            ZmVideoMultiInstHelper.downloadAvatarResource();
            return;
        }
        ZmVideoMultiInstHelper.showAvatar(false);
    }

    /**
     * Both interpretation changes refresh the sheet so the interpretation item in setData can
     * appear or disappear.
     */
    public void observeInterpretation() {
        HashMap<ZmConfLiveDataType, Observer> listener = new HashMap<>();
        listener.put(ZmConfLiveDataType.ON_SIGNLANGUAGE_INTERPRETATION_STATUS_CHANGE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean booleanValue) {
                if (booleanValue == null) {
                    CrashReporter.reportIssue("ON_SIGNLANGUAGE_INTERPRETATION_STATUS_CHANGE");
                } else {
                    ZmBaseMoreActionSheet.this.updateIfExists();
                }
            }
        });
        listener.put(ZmConfLiveDataType.ON_INTERPRETATION_STARTED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean booleanValue) {
                if (booleanValue == null) {
                    CrashReporter.reportIssue("ON_INTERPRETATION_STARTED");
                } else {
                    ZmBaseMoreActionSheet.this.updateIfExists();
                }
            }
        });
        // Added through the live-data path of the same registry, so onDestroyView removes these as
        // well.
        this.uiCmdRegistry.addConfLiveDataObservers(getActivity(), DensityUtils.getLifecycleOwner(this), listener);
    }

    public void showGRMoveConfirm(@NonNull ZMActivity zmActivity) {
        ZmNewGRMoveConfirmDialog.show(zmActivity.getSupportFragmentManager());
    }

    /**
     * The icon stores the expanded state: the next-arrow icon means collapsed, so tapping it
     * switches to the down arrow and adds the channel item. Any other icon collapses the entry and
     * removes items 52 to 55.
     */
    private void toggleArrowItem(@NonNull ZmMenuItem item) {
        if (item.getIconRes() == R.drawable.zm_next_arrow) {
            item.setIconRes(R.drawable.zm_ic_down_arrow);
            addYoutubeLiveItem();
            return;
        }
        item.setIconRes(R.drawable.zm_next_arrow);
        removeLiveStreamItems();
    }

    /**
     * Rebuilds through setData when an activity is present.
     */
    private void refreshMenuData(boolean visible) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            setData(activity);
        }
    }

    /**
     * Same pattern as requestHostKey, but opens the login-as-host alert when no host is present.
     */
    private void requestLoginAsHost(@NonNull ZMActivity zmActivity) {
        IDefaultConfStatus confStatus = ConfInstanceMgr.getInstance().getConfStatus();
        if (confStatus == null || !confStatus.hasHostinMeeting()) {
            LoginAsHostAlertDialog.show(zmActivity);
        } else {
            setData(zmActivity);
        }
    }

    /**
     * Skipped when there is no video session; node id comes from getLeadShipNodeId(0).
     */
    private void disableLeadershipMode() {
        VideoSessionMgr videoSession = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (videoSession != null) {
            videoSession.setLeadShipMode(false, MeetingStateHelper.getLeadShipNodeId(0));
        }
    }

    /**
     * Removes every live-stream action id this sheet may add under the expandable item.
     */
    private void removeLiveStreamItems() {
        if (this.mMenuAdapter != null) {
            this.mMenuAdapter.removeItems(new int[]{53, 52, 54, 55});
        }
    }

    /**
     * Needs a context, an adapter and at least one loaded channel. Every channel whose key equals
     * the zm_youtube_live_key string adds an action 52 item that carries that key.
     */
    private void addYoutubeLiveItem() {
        Context context = getContext();
        if (context != null && this.liveStreamItems != null && this.liveStreamItems.size() >= 1) {
            if (this.mMenuAdapter != null) {
                for (LiveStreamChannelItem item : this.liveStreamItems) {
                    // Keys are compared to the resource string exactly; null or empty keys are
                    // skipped.
                    if (item != null && !StringUtils2.isEmptyOrNull(item.getChannelKey()) && item.getChannelKey().equals(context.getString(R.string.zm_youtube_live_key))) {
                        this.mMenuAdapter.add(new ZmMenuItem(context.getString(R.string.zm_youtube_live_title_179218), 52, context.getString(R.string.zm_youtube_live_key), context.getResources().getColor(R.color.zm_v2_txt_primary)));
                    }
                }
            }
        }
    }

    private boolean isLiveChannelPanelEnabled() {
        return false;
    }

    /**
     * Resets the permission-activity request timer first, then checks or requests CAMERA with
     * request code 2000. handlePermissionResult matches that code later. When the permission is
     * already held, the effects page opens and the sheet closes at once. The feature event is
     * tracked either way.
     */
    private boolean requestCameraPermission() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ZmBaseConfPermissionActivity) {
            ((ZmBaseConfPermissionActivity) activity).resetRequestPermissionTime();
        }
        // When the permission is missing, the result comes back asynchronously through
        // onRequestPermissionsResult.
        boolean bHasPermission = ZmPermissionUIUtils.checkAndRequestPermission(this, "android.permission.CAMERA", 2000);
        if (bHasPermission) {
            VideoEffectsHelper.INSTANCE.launchVEPage(getActivity());
            dismiss();
        }
        ZmUiTrackHelper.trackFeatureEvent(30, 4);
        return false;
    }

    /**
     * The instanceof test also rejects a null activity, so the later null check cannot fail.
     */
    private void openMediaStream() {
        if (!(getActivity() instanceof ZMActivity)) {
            return;
        }
        ZMActivity zmActivity = (ZMActivity) getActivity();
        if (zmActivity != null) {
            ZmMediaStreamFragment.show(zmActivity);
        }
    }

    /**
     * Each guard returns false for a null piece (myself, its audio status or the conference
     * status) or when the SDK hides the item. The remaining checks on audiotype run in order.
     */
    private boolean isDisconnectAudioItemVisible() {
        if (SdkCustomizeHelper.getInstance().isDisconnectAudioHidden()) {
            return false;
        }
        CmmUser myself = ConfInstanceMgr.getInstance().getUserInst().getMyself();
        if (myself == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioObj = myself.getAudioStatusObj();
        if (audioObj == null) {
            return false;
        }
        long audiotype = audioObj.getAudiotype();
        IDefaultConfStatus confStatus2 = ConfInstanceMgr.getInstance().getConfStatus();
        if (confStatus2 == null) {
            return false;
        }
        // Type 1 with phone-audio disconnect allowed is visible even when sharing disables
        // disconnect or the user dialled in, because this check runs before both.
        if (MeetingStateHelper.canDisconnectPhoneAudio() && 1 == audiotype) {
            return true;
        }
        // Type 2 is never shown. Any other type reaches the share-state and dial-in checks: for
        // example type 0 with disconnect not disabled returns true.
        if (2 == audiotype) {
            return false;
        }
        // Sharing can disable disconnect for every type except the type 1 case above.
        if (isAudioDisconnectDisabled()) {
            return false;
        }
        // Type 1 that cannot disconnect phone audio is hidden only for dial-in; otherwise it stays
        // visible.
        if (1 == audiotype && confStatus2.isDialIn()) {
            return false;
        }
        return true;
    }

    /**
     * True only when this activity's ShareStateViewModel exists and its share state reports
     * disconnect disabled.
     */
    public boolean isAudioDisconnectDisabled() {
        ShareStateViewModel shareStateViewModel = (ShareStateViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ShareStateViewModel.class.getName());
        if (shareStateViewModel == null || !shareStateViewModel.getShareState().isDisconnectAudioDisabled()) {
            return false;
        }
        return true;
    }

    /**
     * Empty keys and a missing context return false. Without compose-by-UTK support, the URL is
     * looked up by key and opened at once, and the method returns true. Otherwise the URL is
     * requested, arrives later through ON_RECEIVE_LIVE_URL, and the method returns the negation of
     * requestLiveURL's result.
     */
    private boolean startLiveStream(String channelKey) {
        if (StringUtils2.isEmptyOrNull(channelKey)) {
            return false;
        }
        Logger2.info("startLiveStream", "channelKey: " + channelKey, new Object[0]);
        IDefaultConfContext confContext = ConfInstanceMgr.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }
        // The synchronous path shares onLiveStreamUrlReceived with the observer, so an empty
        // looked-up URL just opens nothing.
        if (!confContext.isSupportComposeLiveURLByUTK()) {
            onLiveStreamUrlReceived(confContext.getLiveUrlByKey(channelKey));
            return true;
        }
        // The request result is logged before it is negated into the return value.
        boolean pResult = ConfInstanceMgr.getInstance().getConfInst().requestLiveURL(channelKey);
        Logger2.info("startLiveStream", "result: " + pResult, new Object[0]);
        return !pResult;
    }

    /**
     * Reuses and clears the existing list so readers keep the same instance. A null context leaves
     * the previous contents untouched.
     */
    private void loadYoutubeChannels(IDefaultConfStatus confStatus) {
        Context context = getContext();
        if (context != null) {
            // The list is created on the first load that has a context.
            if (this.liveStreamItems == null) {
                this.liveStreamItems = new ArrayList<>();
            }
            this.liveStreamItems.clear();
            List<LiveStreamChannelItem> channelsList = confStatus.getLiveChannelsList();
            if (channelsList != null && channelsList.size() > 0) {
                Iterator it2 = channelsList.iterator();
                while (it2.hasNext()) {
                    LiveStreamChannelItem item = (LiveStreamChannelItem) it2.next();
                    if (item != null && !StringUtils2.isEmptyOrNull(item.getChannelKey()) && item.getChannelKey().equals(context.getString(R.string.zm_youtube_live_key))) {
                        // Only the first matching YouTube channel is kept.
                        this.liveStreamItems.add(item);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the extra data only when it is a String, such as the channel key stored on
     * live-stream items; null otherwise.
     */
    @Nullable
    private String getStringItemValue(ZmMenuItem item) {
        if (item == null || item.getExtraData() == null || !(item.getExtraData() instanceof String)) {
            return null;
        }
        return (String) item.getExtraData();
    }

    /**
     * The shared-storage guard blocks toggling while the lobby is preparing or stopping. A started
     * lobby is set to status 0 and a stopped one to 1. A null status only logs.
     */
    private void switchLobby() {
        // This check runs before the status lookup, so a blocked toggle never touches the
        // conference status.
        if (!ConfMultiInstStorageManagerForJava.getSharedStorage().getCanLobbyStartOrStop()) {
            Logger2.info("more action sheet", "switchLobby: is Preparing or is Stoping", new Object[0]);
            return;
        }
        IDefaultConfStatus confStatus = ConfInstanceMgr.getInstance().getConfStatus();
        if (confStatus == null) {
            Logger2.info("more action sheet", "switchLobby: confStatus is null!!", new Object[0]);
        } else if (confStatus.isLobbyStart()) {
            MeetingStateHelper.setLobbyStatus(0);
        } else {
            MeetingStateHelper.setLobbyStatus(1);
        }
    }

    /**
     * Runs through the event task queue from onRequestPermissionsResult. Null arrays or a missing
     * activity do nothing, and a non-ZMActivity host is reported.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger2.info(StringUtils2.safeString(getTag()), "handleRequestPermissionResult() called with: requestCode = [" + requestCode + "], permissions = [" + permissions + "], grantResults = [" + grantResults + "]", new Object[0]);
        // The arrays are checked here; the loop indexes grantResults by the same index as
        // permissions.
        if (permissions != null && grantResults != null && getActivity() != null) {
            if (!(getActivity() instanceof ZMActivity)) {
                CrashReporter.reportException(new ClassCastException("ZmBaseMoreActionSheet-> handleRequestPermissionResult: " + getActivity()));
                return;
            }
            ZMActivity zmActivity = (ZMActivity) getActivity();
            // Every CAMERA entry in the result is handled, and each one calls dismiss.
            for (int i = 0; i < permissions.length; i++) {
                String requestedPermission = permissions[i];
                String permission = android.Manifest.permission.CAMERA;
                if (permission.equals(requestedPermission)) {
                    // Any camera result, granted or denied, dismisses the sheet, but the effects
                    // page opens only on a grant for request code 2000.
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        if (requestCode == 2000) {
                            ZMCameraMgr.onUserApproveCameraPermission();
                            VideoEffectsHelper.INSTANCE.launchVEPage(getActivity());
                        }
                    }
                    dismiss();
                }
            }
        }
    }

    /**
     * A started session is stopped directly with a false flag and 0. Starting goes through the
     * confirm dialog.
     */
    private void toggleProctoringMode(@NonNull ZMActivity zmActivity) {
        if (ZmConfMultiInstHelper.getInstance().isProctoringModeStarted()) {
            ZmConfMultiInstHelper.getInstance().setProctoringModeContext(false, 0);
        } else {
            ConfirmStartEnhanceMultiShareDialog.showDialog(zmActivity.getSupportFragmentManager());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Observers are registered after the base view setup and are removed again in onDestroyView.
     */
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        registerAllObservers();
    }

    /**
     * Creates a new adapter each time before filling it. setData returns early without an adapter,
     * so this order is required.
     */
    @Override
    public void initDataSet() {
        Context context = getContext();
        if (context != null) {
            this.mMenuAdapter = new ZmBaseMenuActionSheetAdapter<>(context);
            setData(context);
        }
    }

    /**
     * Closes the sheet in every case. A missing user or activity returns false, and a
     * non-ZMActivity host is reported and returns false. Raising a hand first checks whether audio
     * must be connected and shows the connect-audio dialog instead of raising. Lowering always
     * goes straight through.
     */
    @Override
    public boolean onRaiseHand(boolean raiseHand) {
        CmmUser user = EmojiMultiInstHelper.getInstance().getMyself();
        // Either missing piece ends the call with false.
        if (user == null || getActivity() == null) {
            dismiss();
            return false;
        } else if (!(getActivity() instanceof ZMActivity)) {
            CrashReporter.reportException(new ClassCastException("ZmAbsMoreActionSheet-> onRaiseHand: " + getActivity()));
            dismiss();
            return false;
        } else {
            ZMActivity zmActivity = (ZMActivity) getActivity();
            // needConnectAudio gets 1 and the activity; when it says true, the hand stays down
            // until audio is connected.
            if (raiseHand) {
                if (ConfModuleMgr.getInstance().getAudioModule().needConnectAudio(1, zmActivity)) {
                    showConnectAudioDialog(zmActivity, user.getNodeId());
                } else {
                    RaiseHandHelper.raiseMyHand();
                }
            } else {
                RaiseHandHelper.lowerMyHand();
            }
            dismiss();
            return true;
        }
    }

    /**
     * Selection priority: dynamic emojis, then bullet-emoji mode, then non-verbal feedback, then a
     * normal reaction with its frame index. The sheet closes after any of them.
     */
    @Override
    public void onSelectVideoEmojiReaction(int emojiId, int frameIndex, boolean isNonVerbalFeedback) {
        // Dynamic-emoji mode takes the selection even when isNonVerbalFeedback is true.
        if (DynamicEmojiHelper.INSTANCE.getShouldSendDynamicEmojis()) {
            DynamicEmojiHelper.INSTANCE.sendDynamicEmoji(emojiId, frameIndex);
        } else if (ConfStateHelper.isBulletEmojiMode()) {
            ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().sendBulletEmoji(emojiId, frameIndex);
        } else if (isNonVerbalFeedback) {
            this.reactionHelper.sendNonVerbalFeedback(emojiId);
        } else {
            this.reactionHelper.sendEmojiReaction(emojiId, frameIndex);
        }
        dismiss();
    }

    /**
     * Opens the full emoji sheet from this sheet's fragment manager.
     */
    @Override
    public void onMoreEmojiClick() {
        ZmNewFullEmojiSheet.show(getFragmentManager());
    }

    public void observeNoticeStates() {
        SparseArray<Observer> listener = new SparseArray<>();
        this.uiCmdRegistry.addNoticeObservers(getActivity(), DensityUtils.getLifecycleOwner(this), listener);
    }

    /**
     * Unregisters both registries before the base teardown, matching registration in
     * onViewCreated.
     */
    @Override
    public void onDestroyView() {
        // Without this, the command and live-data observers registered by registerAllObservers
        // would still be attached after the view is gone.
        this.uiCmdRegistry.unregisterAll();
        this.annotationLiveData.unregisterAll();
        super.onDestroyView();
    }

    public void onMyselfUpdated(CmmUser myself) {
    }

    /**
     * Does not handle the result here. It queues a named EventAction on the task manager, and when
     * the action runs it calls handlePermissionResult if its target is a ZmBaseMoreActionSheet, or
     * reports an issue for any other target.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        final String[] permissionsRef = permissions;
        final int[] grantResultsRef = grantResults;
        // Both the action and the task it is pushed as use the name
        // sinkMoreBottomSheetPermissionResult.
        getNonNullEventTaskManagerOrThrowException().push("sinkMoreBottomSheetPermissionResult", new EventAction("sinkMoreBottomSheetPermissionResult") {
            @Override
            public void run(EventUi target) {
                if (target instanceof ZmBaseMoreActionSheet) {
                    ((ZmBaseMoreActionSheet) target).handlePermissionResult(requestCode, permissionsRef, grantResultsRef);
                } else {
                    CrashReporter.reportIssue("MoreActionSheet: onRequestPermissionsResult");
                }
            }
        });
    }

    /**
     * String-based reaction with the same priority as the id-based overload but no non-verbal
     * branch. Bullet mode passes an empty second argument and 1, and a normal reaction passes 1,
     * before the sheet closes.
     */
    @Override
    public void onSelectVideoEmojiReaction(String item) {
        if (DynamicEmojiHelper.INSTANCE.getShouldSendDynamicEmojis()) {
            DynamicEmojiHelper.INSTANCE.sendDynamicEmoji(item);
        } else if (ConfStateHelper.isBulletEmojiMode()) {
            ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().sendBulletEmoji(item, "", 1);
        } else {
            this.reactionHelper.sendEmojiReaction(item, 1);
        }
        dismiss();
    }
}
