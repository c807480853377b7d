package us.zoom.aicplus.conf.mgr

import us.zoom.aicplus.conf.data.AicDialogFragmentType
import us.zoom.uicommon.fragment.ZMDialogFragment

/**
 * Keeps the AI Companion dialogs that are open, one per type.
 */
class ZmAicPlusMgr private constructor() {

    companion object {
        private val instance = ZmAicPlusMgr()

        @JvmStatic
        fun getInstance(): ZmAicPlusMgr = instance
    }

    private val dialogs = HashMap<AicDialogFragmentType, ZMDialogFragment>()

    fun addDialog(type: AicDialogFragmentType, dialog: ZMDialogFragment) {
        dialogs[type] = dialog
    }

    fun removeDialog(type: AicDialogFragmentType) {
        dialogs.remove(type)
    }
}
