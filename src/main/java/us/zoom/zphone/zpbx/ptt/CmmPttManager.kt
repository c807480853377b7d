package us.zoom.zphone.zpbx.ptt

/**
 * Where the PTT service's events arrive. No screen in the build shows push-to-talk channels, talks
 * or member counts, so nothing is kept: the service's listeners show what they need.
 */
object CmmPttManager {

    fun onChannelUpdated() {
    }

    fun onStartChannelResult(res: Int, channelId: String?) {
    }

    fun onJoinChannelResult(res: Int, channelId: String?) {
    }

    fun onLeaveChannelResult(res: Int, channelId: String?) {
    }

    fun onStopChannelResult(res: Int, channelId: String?) {
    }

    fun onGetMicResult(res: Int, channelId: String?, seq: Long) {
    }

    fun onReleaseMicResult(res: Int, channelId: String?, seq: Long) {
    }

    fun onGetSpeechResult(res: Int, channelId: String?, speechId: Long) {
    }

    fun updateChannelMemberCount(channelId: String?, activeMemberCount: Int) {
    }

    fun onChannelTalkStart(speech: ChannelSpeechInfo?) {
    }

    fun onChannelTalkEnd(speech: ChannelSpeechInfo?) {
    }
}
