package us.zoom.component.businessline.meeting.utils

import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.libtools.ZmBaseApplication

/**
 * The meeting's leave, end and join-cancel steps, as the alert dialogs, the tool bar, the waiting
 * room and the meeting lifecycle call them. The conference steps go to the engine on the current
 * conference instance; once the conference is left, the leaving screen shows until the meeting is
 * released.
 */
object MeetingUtils {

    /** The same object, in the form `MeetingUtils.instance.onJoinCanceled()`. */
    val instance: MeetingUtils
        get() = this

    private val confController
        get() = MeetingSdkHolder.getInstance().getConfInstController()

    /** The user leaves the meeting. */
    fun leaveMeeting() {
        confController.getConfInstNative().leave(confController.getCurConfInst())
        onLeaveMeeting()
    }

    /** The host ends the meeting for everyone. */
    fun endMeeting() {
        confController.getConfInstNative().endConf(confController.getCurConfInst())
        onLeaveMeeting()
    }

    /** The user declined a step of the join (a sign-in): the engine stops joining. */
    fun onJoinCanceled() {
        confController.getConfInstNative().cancelJoin(confController.getCurConfInst())
        onLeaveMeeting()
    }

    /** The user left the meeting screen before the meeting was ready: the engine leaves the conference it joins. */
    fun onLeaveBeforeReady() {
        confController.getConfInstNative().leave(confController.getCurConfInst())
    }

    /**
     * The user turned a join disclaimer down (the terms and privacy notice, the recording
     * reminder): the meeting is not joined, so the leaving screen shows.
     */
    fun reset() {
        onLeaveMeeting()
    }

    /**
     * The user read the archiving reminder and stays: the meeting goes on as it is, archived, so
     * nothing more is sent.
     */
    fun acknowledgeArchive() {
    }

    /**
     * The user chose to end the other meeting (the dialog's confirm told the engine): the join of
     * this one goes on, so nothing more is done here.
     */
    fun onEndOtherMeeting() {
    }

    /** The conference has been left: the leaving screen shows. */
    fun onLeaveMeeting() {
        val context = ZmBaseApplication.getAppContext() ?: return
        ZmBLLeavingActivity.startAction(context, ZmBLLeavingActivity.ACTION_SHOW_LEAVING)
    }

    /** The engine made this user leave (the lifecycle has already left the conference). */
    fun onForceLeaveMeeting() {
        onLeaveMeeting()
    }

    /** The join failed: there is no conference to leave, only the meeting screen. */
    fun onJoinMeetingFailed() {
        onLeaveMeeting()
    }
}
