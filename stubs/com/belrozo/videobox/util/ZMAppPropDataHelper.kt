/**
 * Stand-in for the client engine's app property helper (no engine runs here): the meeting
 * lifecycle tells it the mainboard is up.
 */
package com.belrozo.videobox.util

class ZMAppPropDataHelper private constructor() {
    fun setReady(ready: Boolean) {
    }

    companion object {
        private val instance = ZMAppPropDataHelper()

        @JvmStatic
        fun getInstance(): ZMAppPropDataHelper = instance
    }
}
