package us.zoom.zphone.server

/**
 * Keeps the phone's view of the device audio: whether a meeting holds the audio session now.
 */
class SipAudioHelper private constructor() {

    @Volatile
    var isMeetingAudioSessionOn: Boolean = false
        private set

    /** A meeting took (true) or let go of (false) the audio session. */
    fun onMeetingAudioSessionStatusChanged(isOn: Boolean) {
        isMeetingAudioSessionOn = isOn
    }

    companion object {
        private val sharedInstance by lazy { SipAudioHelper() }

        @JvmStatic
        fun getInstance(): SipAudioHelper = sharedInstance
    }
}
