package us.zoom.zphone.zpbx

import us.zoom.zphone.zpbx.history.CmmPBXCallHistoryNewManager
import us.zoom.zphone.zpbx.ui.BlockNumberBean

/**
 * Where the phone screens find the call history's service when the new call history is off.
 * The engine blocks a number through the call log service alone, so a block goes to the call
 * history manager either way.
 */
class CallHistoryServiceLocator private constructor() {

    companion object {
        private val instance = CallHistoryServiceLocator()

        @JvmStatic
        fun getInstance(): CallHistoryServiceLocator = instance
    }

    fun blockPhoneNumberWithComment(bean: BlockNumberBean?, reason: String?, comment: String?): Boolean =
        CmmPBXCallHistoryNewManager.getInstance().blockPhoneNumberWithComment(bean, reason, comment)
}
