package us.zoom.zphone.zpbx.conference

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.PhoneSettingsManager

/**
 * Where the merge-call controller's results arrive, and which calls can be merged. No screen in the
 * build shows merged calls, so nothing is kept: the controller's listeners show what they need.
 */
class ZPBXConferenceManager private constructor() {

    companion object {
        private val sharedInstance by lazy { ZPBXConferenceManager() }

        @JvmStatic
        fun getInstance(): ZPBXConferenceManager = sharedInstance
    }

    fun onMergeCallResult(isOk: Boolean, srcCallId: String, dstCallId: String) {
    }

    fun onMergeCallHostChanged(isOk: Boolean, oldHostCallId: String, newHostCallId: String) {
    }

    fun onCallRemoteMergerEvent(
        callId: String?,
        event: Int,
        member: PhoneProtos.CmmSIPCallRemoteMemberProto?,
        eventFlag: Int
    ) {
    }

    /**
     * The calls on this device that the call of [params] can be merged with: every call the call
     * manager keeps but that one.
     */
    fun getCanMergedLocalIds(params: ConferenceParams): List<String>? {
        val own = callIdOf(params.getId(), params.getType())
        return CmmSIPCallManager.getInstance().getCallIds().filter { it != own }
    }

    /** As [getCanMergedLocalIds], for the second conference version (the same calls here). */
    fun getCanMergedLocalIdsV2(params: ConferenceParams): List<String>? = getCanMergedLocalIds(params)

    /** The line calls on the user's other devices it can be merged with; the engine reports none. */
    fun getCanMergedNonLocalIds(params: ConferenceParams): List<String> = emptyList()

    /** Whether the two calls of [bean] can be merged: both run on this device and they differ. */
    fun isMergeEnabled(bean: MergeCallBean): Boolean {
        val own = callIdOf(bean.id, bean.type) ?: return false
        val other = callIdOf(bean.otherId, bean.otherType) ?: return false
        return own != other
    }

    /** The id of the call on this device for an id of [type] 0 (a call id) or 1 (a line call id). */
    private fun callIdOf(id: String, type: Int): String? {
        val callId = if (type == 1) PhoneSettingsManager.getInstance().getCallIdByLineCallId(id) else id
        return callId?.takeIf { CmmSIPCallManager.getInstance().getCallItemByCallId(it) != null }
    }
}
