package us.zoom.libtools.utils

import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.IMainService

/**
 * The client's runtime state as the phone and meeting parts read it.
 */
object Logs {

    /**
     * Whether the client engine is up (its mainboard initialized), so that the parts may create
     * their native modules over it.
     */
    @JvmStatic
    fun isEnabled(): Boolean =
        ServiceBridge.getInstance().getService(IMainService::class.java)?.isMainBoardInitialized == true
}
