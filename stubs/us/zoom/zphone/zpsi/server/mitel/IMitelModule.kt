// Stand-in for the native phone engine's Mitel module (the engine is not part of this build): it
// has no listener to attach and hands out none of its services.
package us.zoom.zphone.zpsi.server.mitel

import us.zoom.zphone.zpsi.server.IPSICallService
import us.zoom.zphone.zpsi.server.IPSIModule

class IMitelModule(nativeHandle: Long) : IPSIModule(nativeHandle) {

    override fun setListener() {}

    override fun removeListener() {}

    override fun createCallService(): IPSICallService? = getMitelCallService()

    override fun getCallService(): IPSICallService? = createCallService()

    fun getMitelCallService(): IMitelCallService? = null

    fun getMitelCallForwardService(): IMitelCallForwardService? = null

    fun getMitelConfigurationService(): IMitelConfigurationService? = null

    fun getMitelLocationService(): IMitelLocationService? = null
}
