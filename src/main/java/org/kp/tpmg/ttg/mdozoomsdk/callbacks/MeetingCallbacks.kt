/*
 * Declares only the Listener contract. The private constructor and the lack of other members mean
 * no MeetingCallbacks instance is made from outside, so the class serves as a namespace for
 * MeetingCallbacks.Listener. Implementers receive the meeting's failure, leave and status events
 * along with the host's prompts.
 */
package org.kp.tpmg.ttg.mdozoomsdk.callbacks

import us.zoom.sdk.InMeetingChatMessage
import us.zoom.sdk.InMeetingEventHandler
import us.zoom.sdk.InMeetingServiceListener
import us.zoom.sdk.MeetingStatus

/**
 * The meeting's events, as the meeting screens receive them: the meeting's state and the prompts
 * and in-meeting events that come while joining or waiting.
 */
class MeetingCallbacks private constructor() {

    /**
     * Every method is abstract, so an implementation must define all thirteen.
     */
    interface Listener {
        fun onMeetingFail(errorCode: Int, internalErrorCode: Int)

        fun onMeetingLeaveComplete(errorCode: Long)

        fun onMeetingStatusChanged(meetingStatus: MeetingStatus?, errorCode: Int, internalErrorCode: Int)

        fun onMeetingNeedColseOtherMeeting(inMeetingEventHandler: InMeetingEventHandler?)

        /**
         * The two flags say which of password and display name is wanted. The handler is nullable,
         * so an implementation must check it before answering through it.
         */
        fun onMeetingNeedPasswordOrDisplayName(
            needPassword: Boolean,
            needDisplayName: Boolean,
            handler: InMeetingEventHandler?
        )

        fun onWebinarNeedRegister(registerUrl: String?)

        fun onJoinWebinarNeedUserNameAndEmail(inMeetingEventHandler: InMeetingEventHandler?)

        fun onHostAskUnMute(userId: Long)

        fun onHostAskStartVideo(userId: Long)

        fun onUserVideoStatusChanged(userId: Long, status: InMeetingServiceListener.VideoStatus?)

        fun onLowOrRaiseHandStatusChanged(userId: Long, isRaisedHand: Boolean)

        fun onChatMessageReceived(inMeetingChatMessage: InMeetingChatMessage?)

        fun onFreeMeetingReminder(isOrignalHost: Boolean, canUpgrade: Boolean, isFirstGift: Boolean)
    }
}
