package us.zoom.zphone.zpbx.ptt

import android.view.KeyEvent
import us.zoom.core.helper.Logger2
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ISIPModuleCreator

/**
 * Where the PTT service's events arrive (their hooks keep nothing: the service's listeners show what
 * they need), and the channels of the last load with the call id a web page's PTT press started.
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

    private const val TAG = "CmmPttManager"

    /** The id of the placeholder channel a load writes when the service gave none. */
    const val PLACEHOLDER_CHANNEL_ID = "--123456--"

    /** The channels of the last load (LoadChannelsAction), by channel id. */
    private val channelMap = LinkedHashMap<String, PTTChannelData>()

    /** The id of the call a web page (JS) started with a PTT press, kept until the press ends. */
    var jsCallId: String? = null

    /** The PBX module's PTT service; none without the phone engine. */
    fun getPttService(): IPTTService? = ISIPModuleCreator.getInstance()?.pbxModule?.getIPTTService()

    fun getChannelMap(): MutableMap<String, PTTChannelData> = channelMap

    fun copyChannelMap(): Map<String, PTTChannelData> = HashMap(channelMap)

    fun clearChannels() {
        channelMap.clear()
    }

    fun putChannelBeanOf(item: PTTChannelData) {
        channelMap[item.channelId] = item
    }

    /** How many channels the service holds (0 without a service). */
    fun queryServiceStatus(): Int = getPttService()?.getChannelCount()?.coerceAtLeast(0) ?: 0

    fun getChannelByIndex(index: Int): PTTChannelData? {
        val service = getPttService() ?: return null
        val proto = service.getChannelByIndex(index) ?: return null
        return PTTChannelData.fromProto(proto, getJoinedChannelIdFromSdk())
    }

    /** The id of the channel the PTT service reports joined, or null. */
    fun getJoinedChannelIdFromSdk(): String? =
        getPttService()?.getJoinedChannel()?.channelId?.takeIf { it.isNotEmpty() }

    /**
     * Leaves [channelId] through the service. With [notice] the leave is also passed on as a left
     * channel at once (onLeaveChannelResult), without waiting for the service's answer.
     */
    fun leaveChannelWithNotice(channelId: String, notice: Boolean): Boolean {
        val left = getPttService()?.leaveChannel(channelId) ?: false
        Logger2.info(TAG, "leaveChannelWithNotice, channelId:$channelId, notice:$notice, left:$left")
        if (left && notice) {
            onLeaveChannelResult(0, channelId)
        }
        return left
    }

    /**
     * Joins the default channel with the default join (PttJoinChannelEvent.DEFAULT: no mic asked):
     * the channel the service reports joined, else the first loaded channel. Nothing to join does
     * nothing.
     */
    fun joinChannelWithDefault(): Boolean {
        val channelId = getJoinedChannelIdFromSdk()
            ?: channelMap.keys.firstOrNull { it != PLACEHOLDER_CHANNEL_ID }
            ?: return false
        Logger2.info(TAG, "joinChannelWithDefault, channelId:$channelId, event:${PttJoinChannelEvent.DEFAULT}")
        return getPttService()?.joinChannel(channelId) ?: false
    }

    /** Forgets the JS call id when a press ends, if one is held. */
    fun clearJsCallIdIfNeeded() {
        if (jsCallId != null) {
            Logger2.info(TAG, "clearJsCallIdIfNeeded, jsCallId:$jsCallId")
            jsCallId = null
        }
    }

    /** The heartbeat's check: a phone call going on stops push-to-talk, so the joined channel is left. */
    fun checkStopBeforeCall() {
        if (!CmmSIPCallManager.getInstance().isInCall()) {
            return
        }
        val joined = getJoinedChannelIdFromSdk() ?: return
        leaveChannelWithNotice(joined, true)
    }

    /** A headset's media key pressed is a PTT press: it joins the default channel. */
    fun handleMediaKeyDown(keyCode: Int, event: KeyEvent) {
        if (isPttMediaKey(keyCode) && event.repeatCount == 0) {
            joinChannelWithDefault()
        }
    }

    /** A headset's media key released ends the press. */
    fun handleMediaKeyUp(keyCode: Int, event: KeyEvent) {
        if (isPttMediaKey(keyCode)) {
            clearJsCallIdIfNeeded()
        }
    }

    private fun isPttMediaKey(keyCode: Int): Boolean =
        keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
            keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
}
