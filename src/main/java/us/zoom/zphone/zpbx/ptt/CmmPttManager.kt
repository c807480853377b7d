package us.zoom.zphone.zpbx.ptt

import us.zoom.core.helper.Logger2

/**
 * The phone's push-to-talk state, as the PTT service's events report it: the channel joined, the
 * channel whose microphone this user holds, the talk going on and each channel's active member
 * count. A result code of 0 is success.
 */
object CmmPttManager {

    private const val TAG = "CmmPttManager"

    private val memberCounts = mutableMapOf<String, Int>()

    @Volatile
    private var joinedChannelId: String? = null

    @Volatile
    private var micChannelId: String? = null

    @Volatile
    private var currentSpeech: ChannelSpeechInfo? = null

    fun onChannelUpdated() {
        Logger2.e(TAG, "channels updated")
    }

    fun onStartChannelResult(res: Int, channelId: String?) {
        if (res == 0) {
            joinedChannelId = channelId
        }
    }

    fun onJoinChannelResult(res: Int, channelId: String?) {
        if (res == 0) {
            joinedChannelId = channelId
        }
    }

    /** Leaving or stopping the joined channel also lets go of its microphone and its talk. */
    fun onLeaveChannelResult(res: Int, channelId: String?) {
        if (res == 0) {
            leave(channelId)
        }
    }

    fun onStopChannelResult(res: Int, channelId: String?) {
        if (res == 0) {
            leave(channelId)
        }
    }

    private fun leave(channelId: String?) {
        if (channelId == null || channelId == joinedChannelId) {
            joinedChannelId = null
            micChannelId = null
            currentSpeech = null
        }
    }

    fun onGetMicResult(res: Int, channelId: String?, seq: Long) {
        if (res == 0) {
            micChannelId = channelId
        }
    }

    fun onReleaseMicResult(res: Int, channelId: String?, seq: Long) {
        if (res == 0 && channelId == micChannelId) {
            micChannelId = null
        }
    }

    fun onGetSpeechResult(res: Int, channelId: String?, speechId: Long) {
        Logger2.e(TAG, "speech %d of %s: %d", speechId, channelId, res)
    }

    fun updateChannelMemberCount(channelId: String?, activeMemberCount: Int) {
        channelId ?: return
        synchronized(memberCounts) {
            memberCounts[channelId] = activeMemberCount
        }
    }

    fun onChannelTalkStart(speech: ChannelSpeechInfo?) {
        currentSpeech = speech
    }

    /** Only the talk that is going on can end; a null speech ends whatever talk there is. */
    fun onChannelTalkEnd(speech: ChannelSpeechInfo?) {
        if (speech == null || speech == currentSpeech) {
            currentSpeech = null
        }
    }
}
