package us.zoom.zphone.zpbx.ui.voicemail.forward

import java.io.Serializable

/**
 * The call a share (PBXShareCallForwardFragment) is about, as the call history hands it over: the
 * history entry's id and the call's id, who the call was with (name and number as shown), when it
 * was made (createTime, seconds), its direction, the extensions of its two ends and of the line's
 * owner, and whether it was on a shared line (SLA) with the owner's number.
 */
class PBXShareCallBean(
    val id: String? = null,
    val callID: String? = null,
    val displayName: String? = null,
    val displayPhoneNumber: String? = null,
    val createTime: Long = 0L,
    val isInBound: Boolean = false,
    val fromExtensionID: String? = null,
    val toExtensionID: String? = null,
    val ownerExtensionID: String? = null,
    val isSLAType: Boolean = false,
    val ownerPhoneNumber: String? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
