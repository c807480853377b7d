package us.zoom.zphone.server

/**
 * The phone's side of the device audio.
 */
class SipAudioHelper private constructor() {

    /** A meeting took (true) or let go of (false) the audio session: nothing in the phone reads it. */
    fun onMeetingAudioSessionStatusChanged(isOn: Boolean) {
    }

    companion object {
        private val sharedInstance by lazy { SipAudioHelper() }

        @JvmStatic
        fun getInstance(): SipAudioHelper = sharedInstance
    }
}
