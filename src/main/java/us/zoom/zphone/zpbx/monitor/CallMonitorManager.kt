package us.zoom.zphone.zpbx.monitor

import us.zoom.zphone.server.CallItem

/** Tells which calls the user is monitoring (listening in on another's call). */
class CallMonitorManager private constructor() {

    companion object {
        private val sharedInstance by lazy { CallMonitorManager() }

        @JvmStatic
        fun getInstance(): CallMonitorManager = sharedInstance
    }

    /** A call is monitored when the engine gave it monitor info. */
    fun isInMonitor(callItem: CallItem?): Boolean = callItem?.getMonitorInfo() != null
}
