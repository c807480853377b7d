/*
 * Builds and keeps current the tablet version of the in-meeting "more" action sheet, on top of
 * ZmBaseMoreActionSheet. It supplies the extra menu rows, rewrites the recording and
 * caption/transcription rows through mMenuAdapter.updateAction, and hosts an emoji reaction panel.
 * Observers registered through uiCmdRegistry and annotationLiveData on the sheet's lifecycle owner
 * react to conference changes by calling updateIfExists, updateReactionStatus,
 * refreshReactionPanel or refreshMyself. Taps are routed in onActionClick by the tapped item's
 * action id and then passed to the base class. The reaction panel and the Q&A listener are
 * attached in onViewCreated and released in onDestroyView, so those two steps must stay paired.
 */
package com.belrozo.videobox.conference.ui.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.ZmUiTrackHelper;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.moreactionhelper.ZmMoreActionMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionSendingPanel;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.qa.ZmAbsQAUI;
import com.belrozo.videobox.confapp.qa.ZoomQAUI;
import com.belrozo.videobox.conference.helper.AppLogger;
import com.belrozo.videobox.conference.helper.CaptionHelper;
import com.belrozo.videobox.conference.helper.ConfLayoutHelper;
import com.belrozo.videobox.conference.helper.ConfStateHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.data.UserStatusData;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.service.AiCompanionService;
import com.belrozo.videobox.conference.ui.dialog.ZmNewBOEndAllBORoomsDialog;
import com.belrozo.videobox.conference.ui.dialog.ZmNewEndAllBORoomsDialog;
import com.belrozo.videobox.conference.ui.record.ZmScrollRecordActionSheet;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.ui.ChatMessagesData;
import com.belrozo.videobox.dialog.conf.ZMHostDeclineRequestLiveTrascriptDialog;
import com.belrozo.videobox.dialog.conf.ZMRequestLiveTrascriptDialog;
import com.belrozo.videobox.fragment.SimpleMessageDialog;
import com.belrozo.videobox.monitorlog.MonitorLogger;
import com.belrozo.videobox.sdk.AuthCodePreferences;
import com.belrozo.videobox.utils.AppLogger2;
import com.belrozo.videobox.utils.DashboardUtils;
import com.belrozo.videobox.utils.FeatureUtils;
import com.belrozo.videobox.utils.NotesUtils;
import com.belrozo.videobox.utils.ProgressListener;
import com.belrozo.videobox.utils.meeting.MeetingStateHelper;
import com.belrozo.videobox.utils.meeting.NavigationLog;

import java.util.HashMap;

import us.zoom.bridge.ServiceBridge;
import us.zoom.captions.CaptionsController;
import us.zoom.libtools.utils.DensityUtils;
import us.zoom.libtools.utils.CrashReporter;
import us.zoom.meeting.toolbar.controller.ToolbarIntentDispatcher;
import us.zoom.meeting.toolbar.controller.intent.HideToolbarIntent;
import us.zoom.module.api.zapp.IZmZappConfService;
import us.zoom.module.data.model.PollingStatusData;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.fragment.ZmBaseActionSheet;
import us.zoom.uicommon.model.BaseMenuItem;
import us.zoom.uicommon.model.MenuActionItem;
import us.zoom.uicommon.widget.ToastHelper;
import us.zoom.videomeetings.R;

/**
 * tablet more menu
 */
public class ZmTabletMoreActionSheet extends ZmBaseMoreActionSheet {
  /**
   * Serves as the fragment tag for showSheet and dismissSheet lookups and as the value returned by
   * getLogTag.
   */
  private static final String TAG = "ZmTabletMoreActionSheet";

  /**
   * Null until onViewCreated finds it, and it stays null if the layout has no such view, so every
   * use below checks for null first.
   */
  private ZmEmojiReactionSendingPanel reactionPanel;

  /**
   * Kept in a field so that unregisterQAListener can remove the same instance that
   * registerQAListener added.
   */
  private ZmAbsQAUI.IZoomQAUIListener qaListener;

  public static boolean dismissSheet(FragmentManager fragmentManager) {
    return ZmBaseActionSheet.dismiss(fragmentManager, TAG);
  }
  
  /**
   * Asks the base class, with no arguments, whether the sheet may be shown, and returns before
   * creating anything if it may not; showNow then adds the fragment synchronously under TAG.
   */
  public static void showSheet(FragmentManager fragmentManager) {
    if (!ZmBaseActionSheet.shouldShow(fragmentManager, TAG, null)) {
      return;
    }
    ZmTabletMoreActionSheet actionSheet = new ZmTabletMoreActionSheet();
    actionSheet.showNow(fragmentManager, TAG);
  }

  /**
   * Static entry point used by the anonymous observers to reach updateMyself on this sheet; the
   * sheet passed in must not be null.
   */
  public static void refreshMyself(ZmTabletMoreActionSheet sheet) {
    sheet.updateMyself();
  }

  /**
   * In this class the step shows a dialog on the parent fragment manager instead of preparing
   * rows; the new-BO flag selects ZmNewBOEndAllBORoomsDialog, otherwise ZmNewEndAllBORoomsDialog
   * is used.
   */
  @Override
  public void onPrepareMenuItems() {
    if (AppLogger.isNewBOEnabled()) {
      ZmNewBOEndAllBORoomsDialog.show(getParentFragmentManager());
    } else {
      ZmNewEndAllBORoomsDialog.show(getParentFragmentManager());      
    }
  }

  /**
   * Returning null supplies no fifth extra row in the tablet sheet.
   */
  @Override
  public MenuActionItem createFifthExtraItem(Context context, int colorEmphasis) {
    return null;
  }

  /**
   * Calls super first so the base observers stay registered, then maps user command ids to
   * observers; each observer reports a null value to CrashReporter and ignores it.
   */
  @Override
  public void observeNoticeStates() {
    super.observeNoticeStates();
    SparseArray<Observer> observerMap = new SparseArray<>();
    // Host, BO moderator and co-host changes (ids 1, 29, 53) can change which rows apply, so they
    // trigger a full updateIfExists.
    observerMap.put(1, new Observer<UserStatusData>() {
      @Override
      public void onChanged(UserStatusData v) {
        if (v == null) {
          CrashReporter.report("CMD_HOST_CHANGED");
          return;
        }
        updateIfExists();
      }
    });
    observerMap.put(29, new Observer<UserStatusData>() {
      @Override
      public void onChanged(UserStatusData v) {
        if (v == null) {
          CrashReporter.report("CMD_BO_MODERATOR_CHANGED");
          return;
        }
        updateIfExists();
      }
    });
    observerMap.put(53, new Observer<UserStatusData>() {
      @Override
      public void onChanged(UserStatusData v) {
        if (v == null) {
          CrashReporter.report("CMD_USER_ASSIGNCOHOST");
          return;
        }
        updateIfExists();
      }
    });
    // Raise hand, lower hand and feedback changes (ids 43, 44, 48) only affect the reaction state,
    // so they update the panel status without rebuilding the menu.
    observerMap.put(43, new Observer<UserStatusData>() {
      @Override
      public void onChanged(UserStatusData v) {
        if (v == null) {
          CrashReporter.report("CMD_USER_RAISE_HAND");
          return;
        }
        updateReactionStatus();
      }
    });
    observerMap.put(44, new Observer<UserStatusData>() {
      @Override
      public void onChanged(UserStatusData v) {
        if (v == null) {
          CrashReporter.report("CMD_USER_LOWER_HAND");
          return;
        }
        updateReactionStatus();
      }
    });
    observerMap.put(48, new Observer<UserStatusData>() {
      @Override
      public void onChanged(UserStatusData v) {
        if (v == null) {
          CrashReporter.report("CMD_USER_FEEDBACK_CHANGED");
          return;
        }
        updateReactionStatus();
      }
    });
    // Bound to the lifecycle owner returned by DensityUtils for this fragment, so the observers
    // follow that owner's lifecycle.
    uiCmdRegistry.registerUserCmdObservers(getActivity(), DensityUtils.getLifecycleOwner(this), observerMap);
  }
  
  /**
   * Webinar attendee hand events refresh both the button visibility and the current status of the
   * reaction panel; called from onViewCreated and undone by unregisterQAListener in onDestroyView.
   */
  private void registerQAListener() {
    qaListener = new ZmAbsQAUI.SimpleZoomQAUIListener() {
      @Override
      public void onWebinarAttendeeRaisedHand(long userId) {
        refreshReactionPanel();
      }

      @Override
      public void onWebinarAttendeeLowerHand(long userId) {
        refreshReactionPanel();
      }
    };
    ZoomQAUI.getInstance().addListener(qaListener);
  }

  /**
   * Rewrites the recording row for the current user's role. It returns without change when there
   * is no context or adapter, when recording rows may not be shown, or when there is no RecordMgr.
   */
  @Override
  public void onMyselfUpdated(CmmUser myself) {
    Context context = getContext();
    if (context == null || mMenuAdapter == null) {
      return;
    }

    if (!ConfStateHelper.canShowRecordItems()) {
      return;
    }
    boolean asstHost = myself.isHostCoHost();
    boolean isBOModerator = myself.isBOModerator();
    // Resolved once and used as the text color of every enabled row set below.
    int colorPrimary = context.getResources().getColor(R.color.zm_v2_txt_primary);
    RecordMgr recordMgr = ConfInstanceMgr.getInstance().getDefaultConfInst().getRecordMgr();
    if (recordMgr == null) {
      return;
    }
    // Branch for a plain participant, meaning neither host/co-host nor BO moderator; the else
    // branch below covers those roles.
    if (!asstHost && !isBOModerator) {
      IDefaultConfStatus confStatus = ConfInstanceMgr.getInstance().getDefaultConfStatus();
      // A missing conference status closes the whole sheet, unlike the other early returns, which
      // leave the menu as it is.
      if (confStatus == null) {
        dismiss();
        return;
      }
      boolean stopCMR = false;
      // With a host present and request-host-record enabled, row 138 offers to ask the host to
      // record; STATUS_HIDDEN leaves the row untouched, STATUS_ENABLED uses the primary color, and
      // any other status uses the disabled color. stopCMR then skips the participant
      // cloud-recording rows.
      if (confStatus.hasHostinMeeting() && ConfStateHelper.isRequestHostRecordEnabled()) {
        int backStatus = NavigationLog.getRequestRecordStatus();
        if (backStatus == NavigationLog.STATUS_HIDDEN) {
          return;
        }
        int enableColor = colorPrimary;
        if (backStatus != NavigationLog.STATUS_ENABLED) {
          enableColor = context.getResources().getColor(R.color.zm_text_disable);
        }
        mMenuAdapter.updateAction(138,
            new MenuActionItem(context.getString(R.string.zm_menu_request_host_record_608902), 138, enableColor));
        stopCMR = true;
      } else {
        // Otherwise the base class updates the recording rows, and the cloud-recording rows below
        // are then also considered.
        updateRecordItems(context, myself, confStatus);
      }
      if (!stopCMR) {
        IDefaultConfContext confCtx = ZmChatMultiInstHelper.getInstance().getConfInst().getConfContext();
        if (confCtx == null) {
          return;
        }
        // Example: canStartCMR true and not recording gives row 161 "record to host account";
        // recording with canControlCMR true and paused false gives the "recording" label in slot
        // 35 if present, else in 1125.
        if (confCtx.isAllowParticipantStartCMR()) {
          if (!(recordMgr.canStartCMR() && !recordMgr.isRecordingInProgress())) {
            if (recordMgr.canControlCMR()) {
              boolean paused = recordMgr.isCMRPaused();
              if (paused) {
                mMenuAdapter.updateAction(1125,
                    new MenuActionItem(context.getString(R.string.zm_record_btn_start_record), 1125,
                        colorPrimary));
              } else {
                // getActionPosition returning -1 is taken to mean the row is absent. The item
                // placed in slot 35 carries action 1125, so a later tap reports 1125, which the
                // switch in onActionClick leaves to the base class.
                if (mMenuAdapter.getActionPosition(35) != -1) {
                  mMenuAdapter.updateAction(35,
                      new MenuActionItem(context.getString(R.string.zm_record_status_recording), 1125,
                          colorPrimary));
                } else {
                  mMenuAdapter.updateAction(1125,
                      new MenuActionItem(context.getString(R.string.zm_record_status_recording), 1125,
                          colorPrimary));
                }
              }
            }
          } else {
            mMenuAdapter.updateAction(161,
                new MenuActionItem(context.getString(R.string.zm_msg__record_to_host_account_769647),
                    161, colorPrimary));
          }
        }
      }
    } else {
      // Host, co-host or BO moderator branch; when the record item is hidden by preference nothing
      // is changed.
      if (AuthCodePreferences.getInstance().isRecordItemHidden()) {
        return;
      }
      // Only users who are not BO moderators and who can start cloud recording get rows here.
      if (!myself.isBOModerator() && recordMgr.canStartCMR()) {
        boolean isRecording = recordMgr.isRecordingInProgress();
        boolean isPause = recordMgr.isCMRPaused();
        // When not recording, the start label carries action 35 whichever slot it fills, so a tap
        // reaches startRecordingOrShowDialog through case 35.
        if (!isRecording) {
          if (mMenuAdapter.getActionPosition(35) != -1) {
            mMenuAdapter.updateAction(35,
                new MenuActionItem(context.getString(R.string.zm_record_btn_start_record), 35,
                    colorPrimary));
          } else {
            mMenuAdapter.updateAction(1125,
                new MenuActionItem(context.getString(R.string.zm_record_btn_start_record), 35,
                    colorPrimary));
          }
        } else {
          // While recording, rows change only when this user's record indicator is available:
          // paused shows "start record" as action 1125, running shows "recording" as action 1125,
          // in slot 35 if present, else 1125.
          if (recordMgr.isMyRecordIndicatorAvailable()) {
            if (isPause) {
              mMenuAdapter.updateAction(1125,
                  new MenuActionItem(context.getString(R.string.zm_record_btn_start_record), 1125,
                      colorPrimary));
            } else {
              if (mMenuAdapter.getActionPosition(35) != -1) {
                mMenuAdapter.updateAction(35,
                    new MenuActionItem(context.getString(R.string.zm_record_status_recording), 1125,
                        colorPrimary));
              } else {
                mMenuAdapter.updateAction(1125,
                    new MenuActionItem(context.getString(R.string.zm_record_status_recording), 1125,
                        colorPrimary));
              }
            }
          }
        }
      }
    }
  }

  @Override
  public String getLogTag() {
    return TAG;
  }

  /**
   * After the items are refreshed, row 114 is labelled for the AI companion when that service is
   * available; a tap on 114 opens it through handleAiCompanionClick.
   */
  @Override
  public void onItemsRefreshed() {
    Context context = getContext();
    if (context == null || mMenuAdapter == null) {
      return;
    }
    if (AiCompanionService.getInstance().isAvailable()) {
      int colorPrimary = context.getResources().getColor(R.color.zm_v2_txt_primary);
      mMenuAdapter.updateAction(114, new MenuActionItem(context.getString(R.string.zm_ai_companion_576027),
          114, colorPrimary));
    }
  }

  /**
   * Dashboard row (action 93) only when the dashboard feature is enabled and the conference state
   * has not disabled it; null otherwise.
   */
  @Override
  public MenuActionItem createFourthExtraItem(Context context, int colorEmphasis) {
    return DashboardUtils.isDashboardEnabled() && !ConfStateHelper.isDashboardDisabled()
        ? new MenuActionItem(context.getString(R.string.zm_dashboard_title_new_296308), 93, colorEmphasis)
        : null;
  }

  /**
   * Docs row (action 140) with its icon when docs are enabled; null otherwise.
   */
  @Override
  public MenuActionItem createSecondExtraItem(Context context, int colorEmphasis) {
    return AppLogger2.docsChecker.isDocsEnabled()
        ? new MenuActionItem(context.getString(R.string.zm_docs_title_625304), 140, true,
            R.drawable.zm_icon_zoomdocs, colorEmphasis)
        : null;
  }

  /**
   * Used for actions 35 and 161. An information barrier blocks recording with a message dialog;
   * smart recording needs both its enabled and entrance flags to open the recording sheet;
   * otherwise recording starts directly.
   */
  private void startRecordingOrShowDialog(@NonNull ZMActivity activity) {
    if (MeetingStateHelper.isRecordDisabledByInfoBarrier(1)) {
      ZMDialogFragment dialog = SimpleMessageDialog
          .newInstance(R.string.zm_msg_record_disabled_by_infobarrier_240274,
              R.string.zm_title_record_disabled_by_infobarrier_240274);
      dialog.show(getFragmentManager(), dialog.getClass().getName());
      return;
    }
    IDefaultConfStatus iDefaultConfStatus = ConfInstanceMgr.getInstance().getDefaultConfStatus();
    // Evaluates to false when there is no status, so the && on the next line never dereferences a
    // null iDefaultConfStatus.
    boolean isSmartRecordingEnabled = iDefaultConfStatus != null && iDefaultConfStatus.isSmartRecordingEnabled();
    if (isSmartRecordingEnabled && iDefaultConfStatus.isSmartRecordingEntranceEnabled()) {
      ZmScrollRecordActionSheet.show(activity.getSupportFragmentManager());
    } else {
      MeetingStateHelper.startRecord(activity);
    }
  }

  /**
   * Chat row (action 40) only while the chat panel is visible. An unread count of 0 keeps the
   * plain chat label; a count of 3 formats the unread-message string with 3.
   */
  @Override
  public MenuActionItem createFirstExtraItem(Context context, int colorPrimary) {
    if (!ZmMoreActionMultiInstHelper.getInstance().isChatPanelVisible()) {
      return null;
    }
    int unreadCount = ZmChatMultiInstHelper.getInstance().getUnreadCount();
    String chatOption = context.getString(R.string.zm_btn_chat_109011);
    if (unreadCount != 0) {
      chatOption = String.format(context.getString(R.string.zm_lbl_unread_message_147675), unreadCount);
    }
    return new MenuActionItem(chatOption, 40,
        colorPrimary);
  }

  /**
   * Builds at most one caption or transcription row and writes it only when one was chosen.
   */
  @Override
  public void onMeetingStateUpdated(Context context, IDefaultConfContext confContext, IDefaultConfStatus confStatus,
      CmmUser myself, int colorPrimary) {
    if (mMenuAdapter == null) {
      return;
    }
    boolean isInGRMode = GRMgr.getInstance().isInGR();
    boolean should2PaneVideo = ConfStateHelper.shouldUse2PaneVideo();
    ConfStateHelper.shouldDisableRingMe();
    BaseMenuItem observeCaptionNoticeItem = null;
    // With new captions the row is always action 1126: "hide" when captions are enabled and shown,
    // "show" when enabled but hidden, "request" when not enabled and requestable, otherwise the
    // default "show" label.
    if (CaptionHelper.isNewCaptionsEnabled()) {
      String captionOption = context.getString(R.string.zm_btn_show_captions_877437);
      if (CaptionHelper.isCaptionsEnabled()) {
        if (CaptionsController.isCaptionsShown()) {
          captionOption = context.getString(R.string.zm_btn_hide_captions_877437);
        } else {
          captionOption = context.getString(R.string.zm_btn_show_captions_877437);
        }
      } else {
        if (CaptionsController.canRequestCaptions()) {
          captionOption = context.getString(R.string.zm_btn_request_captions_940554);
        }
      }
      observeCaptionNoticeItem = new MenuActionItem(captionOption, 1126, colorPrimary);
    } else {
      // Under the legacy path no row is offered in GR mode or in two-pane video.
      if (isInGRMode || should2PaneVideo) {
        observeCaptionNoticeItem = null;
      } else if (confContext.isLiveTranscriptionFeatureOn()) {
        // A host gets "disable" (47) when the transcription status is 1 and "enable" (46) for any
        // other status.
        if (myself.isHost()) {
          if (confStatus.getLiveTranscriptionStatus() == 1) {
            observeCaptionNoticeItem = new MenuActionItem(context.getString(R.string.zm_btn_disable_live_transcript_82883),
                47, colorPrimary);
          } else {
            observeCaptionNoticeItem = new MenuActionItem(context.getString(R.string.zm_btn_enable_live_transcript_82883),
                46, colorPrimary);
          }
        } else if (myself.isSupportRequestLiveTranscript() && !CaptionHelper.hasRequestedCaptions()
            && !ConfStateHelper.isRequestLiveTranscriptDisabled()
            && confStatus.getLiveTranscriptionStatus() != 1) {
          observeCaptionNoticeItem = new MenuActionItem(context.getString(R.string.zm_btn_request_live_transcription_254512),
              59, colorPrimary);
        }
      }
    }
    if (observeCaptionNoticeItem != null) {
      // Keyed by the item's own action, so the slot id matches the id that onActionClick later
      // receives.
      mMenuAdapter.updateAction(observeCaptionNoticeItem.getAction(), observeCaptionNoticeItem);
    }
  }
  
  /**
   * Opens the dashboard for action 93.
   */
  private void openActivityUtil(FragmentActivity activity) {
    DashboardUtils.showDashboard(activity);
  }

  /**
   * Closes the sheet when the conference is not connected or the current user cannot be found;
   * otherwise it rewrites the recording row through onMyselfUpdated.
   */
  private void updateMyself() {
    if (!ConfInstanceMgr.getInstance().getConfState().isConfConnected()) {
      dismiss();
      return;
    }
    CmmUser myself = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getMyself();
    if (myself == null) {
      dismiss();
      return;
    }
    onMyselfUpdated(myself);
  }
  
  /**
   * Logs the chat entrance, opens chat with this sheet's arguments, and records the feature use.
   */
  private void openChatPanel(@NonNull ZMActivity activity) {
    MonitorLogger.logChatEntrance();
    MeetingStateHelper.showChat(activity, getArguments());
    ZmUiTrackHelper.trackFeature(46, 6);
  }
  
  /**
   * Opens the AI companion with the host activity and always reports the click as handled.
   */
  private boolean handleAiCompanionClick() {
    AiCompanionService.getInstance().open(getActivity());
    return true;
  }

  /**
   * Emoji reaction disabled by preference gives false; in bullet emoji mode the answer comes from
   * the bullet emoji controller; otherwise reactions are allowed.
   */
  private boolean isReactionAllowed() {
    if (AuthCodePreferences.getInstance().isEmojiReactionDisabled()) {
      return false;
    }
    if (ZmVideoMultiInstHelper.shouldUseBulletEmoji()) {
      return ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow();
    }
    return true;
  }

  /**
   * Opens the in-meeting app only when the bridge provides the service and the feature check
   * passes.
   */
  private void showZappInConf() {
    IZmZappConfService service = ServiceBridge.getInstance().getService(IZmZappConfService.class);
    if (service != null && FeatureUtils.isZappAvailable(true)) {
      service.showZappInConf(service.getZappOpenLauncherArguments());
    }
  }

  /**
   * The null check lets this run safely in onDestroyView even if registerQAListener never ran.
   */
  private void unregisterQAListener() {
    if (qaListener != null) {
      ZoomQAUI.getInstance().removeListener(qaListener);
    }
  }
  
  /**
   * Notes row (action 137) with its icon when notes are enabled; null otherwise.
   */
  @Override
  public MenuActionItem createThirdExtraItem(Context context, int colorPrimary) {
    return NotesUtils.isNotesEnabled()
        ? new MenuActionItem(context.getString(R.string.zm_notes_title_522966), 137, true,
            R.drawable.zm_icon_zoomnotes, colorPrimary)
        : null;
  }

  /**
   * Calls super first, then refreshes the sheet when annotation status changes, ignoring null
   * values after reporting them.
   */
  @Override
  public void observeAnnotationData() {
    super.observeAnnotationData();
    HashMap<ZmAnnotationLiveDataType, Observer> observerMap = new HashMap<>();
    observerMap.put(ZmAnnotationLiveDataType.ANNOTATE_STATUS_CHANGED, (Observer<Boolean>) v -> {
      if (v == null) {
        CrashReporter.report("ANNOTATE_STATUS_CHANGED");
        return;
      }
      updateIfExists();
    });
    annotationLiveData.registerObservers(getActivity(), DensityUtils.getLifecycleOwner(this), observerMap);
  }

  /**
   * Calls super first, then registers conference command observers; each reports a null value and
   * ignores it.
   */
  @Override
  public void observeUiCommands() {
    super.observeUiCommands();
    SparseArray<Observer> observerMap = new SparseArray<>();
    // Id 120 updates only the reaction status.
    observerMap.put(120, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean v) {
        if (v == null) {
          CrashReporter.report("CMD_ROSTER_ATTRIBUTE_CHANGED_FORALL");
          return;
        }
        updateReactionStatus();
      }
    });
    // Id 177 refreshes only when live transcription is supported, since the transcription rows
    // depend on it.
    observerMap.put(177, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean v) {
        if (v == null) {
          CrashReporter.report("CMD_CONF_LIVE_TRANSCRIPTION_STATUS_CHANGED");
          return;
        }
        if (!MeetingStateHelper.isLiveTranscriptionSupported()) {
          return;
        }
        updateIfExists();
      }
    });
    observerMap.put(95, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean v) {
        if (v == null) {
          CrashReporter.report("CMD_ROSTER_ATTRIBUTE_CHANGED_FORALL");
          return;
        }
        updateIfExists();
      }
    });
    // Id 34, the raise-hand permission change, refreshes both the panel's button visibility and
    // its status.
    observerMap.put(34, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean v) {
        if (v == null) {
          CrashReporter.report("CMD_CONF_ALLOW_RAISE_HAND_STATUS_CHANGED");
          return;
        }
        refreshReactionPanel();
      }
    });
    observerMap.put(262, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean v) {
        if (v == null) {
          CrashReporter.report("CMD_CONF_MEETING_QA_STATUS_CHANGED");
          return;
        }
        updateIfExists();
      }
    });
    uiCmdRegistry.registerConfCmdObservers(getActivity(), DensityUtils.getLifecycleOwner(this), observerMap);
  }

  /**
   * Uses the full display height when the layout helper asks for full-screen height; otherwise the
   * base height applies.
   */
  @Override
  public int getContainerHeight(ZMActivity activity) {
    if (ConfLayoutHelper.useFullScreenHeight((FragmentActivity) activity)) {
      return DensityUtils.getDisplayHeight(activity);
    }
    return super.getContainerHeight(activity);
  }

  /**
   * Adds the reaction panel's wrapped height and its vertical margins, so a panel measuring 120 px
   * with margins of 8 and 12 gives 140; without a panel it adds 0.
   */
  @Override
  public int getExtraHeight() {
    if (reactionPanel == null) {
      return 0;
    }
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) reactionPanel.getLayoutParams();
    // Measuring AT_MOST with Integer.MAX_VALUE in both directions lets the panel report its own
    // content size instead of a parent-imposed one.
    reactionPanel.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST));
    return reactionPanel.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
  }

  /**
   * Calls super first, then registers live data observers; polling and chat message changes
   * refresh the sheet so the chat label's unread count stays current.
   */
  @Override
  public void observeInterpretation() {
    super.observeInterpretation();
    HashMap<ZmConfLiveDataType, Observer> observerMap = new HashMap<>();
    observerMap.put(ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED, new Observer<PollingStatusData>() {
      @Override
      public void onChanged(PollingStatusData v) {
        if (v == null) {
          CrashReporter.report("ON_POLLING_STATUS_CHANGED");
          return;
        }
        updateIfExists();
      }
    });
    observerMap.put(ZmConfLiveDataType.CHAT_MESSAGES_RECEIVED, new Observer<ChatMessagesData>() {
      @Override
      public void onChanged(ChatMessagesData v) {
        if (v == null) {
          CrashReporter.report("CHAT_MESSAGES_RECEIVED");
          return;
        }
        updateIfExists();
      }
    });
    observerMap.put(ZmConfLiveDataType.ON_CAPTION_STATUS_UPDATE, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean v) {
        if (v == null) {
          CrashReporter.report("ON_CAPTION_STATUS_UPDATE");
          return;
        }
        // The host-disabled captions toast is shown once and then cleared, so later status updates
        // do not repeat it.
        if (CaptionHelper.shouldShowHostDisabledNotice()) {
          ToastHelper.show(getString(us.zoom.videomeetings.R.string.zm_legal_notice_tip_host_disabled_captions_439476),
              1);
          CaptionHelper.clearHostDisabledNotice();
        }
        updateIfExists();
      }
    });
    // This observer does not check for null and always rewrites the recording row through
    // refreshMyself.
    observerMap.put(ZmConfLiveDataType.CENTER_HIDE_RECORD_STATUS_VIEW, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean v) {
        refreshMyself(ZmTabletMoreActionSheet.this);
      }
    });
    uiCmdRegistry.registerLiveDataObservers(getActivity(), DensityUtils.getLifecycleOwner(this), observerMap);
  }

  /**
   * Calls super first; a change to the user's view-only talk state rewrites the recording row, and
   * a deleted chat message refreshes the sheet.
   */
  @Override
  public void observeLiveUrl() {
    super.observeLiveUrl();
    HashMap<ZmConfUICmdType, Observer> observerMap = new HashMap<>();
    observerMap.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED, new Observer<Integer>() {
      @Override
      public void onChanged(Integer v) {
        refreshMyself(ZmTabletMoreActionSheet.this);
      }
    });
    observerMap.put(ZmConfUICmdType.CHAT_MESSAGE_DELETED, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean v) {
        updateIfExists();
      }
    });
    uiCmdRegistry.registerUICmdObservers(getActivity(), DensityUtils.getLifecycleOwner(this), observerMap);
  }
  
  @Override
  public boolean isSheetEnabled() {
    return false;
  }

  /**
   * Returns true without calling the base class when there is no adapter, the data is not a
   * MenuActionItem, or the activity is not a ZMActivity; every other tap reaches
   * super.onActionClick after the switch.
   */
  @Override
  public boolean onActionClick(Object data) {
    FragmentActivity activity = getActivity();
    if (mMenuAdapter == null) {
      return true;
    }
    if (!(data instanceof MenuActionItem)) {
      return true;
    }
    if (!(activity instanceof ZMActivity)) {
      return true;
    }
    switch (((MenuActionItem) data).getAction()) {
      case 35:
      case 161:
        startRecordingOrShowDialog((ZMActivity) activity);
        ZmUiTrackHelper.trackEvent(246, 144, 27);
        break;
      case 40:
        // Chat
        openChatPanel((ZMActivity) activity);
        ZmUiTrackHelper.trackEvent(46, 144, 6);
        break;
    // Start of Live transcription related logic.
     case 46:
        ProgressListener.onEnableLiveTranscription();
        ConfInstanceMgr.getInstance().getConfInstByType(1).handleConfCmd(175);
        break;
      case 47:
        ProgressListener.onDisableLiveTranscription();
        ConfInstanceMgr.getInstance().getConfInstByType(1).handleConfCmd(176);
        break;
      case 59:
        // For a request (59), a decline dialog is shown when a transcript cannot be requested,
        // otherwise the request dialog.
        if (getActivity() instanceof ZMActivity) {
          if (!MeetingStateHelper.canRequestLiveTranscript()) {
            ZMHostDeclineRequestLiveTrascriptDialog.show((ZMActivity) getActivity());
          } else {
            ZMRequestLiveTrascriptDialog.show((ZMActivity) getActivity());
          }
        }
        break;
    // End of Live transcription related logic.
      case 93:
        openActivityUtil(activity);
        break;
      case 137:
        NotesUtils.openNotes();
        break;
      case 140:
        AppLogger2.docsLauncher.openDocs();
        break;
      // Actions 1126 and 170 both open the captions panel in the activity's content view; the
      // toolbar is hidden first only when captions are enabled.
      case 1126:
      case 170:
        if(CaptionHelper.isCaptionsEnabled()) {
          ToolbarIntentDispatcher.dispatch(getActivity(), HideToolbarIntent.Hide.INSTANCE);
        }
        CaptionHelper.showCaptionsPanel(activity, android.R.id.content);
        break;
      case 114:
        handleAiCompanionClick();
        break;
      case 95:
        showZappInConf();
        break;
      default:
        break;
    }
    return super.onActionClick(data);
  }
  
  /**
   * Clears the panel listener and removes the Q&A listener before the base view is destroyed,
   * undoing what onViewCreated set up.
   */
  @Override
  public void onDestroyView() {
    if (reactionPanel != null) {
      reactionPanel.setListener(null);
    }
    unregisterQAListener();
    super.onDestroyView();
  }
  
  @Override
  public int onGetlayout() {
    return R.layout.zm_more_action_sheet;
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
  
  /**
   * Runs super first so the base view is set up; the panel is shown and given this sheet as
   * listener only when reactions are allowed, otherwise it is hidden with no listener.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // bullet emoji sample bar
    reactionPanel = view.findViewById(R.id.reaction_emoji_sample_view);
    if (reactionPanel != null) {
      if (isReactionAllowed()) {
        reactionPanel.setVisibility(View.VISIBLE);
        reactionPanel.setListener(this);
      } else {
        reactionPanel.setVisibility(View.GONE);
      }
    }
    registerQAListener();
  }

  /**
   * Also refreshes the reaction panel's button visibility after the base refresh.
   */
  @Override
  public void updateIfExists() {
    super.updateIfExists();
    if (reactionPanel != null) {
      reactionPanel.refreshBtnVisibility();
    }
  }

  /**
   * Updates only the panel's current status, leaving button visibility as it is.
   */
  public void updateReactionStatus() {
    if (reactionPanel != null) {
      reactionPanel.updateCurrentStatus();
    }
  }

  /**
   * Refreshes both button visibility and current status, for changes that may alter which buttons
   * apply.
   */
  public void refreshReactionPanel() {
    if (reactionPanel != null) {
      reactionPanel.refreshBtnVisibility();
      reactionPanel.updateCurrentStatus();
    }
  }
}
