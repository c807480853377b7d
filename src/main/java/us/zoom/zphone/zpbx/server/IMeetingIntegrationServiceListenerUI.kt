/*
 * Holds a single native listener handle for the meeting-integration service. nativeInit obtains
 * the handle from native code, and nativeUninit gives it back.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * The native callback handle that IMeetingIntegrationService registers with the phone engine's
 * meeting-integration service.
 */
@Keep
class IMeetingIntegrationServiceListenerUI private constructor() : ISIPBaseListenerUI() {

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandler: Long)

    override fun nativeInit(): Long = nativeInitImpl()

    override fun nativeUninit() {
        if (initialized()) {
            // The release only runs when a handle is live. Zeroing it afterwards makes a second
            // uninit call do nothing.
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    companion object {
        @JvmStatic
        val instance: IMeetingIntegrationServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IMeetingIntegrationServiceListenerUI()
        }
    }
}
