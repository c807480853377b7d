package us.zoom.business.common

import com.belrozo.videobox.VideoBoxApplication

/** What the chat and phone parts ask about the user's meetings. */
class CommonManager private constructor() {

    /** The user's meeting state: [callStatus] 0 when in no meeting, 2 while in one. */
    class MeetingInfo(val callStatus: Int)

    fun getMeetingInfo(): MeetingInfo {
        val inMeeting = VideoBoxApplication.getNonNullSelfInstance().isConfProcessRunning
        return MeetingInfo(if (inMeeting) CALL_STATUS_IN_MEETING else CALL_STATUS_IDLE)
    }

    companion object {
        private const val CALL_STATUS_IDLE = 0
        private const val CALL_STATUS_IN_MEETING = 2

        private val instance = CommonManager()

        @JvmStatic
        fun getInstance(): CommonManager = instance
    }
}
