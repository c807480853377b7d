package us.zoom.aicplus.conf.mgr

import us.zoom.aicplus.conf.data.AicDialogFragmentType
import us.zoom.uicommon.fragment.ZMDialogFragment

/**
 * Told of each AI Companion dialog as it opens and closes; nothing in the app asks for the open
 * dialogs, so it keeps none.
 */
class ZmAicPlusMgr private constructor() {

    companion object {
        private val instance = ZmAicPlusMgr()

        @JvmStatic
        fun getInstance(): ZmAicPlusMgr = instance
    }

    fun addDialog(type: AicDialogFragmentType, dialog: ZMDialogFragment) {
    }

    fun removeDialog(type: AicDialogFragmentType) {
    }
}
