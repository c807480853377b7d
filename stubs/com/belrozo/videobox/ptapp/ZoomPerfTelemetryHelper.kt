// Stand-in for the app's performance telemetry (not part of this build): its marks go to the usage
// server through the native engine; without it there is nowhere to send them, so they are dropped.
package com.belrozo.videobox.ptapp

object ZoomPerfTelemetryHelper {

    /** The chat list starts to sort its rows. */
    @JvmStatic
    fun addSortLeftBarHandlerStart() {
    }
}
