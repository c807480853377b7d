/*
 * Shows a waiting screen from an inflated view binding and takes meeting events as a
 * MeetingCallbacks listener. Of the listener callbacks, only the status change alters the screen:
 * the activity stays open while the meeting waits for the host and closes on any other status. A
 * few callbacks just write a log line, and the rest have empty bodies.
 */
package org.kp.tpmg.ttg.mdozoomsdk.ui

import android.os.Bundle
import org.kp.tpmg.ttg.mdozoomsdk.callbacks.MeetingCallbacks
import org.kp.tpmg.ttg.mdozoomsdk.databinding.ActivityMyWaitJoinBinding
import org.kp.tpmg.ttg.mdozoomsdk.utils.LogUtils
import us.zoom.sdk.InMeetingChatMessage
import us.zoom.sdk.InMeetingEventHandler
import us.zoom.sdk.InMeetingServiceListener
import us.zoom.sdk.MeetingStatus

class MyWaitJoinActivity : BaseFragmentActivity(), MeetingCallbacks.Listener {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMyWaitJoinBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView, which takes its root view as the content.
        binding = ActivityMyWaitJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onMeetingFail(errorCode: Int, internalErrorCode: Int) {
    }

    override fun onMeetingLeaveComplete(errorCode: Long) {
    }

    override fun onMeetingStatusChanged(meetingStatus: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {
        // A null status falls to the else branch, so it closes the screen too.
        when (meetingStatus) {
            MeetingStatus.MEETING_STATUS_WAITINGFORHOST -> {

            }
            else -> {
                // Any status other than waiting for host, such as in-meeting, failed or ended,
                // ends this screen.
                finish()
            }
        }


    }

    override fun onMeetingNeedColseOtherMeeting(inMeetingEventHandler: InMeetingEventHandler?) {
    }

    override fun onMeetingNeedPasswordOrDisplayName(
        needPassword: Boolean,
        needDisplayName: Boolean,
        handler: InMeetingEventHandler?
    ) {
        LogUtils.info("onMeetingNeedPasswordOrDisplayName")
    }

    override fun onWebinarNeedRegister(registerUrl: String?) {
    }

    override fun onJoinWebinarNeedUserNameAndEmail(inMeetingEventHandler: InMeetingEventHandler?) {
    }

    override fun onHostAskUnMute(userId: Long) {
    }

    override fun onHostAskStartVideo(userId: Long) {
        LogUtils.info("Alex onHostAskStartVideo")

    }

    override fun onUserVideoStatusChanged(userId: Long, status: InMeetingServiceListener.VideoStatus?) {
    }

    override fun onLowOrRaiseHandStatusChanged(userId: Long, isRaisedHand: Boolean) {
        LogUtils.info("Alex lowered hands")
    }

    override fun onChatMessageReceived(inMeetingChatMessage: InMeetingChatMessage?) {
    }

    override fun onFreeMeetingReminder(isOrignalHost: Boolean, canUpgrade: Boolean, isFirstGift: Boolean) {
        LogUtils.info("onFreeMeetingReminder")
    }
}
