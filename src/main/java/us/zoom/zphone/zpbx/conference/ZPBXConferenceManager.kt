package us.zoom.zphone.zpbx.conference

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * Keeps the phone's merged calls, as the merge-call controller reports them: which calls were
 * merged into which host call.
 */
class ZPBXConferenceManager private constructor() {

    companion object {
        private val sharedInstance by lazy { ZPBXConferenceManager() }

        @JvmStatic
        fun getInstance(): ZPBXConferenceManager = sharedInstance
    }

    private val mergedCalls = mutableMapOf<String, MutableSet<String>>()

    /** The source call, with whatever was merged into it before, now belongs to the destination. */
    fun onMergeCallResult(isOk: Boolean, srcCallId: String, dstCallId: String) {
        if (!isOk) {
            return
        }
        synchronized(mergedCalls) {
            val merged = mergedCalls.getOrPut(dstCallId) { mutableSetOf() }
            merged.add(srcCallId)
            mergedCalls.remove(srcCallId)?.let { merged.addAll(it) }
        }
    }

    /** The merged calls move from the old host call to the new one. */
    fun onMergeCallHostChanged(isOk: Boolean, oldHostCallId: String, newHostCallId: String) {
        if (!isOk) {
            return
        }
        synchronized(mergedCalls) {
            val merged = mergedCalls.remove(oldHostCallId) ?: return
            merged.remove(newHostCallId)
            mergedCalls.getOrPut(newHostCallId) { mutableSetOf() }.addAll(merged)
        }
    }

    /** A remote party joining or leaving a call changes no local merge; the listeners show it. */
    fun onCallRemoteMergerEvent(
        callId: String?,
        event: Int,
        member: PhoneProtos.CmmSIPCallRemoteMemberProto?,
        eventFlag: Int
    ) {
    }
}
