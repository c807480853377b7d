package us.zoom.zimmsg.utils

import us.zoom.zimmsg.module.MessengerModule

/**
 * The team chat's message list options.
 */
object MessageListConfig {

    /** Whether message lists put a row a day above that day's messages: the messenger's option. */
    @JvmStatic
    fun isDateMarkersEnabled(): Boolean =
        MessengerModule.getInstance().zoomMessenger?.isDateMarkersEnabled ?: false
}
