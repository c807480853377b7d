package us.zoom.aicplus.conf.mgr

import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr

/**
 * Sends the AI Companion feature requests of this user to the meeting.
 */
class AicPlusFeatureMgr private constructor() {

    companion object {
        private val instance = AicPlusFeatureMgr()

        @JvmStatic
        fun getInstance(): AicPlusFeatureMgr = instance
    }

    /** Asks to turn off the [options] features (bit set), through the host-control request. */
    fun requestTurnOff(options: Int) {
        ConfInstanceMgr.getInstance().confContext.requestTurnOffAICompanion(options, false)
    }

    /** As [requestTurnOff], for meetings whose hosts have no AI Companion control. */
    fun requestTurnOffLegacy(options: Int) {
        ConfInstanceMgr.getInstance().confContext.requestTurnOffAICompanion(options, true)
    }
}
