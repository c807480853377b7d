package us.zoom.aicplus.pt.mgr

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.ptapp.ZmPTApp
import us.zoom.aicplus.pt.ui.AicPlusPtFragment

/**
 * The AI Companion of the signed-in account, outside meetings.
 */
class AicPlusPtManager private constructor() {

    companion object {
        private val instance = AicPlusPtManager()

        @JvmStatic
        fun getInstance(): AicPlusPtManager = instance
    }

    /** Whether the account has the AI Companion on, as the client engine tells. */
    fun isAicEnabled(): Boolean = ZmPTApp.getInstance().commonApp.isAICEnabled

    /** Opens the AI Companion page over [activity]. */
    fun open(activity: FragmentActivity) = AicPlusPtFragment.showIn(activity)
}
