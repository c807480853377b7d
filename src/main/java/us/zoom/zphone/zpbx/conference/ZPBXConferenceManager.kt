package us.zoom.zphone.zpbx.conference

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * Where the merge-call controller's results arrive. No screen in the build shows merged calls, so
 * nothing is kept: the controller's listeners show what they need.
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
}
