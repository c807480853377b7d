// Stand-in for the native phone engine's call forwarding API (the engine is not part of this build): a wrapper
// over the engine's handle. The PBX module that hands it out is never created here, so the
// program holds none. Without the engine it holds no forwarding config, no request reaches the
// phone server (each answers the unknown error, -1), and forwarding is neither locked nor
// restricted.
package us.zoom.zphone.zpbx.server

import us.zoom.zphone.zpbx.CallForwardingConfigData

class CmmPBXCallForwardingAPI(val nativeHandle: Long) {

    fun getForwardingConfig(): CallForwardingConfigData? = null

    fun updateForwardingConfig(configData: CallForwardingConfigData): Int = REQUEST_FAILED

    fun queryForwardingConfig(lazyMode: Boolean, delayTime: Int, invokeReason: Int): Int = REQUEST_FAILED

    fun turnOffCallForwarding(): Int = REQUEST_FAILED

    fun requestForwardingRefresh() {
    }

    fun clearRemoteConfig() {
    }

    fun isForwardingLocked(): Boolean = false

    fun isForwardingRestricted(): Boolean = false

    private companion object {
        const val REQUEST_FAILED = -1
    }
}
