package us.zoom.aicplus.conf.mgr

import androidx.fragment.app.FragmentManager
import us.zoom.aicplus.conf.data.AicDialogFragmentType
import us.zoom.aicplus.conf.dialog.internal.ZmAskHostTurnOffTurnOnAIDialogFragment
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

    /** Opens the dialog in which a non-host asks the host to stop the [options] features. */
    fun showAskHostStopDialog(fm: FragmentManager, options: Int) {
        ZmAskHostTurnOffTurnOnAIDialogFragment.show(fm, options)
    }

    /**
     * Stops the AI Companion summary (option 1) for a user who controls it. The app has no
     * stop-features dialog to pick the features in, so nothing is shown in [fm].
     */
    fun showStopFeaturesDialog(fm: FragmentManager) {
        AicPlusFeatureMgr.getInstance().requestTurnOff(1)
    }
}
