/**
 * Stand-in for the device makers' overlay-permission adapters (some phones grant drawing over other
 * apps through their own settings, which the share-out part asks when the system's setting says no).
 * No such device is here: the adapter is not supported, grants nothing and listens to nothing.
 */
package us.zoom.libtools.helper

import android.content.Context

class DrawOverlaysHelper private constructor() {
    fun isSupported(): Boolean = false

    fun canDrawOverlays(): Boolean = false

    fun startListener(context: Context) {
    }

    fun stopListener(context: Context) {
    }

    companion object {
        private val instance = DrawOverlaysHelper()

        @JvmStatic
        fun getInstance(): DrawOverlaysHelper = instance
    }
}
