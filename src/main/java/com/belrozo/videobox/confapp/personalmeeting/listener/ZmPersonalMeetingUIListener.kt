/*
 * Receives conference event callbacks from the meeting SDK and passes each one to the controller
 * from the personal meeting manager's DI container. Each callback maps to one controller method
 * with the same arguments, minus the ConfInstInfo. Every callback goes through filterInst, which
 * compares the event's instance with the meeting module's current one. The controller is fetched
 * inside the lambda, so nothing is looked up for dropped events, and no state is kept between
 * calls.
 */
package com.belrozo.videobox.confapp.personalmeeting.listener

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr

/**
 * Forwards conference events to the personal meeting page controller and drops those from any
 * instance other than the current one.
 */
class ZmPersonalMeetingUIListener : MeetingConfEventSink {

    /**
     * Level and isMic are handed on as received; no scaling or range check happens here.
     */
    override fun OnMyAudioLevelChanged(
        confInstInfo: ConfInstInfo,
        level: Int,
        isMic: Boolean
    ) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onMyAudioLevelChanged(level, isMic)
        }
    }

    /**
     * There are two status callbacks. This lowercase one carries only eStatus and goes to
     * onMeetingStatusChanged, while OnConfStatusChanged below carries cmd and ret and goes to
     * onConfStatusChanged.
     */
    override fun onConfStatusChanged(confInstInfo: ConfInstInfo, eStatus: Int) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onMeetingStatusChanged(eStatus)
        }
    }

    override fun OnRequestUserConfirm(confInstInfo: ConfInstInfo) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onRequestUserConfirm()
        }
    }

    /**
     * The reason code is forwarded as is and is not interpreted here.
     */
    override fun OnPTAskToLeave(confInstInfo: ConfInstInfo, reason: Int) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onAskToLeave(reason)
        }
    }

    /**
     * Title and description reach the controller unchanged, and the archive and recover-meeting
     * confirmations below follow the same pattern.
     */
    override fun OnUserConfirmTosPrivacy(
        confInstInfo: ConfInstInfo,
        title: String,
        description: String
    ) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onUserConfirmTosPrivacy(title, description)
        }
    }

    override fun OnUserConfirmStartArchive(
        confInstInfo: ConfInstInfo,
        title: String,
        description: String
    ) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onUserConfirmStartArchive(title, description)
        }
    }

    override fun OnUserConfirmRecoverMeeting(
        confInstInfo: ConfInstInfo,
        title: String,
        description: String
    ) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onUserConfirmRecoverMeeting(title, description)
        }
    }

    /**
     * All four values, including isMyself, are passed through. Filtering here is by conference
     * instance only, never by user.
     */
    override fun OnUserStatusChanged(
        confInstInfo: ConfInstInfo,
        cmd: Int,
        userID: Long,
        userAction: Int,
        isMyself: Boolean
    ) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController()
                .onUserStatusChanged(cmd, userID, userAction, isMyself)
        }
    }

    override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onConfStatusChanged(cmd, ret)
        }
    }

    /**
     * The SDK callback name and the controller method are spelled differently; action and success
     * go through unchanged.
     */
    override fun OnReqDeleteAICompanionAssetsResuleReceived(
        confInstInfo: ConfInstInfo,
        action: Long,
        success: Boolean
    ) {
        filterInst(confInstInfo) {
            ZmPersonalMeetingMgr.getDiContainer().getController().onReqDeleteAICompanionAssetsResult(action, success)
        }
    }

    // Runs the callback only for the current conference instance
    private fun filterInst(info: ConfInstInfo, todo: () -> Unit) {
        // The != check uses equals, so an info equal to the current instance passes even if it is
        // a different object. Any other instance returns here, and the event is dropped rather
        // than queued.
        if (MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getCurrentConfInst() != info) {
            return
        }

        // The forward runs synchronously on the thread that delivered the callback.
        todo.invoke()
    }
}
