package us.zoom.zimmsg.utils

import us.zoom.zimmsg.module.MessengerModule

/**
 * The team chat's account options.
 */
object IMUtils {

    /** Whether channels have descriptions (a new member sees it first): the messenger's option. */
    @JvmStatic
    fun isGroupDescriptionEnabled(): Boolean =
        MessengerModule.getInstance().zoomMessenger?.isEnableGroupDescription ?: false
}
