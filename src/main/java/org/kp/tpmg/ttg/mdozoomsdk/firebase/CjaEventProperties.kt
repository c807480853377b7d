package org.kp.tpmg.ttg.mdozoomsdk.firebase

import java.util.Locale

/**
 * Shared values of the video visit's analytics events.
 */
object CjaEventProperties {

    /**
     * The language the events report: the device's current language code, e.g. "en" or "es".
     */
    @JvmStatic
    fun getLanguageCJA(): String = Locale.getDefault().language
}
