/*
 * Implements InPersonApi for in-person (F2F) meetings by passing each call on to the shared
 * conference singletons (ConfInstanceMgr, ConfModuleMgr, ConfStateHelper) and to the MeetingSdk
 * core. Pause and resume go through muteAudio, which drives the current AudioSessionMgr and copies
 * the resulting state into the audio module. Recording calls go through getRecordingMgr and do
 * nothing unless the RecordMgr reports that it can start or control cloud recording. Transcript
 * helpers (names, avatars, speaker tags, same-speaker checks) resolve a conference instance from
 * MeetingSdk and query its lttUi by message id. The class keeps no state of its own apart from the
 * two listeners, which listenToCallbacks adds and removes as the same instances.
 */
package com.belrozo.videobox.confapp.personalmeeting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.IMActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.ZmUiTrackHelper
import com.belrozo.videobox.confapp.AudioSessionMgr
import com.belrozo.videobox.confapp.CmmUser
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.confapp.RecordMgr
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMNewIncomingCallConfIntentWrapper
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMSwitchCallConfIntentWrapper
import com.belrozo.videobox.confapp.personalmeeting.listener.ZmPersonalMeetingLTTListener
import com.belrozo.videobox.confapp.personalmeeting.listener.ZmPersonalMeetingUIListener
import com.belrozo.videobox.conference.helper.ConfAudioHelper
import com.belrozo.videobox.conference.helper.ConfIMHelper
import com.belrozo.videobox.conference.helper.ConfPermissionHelper
import com.belrozo.videobox.conference.helper.ConfPipHelper
import com.belrozo.videobox.conference.helper.ConfStateHelper
import com.belrozo.videobox.conference.helper.TextDirectionHelper
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus
import com.belrozo.videobox.conference.model.data.ConfUiEvent
import com.belrozo.videobox.conference.model.helper.ConfJoinHelper
import com.belrozo.videobox.conference.module.ConfModuleMgr
import com.belrozo.videobox.conference.module.ConfTaskMgr
import com.belrozo.videobox.conference.module.confinst.ConfInstControlMgr
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity
import com.belrozo.videobox.conference.ui.bottomsheet.ZmVoiceRecorderAICNoticeBottomSheet
import com.belrozo.videobox.conference.ui.dialog.ZmNewIncomingCallDialog
import com.belrozo.videobox.conference.ui.dialog.ZmVoiceRecorderSwitchCallDialog
import com.belrozo.videobox.conference.viewmodel.ConfViewModelMgr
import com.belrozo.videobox.conference.viewmodel.model.PipSessionModel
import com.belrozo.videobox.conference.viewmodel.model.pip.PipViewModel
import com.belrozo.videobox.dialog.ZmAiTipDialog
import com.belrozo.videobox.dialog.ZmUserConfirmStartAchiveDialog
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation
import com.belrozo.videobox.utils.ServiceCheck
import com.belrozo.videobox.utils.meeting.MeetingStateHelper
import com.belrozo.videobox.util.MeetingEventMgr
import com.belrozo.videobox.view.AvatarView
import java.util.ArrayList
import org.webrtc.voiceengine.VoiceEngineCompat
import us.zoom.bridge.ServiceBridge
import us.zoom.business.common.ZmBusinessMgr
import us.zoom.common.render.ZmRenderMgr
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage
import us.zoom.component.sdk.meetingsdk.MeetingSdk
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.Logs
import us.zoom.libtools.utils.StringUtils2
import us.zoom.meeting.inperson.api.InPersonApi
import us.zoom.module.api.captions.ICaptionsService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zmsg.util.ZmNameColorHelper

class ZmPersonalMeetingDependencyImpl : InPersonApi {

    companion object {
        private const val TAG = "ZmPersonalMeetingDependencyImpl"
    }

    /**
     * Kept as a field so that listenToCallbacks(false) unobserves the same object that
     * listenToCallbacks(true) observed.
     */
    val uiListener = ZmPersonalMeetingUIListener()
    val lttListener = ZmPersonalMeetingLTTListener()

    /**
     * True only when all three hold: AI companion is off, cloud recording is paused and audio
     * counts as muted. While isAICON() is true this always returns false.
     */
    override fun isPaused(): Boolean {
        val pause = !isAICON() && isReccordingPaused() && isAudioMuted()
        Logger2.i(TAG, "isPaused: = $pause")
        return pause
    }

    private fun isSummaryStarted(): Boolean {
        return ConfStateHelper.isSummaryEnabled() && MeetingStateHelper.isSummaryRunning()
    }

    /**
     * Does nothing when there is no default context. A logged-in user with inApp set gets
     * IMActivity and the IM visibility flag cleared. Every other case goes to Logs.showPip.
     */
    override fun showPip(activity: Activity, inApp: Boolean) {
        val defaultContext = ConfInstanceMgr.getInstance().defaultContext()
        defaultContext?.let {
            if (it.isLoginUser() && inApp) {
                IMActivity.show(activity, true)
                ConfIMHelper.setIMVisible(false)
            } else {
                Logs.showPip(activity, true)
            }
        }
    }

    /**
     * ret is narrowed with toInt before the check. The conference is left only when ConfJoinHelper
     * rejects the join; an allowed code leaves everything as it is.
     */
    override fun onConfFail(ret: Long, customize: Boolean) {
        val confJoinAllowed = ConfJoinHelper.isJoinAllowed(ret.toInt(), customize)
        if (!confJoinAllowed) {
            ConfInstanceMgr.getInstance().defaultInst().leaveConference()
        }
    }

    /**
     * The wrapper comes from the "confintent" extra. Only the two wrapper types below are handled;
     * any other or missing extra is ignored.
     */
    override fun onNewIntent(activity: Activity, intent: Intent) {
        val confIntentObj = intent.getParcelableExtra<Parcelable>("confintent")
        if (confIntentObj is ZMNewIncomingCallConfIntentWrapper) {
            val invitationItem = confIntentObj.minvitationItem
            invitationItem?.let {
                val meetingNo = invitationItem.getMeetingNumber()
                val curDefaultContext: IDefaultConfContext? = ConfInstanceMgr.getInstance().defaultContext()
                // An invite to the conference already in progress (same conf number) that carries
                // no PBX call id is dropped without a dialog. A non-empty PBX call id still shows
                // the dialog even for the same number.
                if (curDefaultContext != null
                    && curDefaultContext.getConfNumber() == meetingNo
                    && TextUtils.isEmpty(invitationItem.getPbxCallId())
                ) {
                    return
                }

                // The dialog is only shown when the host is a ZMActivity, so other activities
                // silently skip it.
                if (activity is ZMActivity) {
                    ZmNewIncomingCallDialog.show(activity, invitationItem)
                }
            }
        } else if (confIntentObj is ZMSwitchCallConfIntentWrapper) {
            val dialog = ZmVoiceRecorderSwitchCallDialog()
            val bundle = Bundle()
            // Copies the switch-call wrapper's fields into the dialog arguments under these exact
            // keys, so renaming a key changes what the dialog receives.
            with(confIntentObj) {
                bundle.putString("screenName", getmScreenName())
                bundle.putString("urlAction", getmUrlAction())
                bundle.putBoolean("isStart", isStart())
                bundle.putParcelable("ARG_REMINDER_OPTION", getReminderOption())
                bundle.putBoolean("confidence", isConfidence())
            }
            dialog.arguments = bundle

            if (activity is ZMActivity) {
                // The dialog class name is used as the fragment tag.
                dialog.show(activity.supportFragmentManager, ZmVoiceRecorderSwitchCallDialog::class.java.name)
            }
        }
    }

    /**
     * Acts only for ZmBaseConfPermissionActivity hosts. A null audio status for index 0 counts as
     * not muted. When muted and permission is granted, PiP is switched off on the PipViewModel
     * registered under the PipSessionModel name. A tracking event is then recorded whose ids
     * depend only on the mute state.
     */
    private fun onClickAudio(activity: ZMActivity) {
        if (activity is ZmBaseConfPermissionActivity) {
            val status = ServiceCheck.getAudioStatus(0)
            val isMute = status?.isMuted ?: false
            if (ConfPermissionHelper.hasPermission(activity)) {
                val viewModel =
                    ConfViewModelMgr.getInstance().getViewModel(activity,
                        PipSessionModel::class.java.name) as PipViewModel?
                viewModel?.let {
                    if (isMute) {
                        it.setPipEnabled(false)
                    }
                }
            }
            if (isMute) {
                ZmUiTrackHelper.track(198, 20)
            } else {
                ZmUiTrackHelper.track(361, 55)
            }
        }
    }

    /**
     * defaultConfInst is re-read through its getter, so this captures the instance once for every
     * branch.
     */
    override fun onPTAskToLeave(reason: Int) {
        val defaultConfInst = defaultConfInst
        when (reason) {
            // For reasons 0 and 10, the reason is reported as its decimal string before leaving,
            // e.g. reason 10 is sent as "10".
            0, 10 -> {
                defaultConfInst.notifyConfLeaveReason(reason.toString(), true)
                defaultConfInst.leaveConference()
            }
            6 -> {
                // Posts the ordinal of ACTION_SHOW_UPDATE with no payload instead of leaving.
                MeetingEventMgr.getInstance().sendMessage(IZmPTAwareMessage.ACTION_SHOW_UPDATE.ordinal, null)
            }
            58, 59 -> {
                Logger2.e(TAG, "onCallDeclined")
                // The declined flag is set before endConference runs, so it is already in place
                // while the conference ends. Reasons not listed fall through to the empty else.
                ConfInstanceMgr.getInstance().ctrlState().setCallDeclined(true)
                defaultConfInst.endConference()
            }
            else -> {}
        }
    }

    override fun onRequestUserConfirm(agree: Boolean) {
        // Only in-person meetings are handled here; every other kind of meeting returns at once.
        if (!ConfStateHelper.isF2FMeeting()) {
            return
        }
        val instance = ConfInstanceMgr.getInstance().defaultInst()
        instance.agreeJoinMeetingDisclaimer(true)
        val defaultContext = ConfInstanceMgr.getInstance().defaultContext() ?: return
        if (!defaultContext.needUserConfirmToJoinOrStartMeeting()) {
            return
        }
        if (defaultContext.needPromptJoinMeetingDisclaimer()) {
            Logger2.i(TAG, "onRequestUserConfirm: needPromptJoinMeetingDisclaimer")
            return
        }
        if (defaultContext.needPromptOnZoomJoinDisclaimer()) {
            Logger2.i(TAG, "onRequestUserConfirm: needPromptOnZoomJoinDisclaimer")
            return
        }
        if (ConfStateHelper.isInternalMmrGuest() || ConfStateHelper.isMeetingConnectorGuest()) {
            Logger2.i(
                TAG,
                "onRequestUserConfirm: needPromptInternalMMRModeGuestJoinDisclaimer || needPromptMeetingConnectorGuestJoinDisclaimer"
            )
            return
        }
        if (defaultContext.needPromptJoinWebinarDisclaimer()) {
            Logger2.i(TAG, "onRequestUserConfirm: needPromptJoinWebinarDisclaimer")
            return
        }
        if (defaultContext.needPromptLoginWhenJoin()) {
            Logger2.i(TAG, "onRequestUserConfirm: needPromptLoginWhenJoin")
        }

    }

    override fun onUserConfirmTosPrivacy(agree: Boolean) {
        // Non-F2F meetings return before anything is logged or agreed.
        if (!ConfStateHelper.isF2FMeeting()) {
            return
        }
        Logger2.i(TAG, "onUserConfirmTosPrivacy() called with: agree = $agree")
        val instance = ConfInstanceMgr.getInstance().defaultInst()
        instance.agreeJoinMeetingDisclaimer(true)
    }

    override fun onUserConfirmStartArchive(activity: FragmentActivity, title: String, description: String) {
        ZmUserConfirmStartAchiveDialog.show(activity.supportFragmentManager, title, description)
    }

    /**
     * Passing true observes both UI and LTT events; passing false removes the same two listener
     * instances.
     */
    override fun listenToCallbacks(listen: Boolean) {
        if (listen) {
            MeetingSdk.events().uiEvents().observe(uiListener)
            MeetingSdk.events().lttEvents().observe(lttListener)
        } else {
            MeetingSdk.events().uiEvents().unobserve(uiListener)
            MeetingSdk.events().lttEvents().unobserve(lttListener)
        }
    }

    override fun hasActivePhoneCall(): Boolean {
        return PTAppDelegation.getInstance().hasActivePhoneCall()
    }

    /**
     * Reports leave reason "1" on the default instance before MeetingStateHelper leaves the other
     * meeting.
     */
    override fun closeOtherMeeting() {
        val instance = ConfInstanceMgr.getInstance().defaultInst()
        instance.notifyConfLeaveReason("1", true)
        MeetingStateHelper.leaveOtherMeeting()
    }

    override fun initAudio() {
        // Guarded by the control-state flag, so repeated calls after initialization do nothing.
        if (ConfInstanceMgr.getInstance().ctrlState().isAudioInitialized()) {
            return
        }
        Logger2.i(TAG, "initAudio: ")
        org.webrtc.voiceengine.b.a(3)
    }

    private fun stopAudio() {
        Logger2.i(TAG, "stopAudio: ")
        if (!ConfInstanceMgr.getInstance().defaultInst().isConfConnected) {
            return
        }
        val audioObj: AudioSessionMgr? =
            ZmAudioMultiInstHelper.getInstance().getAudioObj(1)
        if (audioObj != null) {
            val myself: CmmUser =
                ConfInstanceMgr.getInstance().confByType(1).getMyself() ?: return
            val audioStatus: ConfAppProtos.CmmAudioStatus =
                myself.audioStatusObj ?: return
            if (audioStatus.getAudiotype() == 0L) {
                if (!audioStatus.isMuted) {
                    ConfAudioHelper.releaseAudio(audioObj)
                }
                ConfModuleMgr.getInstance().audioModule().setAudioState(1, false)
            }
            audioObj.setLoudSpeakerStatus(false)
            audioObj.stopPlayout()
            audioObj.unSelectMicrophone()
        }
        ConfModuleMgr.getInstance().audioModule().clearAudioState(1)
    }

    /**
     * The audio module is reset first and then marked suspended, so the suspended flag is what
     * remains after the reset.
     */
    override fun cleanAudio() {
        Logger2.i(TAG, "cleanAudio: ")
        val module = ConfModuleMgr.getInstance().audioModule()
        module.reset()
        module.setSuspended(true)
    }

    private fun resumeAudio() {
        Logger2.i(TAG, "resumeAudio: ")
        if (!ConfInstanceMgr.getInstance().defaultInst().isConfConnected) {
            return
        }
        val audioObj: AudioSessionMgr =
            ZmAudioMultiInstHelper.getInstance().getAudioObj(1)
                ?: return
        val myself: CmmUser =
            ConfInstanceMgr.getInstance().confByType(1).getMyself() ?: return
        val audioStatus: ConfAppProtos.CmmAudioStatus =
            myself.audioStatusObj ?: return
        if (audioStatus.getAudiotype() == 0L) {
            ConfModuleMgr.getInstance().audioModule().setAudioState(1, true)
            if (audioStatus.isMuted) {
                audioObj.startAudio()
            }
        }
        audioObj.selectDefaultMicrophone()
        audioObj.startPlayout()
        VoiceEngineCompat.blacklistBluetoothSco(false)
    }

    /**
     * Nothing happens without a current audio object or unless canUnmuteMyself returns 0. The
     * startAudio result is only logged; the module is marked unmuted even if that call reports
     * failure.
     */
    override fun unMuteMyself() {
        val audioSessionMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj() ?: return
        if (audioSessionMgr.canUnmuteMyself() == 0) {
            Logger2.i(TAG, "unMuteMyself: success = ${audioSessionMgr.startAudio()}")
            ConfModuleMgr.getInstance().audioModule().setMuted(false)
        }
    }

    private fun isAudioMuted(): Boolean {
        val curUser = ConfInstanceMgr.getInstance().confCtrl().myself ?: return false
        if(curUser.getAudioConnectStatus() != 2){
            return true
        }
        curUser.getAudioStatusObj()?.let {
            return it.getAudiotype().toInt() == 0 && it.isMuted
        }
        return false
    }

    /**
     * Only F2F meetings get this teardown. The leave reason and meeting number are both read
     * before any of the release steps below run.
     */
    override fun leaveComplete() {
        if (!ConfStateHelper.isF2FMeeting()) {
            return
        }
        val leaveReason = ConfInstanceMgr.getInstance().defaultInst().getLeaveReason()
        // Any leave reason other than 47 stores the meeting number under
        // LAST_F2F_SUMMARY_TIP_MEETINGNUM. Reason 47 leaves the stored value unchanged.
        if (leaveReason != 47) {
            val meetingNumber = MeetingStateHelper.getMeetingNumber()
            PreferenceUtil.saveLongValue("LAST_F2F_SUMMARY_TIP_MEETINGNUM", meetingNumber)

        }
        ZmRenderMgr.getInstance().release()
        ConfInstanceMgr.getInstance().defaultInst().cleanupConf()
        VideoBoxApplication.getNonNullSelfInstance().stopConfService()
        ConfInstanceMgr.getInstance().releaseConfResource()
        // Resources are released and then cleared for instance type 1, and the same is done for
        // type 2.
        ConfInstControlMgr.getInstance().releaseRes(1)
        ConfInstControlMgr.getInstance().clearRes(1)
        ConfInstControlMgr.getInstance().releaseRes(2)
        ConfInstControlMgr.getInstance().clearRes(2)
    }

    override fun leaveMeetingCausedByOtherMeeting() {
        // Reports leave reason "20" on the default instance and then leaves it.
        ConfInstanceMgr.getInstance().defaultInst().let {
            it.notifyConfLeaveReason("20", true)
            it.leaveConference()
        }
    }

    /**
     * An unknown speaker id yields an empty string; otherwise getName picks the label.
     */
    override fun getNameByMsg(
        msgId: String,
        speakerId: Long
    ): String {
        val speaker: CmmUser = ConfInstanceMgr.getInstance().userMgr().getUserById(speakerId) ?: return ""
        return getName(speaker, msgId)
    }

    /**
     * Checks run in a fixed order and the first match wins: the host label for an RS gateway user
     * (empty if there is no app context), then "Unknown" for a speaker lttUi marks unknown, then a
     * non-empty edited speaker name, then the screen name passed through safeString.
     */
    private fun getName(
        curUser: CmmUser,
        msgId: String
    ): String {
        if (ConfStateHelper.isRsGatewayEnabled()
            && curUser.isRSGateway()
        ) {
            val context = ZmBaseApplication.getAppContext() ?: return ""
            return context.getString(R.string.zm_lbl_waiting_room_chat_title_host)
        }
        val lttUi = MeetingSdk.core().ui().lttUi()
        // The instance is looked up by the confCtrl's confinstType with 65535 as the second
        // argument, the same lookup the unknown-speaker and same-speaker checks use.
        val confInst =
            MeetingSdk.core().confInsts().getInst(ConfInstanceMgr.getInstance().confCtrl().confinstType, 65535)
        if (lttUi.isUnknownSpeaker(confInst, msgId)) {
            return "Unknown"
        }
        val editSpeakerName = lttUi.getSpeakerName(confInst, msgId)
        if (!editSpeakerName.isNullOrEmpty()) {
            return editSpeakerName
        }
        return StringUtils2.safeString(curUser.getScreenName())
    }

    /**
     * Reads the half-open range [start, end): start 3, end 6 asks for indexes 3, 4 and 5. Null
     * entries and entries with errCode 1 are skipped, so the list can be shorter than end - start.
     * When start >= end the list is empty.
     */
    override fun loadItems(start: Int, end: Int): List<ConfAppProtos.CCMessage> {
        val messageList: MutableList<ConfAppProtos.CCMessage> = ArrayList()
        for (index in start until end) {
            val item: ConfAppProtos.CCMessage? = ConfInstanceMgr.getInstance().confCtrl().getCCMessageAt(index)
            if (item != null && item.errCode != 1) {
                messageList.add(item)
            }
        }
        return messageList
    }

    /**
     * Posts ConfUiEvent(5, 0) to the audio module and then unmutes through muteAudio, which only
     * unmutes when canUnmuteMyself allows it.
     */
    override fun onAudioReady() {
        ConfModuleMgr.getInstance().audioModule().postEvent(ConfUiEvent(5, 0L))
        muteAudio(false)
    }

    override fun theMeetingisBeingRecording(): Boolean {
        val recordMgr = getRecordingMgr()
        // False when there is no RecordMgr.
        return recordMgr?.theMeetingisBeingRecording() ?: false
    }

    /**
     * Resolved from ConfInstanceMgr on every read, not cached.
     */
    val defaultConfInst: IDefaultConfInst
        get() = ConfInstanceMgr.getInstance().defaultInst()

    fun getDefaultConfStatus(): IDefaultConfStatus? {
        return ConfInstanceMgr.getInstance().defaultStatus()
    }

    override fun isRecordingInProgress(): Boolean {
        val recordingMgr = getRecordingMgr()
        // Counts either a local recording or a cloud (CMR) recording in progress; false without a
        // RecordMgr.
        return (recordingMgr != null
                && (recordingMgr.isRecordingInProgress || recordingMgr.isCMRInProgress))
    }

    override fun backToConf(context: Context) {
        ConfPipHelper.openConf(context)
    }

    /**
     * Starts from Params(0, true). An unknown user id, avatars switched off in ServiceCheck, or a
     * speaker lttUi marks unknown each return it with an empty path.
     */
    override fun getAvatarParamsByMsg(
        msgId: String,
        speakerId: Long,
        useAvatar: Boolean
    ): AvatarView.Params {
        val avatarParams: AvatarView.Params = AvatarView.Params(0, true)
        val speaker: CmmUser = ConfInstanceMgr.getInstance().userMgr().getUserById(speakerId) ?:
            return avatarParams.setPath("")
        if (!ServiceCheck.isAvatarEnabled()) {
            return avatarParams.setPath("")
        }
        val lttUi = MeetingSdk.core().ui().lttUi()
        // The unknown-speaker check uses the confCtrl's confinstType, while the tag and name
        // lookups below use currentConfinst.
        val confInst =
            MeetingSdk.core().confInsts().getInst(ConfInstanceMgr.getInstance().confCtrl().confinstType, 65535)
        if (lttUi.isUnknownSpeaker(confInst, msgId)) {
            return avatarParams.setPath("")
        }
        // When useAvatar is true the base params are returned with no path or name set here.
        if (!useAvatar) {
            //先查询备选名字，名字存在就优先采用备选名字。否则，才用用户名字
            val speakerTag =
                lttUi.getSpeakerTag(
                    MeetingSdk.core().confInsts().getInst(ConfInstanceMgr.getInstance().currentConfinst, 65535),
                    msgId
                ) //获取smartspeaker名称标签，speakerTag
            // With no speaker tag the path is cleared and the name comes from the edited speaker
            // name. Only null falls back to the screen name, so an empty edited name is kept as
            // is, unlike getName. With a tag, the tag itself becomes the path.
            if (StringUtils2.isEmpty(speakerTag)) {
                avatarParams.setPath("")
                var editSpeakerName = lttUi.getSpeakerName(
                    MeetingSdk.core().confInsts().getInst(ConfInstanceMgr.getInstance().currentConfinst, 65535),
                    msgId
                )
                if (editSpeakerName == null) {
                    editSpeakerName = speaker.getScreenName()
                }
                // The same string is passed as both name arguments.
                avatarParams.setName(editSpeakerName, editSpeakerName)
            } else {
                avatarParams.setPath(speakerTag)
            }
        }
        return avatarParams
    }

    override fun setConfDefaultTaskId(confDefaultTaskId: Int) {
        ConfTaskMgr.getInstance().setDefaultTaskId(confDefaultTaskId)
    }

    override fun getDigitalSignageZak(): String {
        // A null zak from the business app becomes an empty string.
        return ZmBusinessMgr.getInstance().getBusinessApp().getDigitalSignageZak() ?: ""
    }

    /**
     * No-op without a RecordMgr or when canStartCMR is false; stop, pause and resume below use
     * canControlCMR instead.
     */
    override fun startRecording() {
        val recordingMgr = getRecordingMgr()
        recordingMgr?.let {
            recordingMgr.takeIf { it.canStartCMR() }?.startCMR()
        }
    }

    override fun stopRecording() {
        val recordingMgr = getRecordingMgr()
        recordingMgr?.let {
            recordingMgr.takeIf { it.canControlCMR() }?.stopRecord(true)
        }
    }

    override fun pauseRecording() {
        val recordingMgr = getRecordingMgr()
        recordingMgr?.let {
            recordingMgr.takeIf { it.canControlCMR() }?.pauseCMR()
        }
    }

    /**
     * Clears the summary-running flag first, then mutes, and only pauses recording when asked.
     * resume runs the same steps in reverse order.
     */
    override fun pause(withRecording: Boolean) {
        Logger2.i(TAG, "pause: isAICON = ${isAICON()}")
        ConfStateHelper.setSummaryRunning(false)
        muteAudio(true)
        if (withRecording) {
            pauseRecording()
        }
    }

    override fun deleteF2FMeetingAssets() {
        Logger2.i(TAG, "deleteF2FMeeting: ")
        ConfStateHelper.deleteF2FMeeting()
    }

    override fun endAndDeleteF2FMeeting() {
        Logger2.i(TAG, "endAndDeleteF2FMeeting: ")
        ConfStateHelper.endAndDeleteF2FMeeting()
    }

    override fun resumeRecording() {
        val recordingMgr = getRecordingMgr()
        recordingMgr?.let {
            recordingMgr.takeIf { it.canControlCMR() }?.resumeCMR()
        }
    }

    override fun resume(withRecording: Boolean) {
        Logger2.i(TAG, "resume: isAICON = ${isAICON()}")
        // The summary flag is set back to running only after audio and, if asked, recording have
        // been resumed.
        muteAudio(false)
        if (withRecording) {
            resumeRecording()
        }
        ConfStateHelper.setSummaryRunning(true)
    }

    override fun canDeleteF2FMeeting(): Boolean{
        return ConfStateHelper.canDeleteF2F()
    }

    /**
     * Null when the conf control has no record manager; every recording method here treats that as
     * "do nothing" or false.
     */
    fun getRecordingMgr(): RecordMgr? {
        return ConfInstanceMgr.getInstance().confCtrl().recordMgr
    }

    override fun isReccordingPaused(): Boolean {
        val recordingMgr = getRecordingMgr()
        // False when there is no RecordMgr.
        return recordingMgr?.isCMRPaused ?: false
    }

    override fun getColorBgByName(name: String): Int {
        // The name is passed as both arguments, so equal names map to the same color.
        return ZmNameColorHelper(name, name).getColor()
    }

    override fun checkAudioStatus(activity: ZMActivity){
        onClickAudio(activity)
    }

    override fun getMeetingTopic(): String {
        val instance = MeetingSdk
        val confInst = instance.core().confInsts().currentInst
        // A null topic from the SDK becomes an empty string.
        return instance.core().confInsts().topics().getTopic(confInst) ?: ""
    }

    /**
     * Writes to the current instance, the same one getMeetingTopic reads.
     */
    override fun setMeetingTopic(topic: String){
        val instance = MeetingSdk
        val confInst = instance.core().confInsts().currentInst
        instance.core().confInsts().topics().setTopic(confInst, topic)
    }

    override fun showContactsUI(
        activity: Activity,
        isAddrBook: Boolean,
        selectName: String,
        requestCode: Int
    ) {
    }

    override fun disableVideo(activity: ZMActivity) {
        // Video index 0 is disabled, and the result is only logged.
        Logger2.i(TAG, "disableVideo: result = ${ZmVideoMultiInstHelper.disableMyVideo(0)}")
    }

    override fun checkAndHidePip() {
        ConfPipHelper.hidePip()
    }

    override fun endMeeting() {
        Logger2.i(TAG, "endMeeting: ")
        defaultConfInst.endConference()
    }

    /**
     * If no ICaptionsService is registered with ServiceBridge, nothing is initialized;
     * uninitCaption behaves the same way.
     */
    override fun initCaption(activity: FragmentActivity) {
        val captionService =
            ServiceBridge.getInstance().getService(ICaptionsService::class.java)
        captionService?.initialize(activity)
    }

    override fun uninitCaption(activity: FragmentActivity) {
        val captionService =
            ServiceBridge.getInstance().getService(ICaptionsService::class.java)
        captionService?.uninitialize(activity)
    }

    /**
     * Uses the meeting number from MeetingStateHelper at the time of the call.
     */
    override fun disassocateEvent() {
        val meetingNumber = MeetingStateHelper.getMeetingNumber()
        Logger2.i(TAG, "disassocateEvent: meetingNum = $meetingNumber")
        MeetingEventMgr.getInstance().disassociate(meetingNumber)
    }

    override fun getCloseCaptionMessageCount(): Int{
        return ConfInstanceMgr.getInstance().confCtrl().getClosedCaptionMessageCount()
    }

    private fun isSZRUser(ccMessage: ConfAppProtos.CCMessage): Boolean {
        return ConfInstanceMgr.getInstance().userMgr().getUserById(ccMessage.speakerId)?.isSZRUser ?: false
    }

    /**
     * Returns without touching any state if there is no current audio object.
     */
    private fun muteAudio(bMute: Boolean) {
        Logger2.i(TAG, "muteAudio() called with: mute = $bMute")
        val audioSessionMgr = ZmAudioMultiInstHelper.getInstance().currentAudioObj ?: return
        // Muting stops audio and then marks the module as inactive and muted, with no permission
        // check.
        if (bMute) {
            audioSessionMgr.stopAudio()
            ConfModuleMgr.getInstance().audioModule().setAudioState(1, false)
            ConfModuleMgr.getInstance().audioModule().setMuted(true)
        } else if (audioSessionMgr.canUnmuteMyself() == 0) {
            ConfModuleMgr.getInstance().audioModule().setAudioState(1, true)
            audioSessionMgr.selectDefaultMicrophone()
            audioSessionMgr.startAudio()
            ConfModuleMgr.getInstance().audioModule().setMuted(false)
        }
    }

    override fun enableSpeakerDiarization(enable: Boolean) {
        // Targets the default audio object, not the current one; a null object means nothing is
        // set.
        ZmAudioMultiInstHelper.getInstance().defaultAudioObj?.setIsEnableSpeakerDiarization(enable)
    }

    override fun canEditSpeakerTag(msgId: String): Boolean {
        val lttUi = MeetingSdk.core().ui().lttUi()
        val confInst = MeetingSdk.core().confInsts().getInst(ConfInstanceMgr.getInstance().currentConfinst, 65535)
        // lttUi.canEditSpeaker takes the message id first and the instance second, the reverse of
        // the other lttUi calls here.
        return lttUi.canEditSpeaker(msgId, confInst)
    }

    override fun editSpeakerTag(
        msgId: String,
        newName: String,
        bindType: Int,
        info: String
    ): Boolean {
        val instance = MeetingSdk
        // Edits against the current instance; the Boolean result comes straight from lttUi.
        val confInst = instance.core().confInsts().currentInst
        return instance.core().ui().lttUi()
            .editSpeakerTag(msgId, newName, bindType, info, confInst)
    }

    override fun autoStartSummary() {
        // The summary is only started when AI companion is off and ConfStateHelper allows it;
        // otherwise the flag is left as it was.
        if(!isAICON() && ConfStateHelper.canStartSummary()) {
            ConfStateHelper.setSummaryRunning(true)
        }
    }

    override fun isAICON(): Boolean {
        return ConfStateHelper.isAICONActive()
    }

    private fun shouldShowZRSpeakerAvatar(msgId: String): Boolean {
        val instance = MeetingSdk
        val confInst = instance.core().confInsts().getInst(ConfInstanceMgr.getInstance().confCtrl().confinstType, 65535)
        return instance.core().ui().lttUi().isSpeakerAvatarShown(confInst, msgId)
    }

    override fun autoStartCaptions() {
        val captionService =
            ServiceBridge.getInstance().getService(ICaptionsService::class.java)
        captionService?.autoStartCaptions()
    }

    /**
     * When the voice recorder is enabled, the notice bottom sheet is shown and the tip dialog is
     * skipped. Otherwise ZMDialogFragment.shouldShow, keyed by the class-name tag, decides whether
     * the tip dialog appears.
     */
    override fun onAICClick(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (ConfStateHelper.isVoiceRecorderEnabled()) {
            ZmVoiceRecorderAICNoticeBottomSheet.show(fragmentManager)
            return
        }
        val fragmentTag = ZmAiTipDialog::class.java.name
        if (ZMDialogFragment.shouldShow(fragmentManager, fragmentTag, null)) {
            ZmAiTipDialog.newInstance().show(fragmentManager, fragmentTag)
        }
    }

    /**
     * Looks up the fragment by the fixed "ZmAICompanionNoticeBottomSheet" tag and refreshes it
     * only if it is a ZmVoiceRecorderAICNoticeBottomSheet; any other fragment or no match is
     * ignored.
     */
    override fun onAICNoticeChanged(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        val fragment =
            fragmentManager.findFragmentByTag("ZmAICompanionNoticeBottomSheet")
        fragment?.let {
            if (it is ZmVoiceRecorderAICNoticeBottomSheet) {
                it.refreshNotice()
            }
        }

    }

    override fun isMultiLanguageTranscriptionEnabled(): Boolean {
        return ConfStateHelper.isMultiLanguageEnabled()
    }

    /**
     * When the message language is 400, the audio language is used instead. The result is true
     * only when TextDirectionHelper returns 0 for the chosen language.
     */
    override fun isTextDirectionLFT(msg: ConfAppProtos.CCMessage): Boolean {
        var language = msg.language
        if (language == 400L) {
            language = msg.audioLanguage
        }
        return TextDirectionHelper.getDirection(language) == 0
    }

    /**
     * Only in F2F meetings, clears the preloaded-UI flag on the application.
     */
    override fun OnConfReconnect() {
        filterVoiceRecorder {
            VideoBoxApplication.getNonNullSelfInstance().setConfUIPreloaded(false)
        }
    }

    /**
     * Runs action only when ConfStateHelper reports an F2F meeting; otherwise it is skipped
     * silently.
     */
    private fun filterVoiceRecorder(action: () -> Unit) {
        if (ConfStateHelper.isF2FMeeting()) {
            action()
        }
    }

    /**
     * True only when lttUi reports both messages come from the same speaker.
     */
    override fun isSameUser(lastMessageId: String, newMessageId: String): Boolean {
        if(isSameZRSmartSpeakerUser(lastMessageId, newMessageId)){
            return true
        }
        return false
    }

    private fun isAudioReady(): Boolean {
        return ConfInstanceMgr.getInstance().audioCtrl().isAudioReady
    }

    /**
     * Resolves the instance by confCtrl's confinstType with 65535, the same as getName, and asks
     * lttUi whether both message ids share a speaker.
     */
    private fun isSameZRSmartSpeakerUser(msgId1: String, msgId2: String): Boolean {
        val instance = MeetingSdk
        val confInst =
            instance.core().confInsts().getInst(ConfInstanceMgr.getInstance().confCtrl().confinstType, 65535)
        return instance.core().ui().lttUi().isSameSpeaker(confInst, msgId1, msgId2)
    }
}
