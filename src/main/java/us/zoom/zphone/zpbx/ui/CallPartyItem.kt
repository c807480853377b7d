package us.zoom.zphone.zpbx.ui

import android.content.Context
import us.zoom.zphone.server.CallItem
import us.zoom.zphone.server.CmmSIPCallManager

/**
 * One party of a merged call: the number of one of its member calls.
 */
class CallPartyItem(val number: String?) {

    companion object {
        /** The parties of [call], one per member call that the call manager still holds. */
        @JvmStatic
        fun buildList(context: Context, call: CallItem): List<CallPartyItem>? {
            val manager = CmmSIPCallManager.getInstance()
            return (0 until call.getMemberCount()).mapNotNull { index ->
                manager.getCallItemByCallId(call.getCallIdAt(index))?.let { CallPartyItem(it.getPeerNumber()) }
            }
        }
    }
}
