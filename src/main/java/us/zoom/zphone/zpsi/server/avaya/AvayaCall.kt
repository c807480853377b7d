package us.zoom.zphone.zpsi.server.avaya

import us.zoom.zphone.server.CallItem
import us.zoom.zphone.zpsi.CmmPSIServiceHelper
import java.util.UUID

/**
 * The call that an Avaya call notification announces: who calls whom, the notification's status,
 * and whether it came by push. Its state is the notification's status (2: ringing here).
 */
class AvayaCall(
    val callingName: String?,
    val callingNumber: String?,
    val calledName: String?,
    val calledNumber: String?,
    val notiStatus: Int,
    val isFromPush: Boolean
) : CallItem(CmmPSIServiceHelper.CALL_ITEM_PREFIX + UUID.randomUUID()) {

    override fun getCallState(): Int = notiStatus
}
