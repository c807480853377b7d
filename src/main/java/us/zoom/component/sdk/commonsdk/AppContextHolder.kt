package us.zoom.component.sdk.commonsdk

import us.zoom.component.sdk.commonsdk.di.ZmCommonSDKDIContainer

/**
 * Holds the common SDK's container between initialize and uninitialize, as the meeting lifecycle
 * starts and releases the meeting.
 */
object AppContextHolder {

    private var container: ZmCommonSDKDIContainer? = null

    fun initialize() {
        if (container == null) container = ZmCommonSDKDIContainer()
    }

    fun uninitialize() {
        container = null
    }
}
