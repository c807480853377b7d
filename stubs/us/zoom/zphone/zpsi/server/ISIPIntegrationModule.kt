// Stand-in for the native phone engine's SIP-integration module (the engine is not part of this
// build): it has no listener to attach and hands out no call service.
package us.zoom.zphone.zpsi.server

class ISIPIntegrationModule(nativeHandle: Long) : IPSIModule(nativeHandle) {

    override fun setListener() {}

    override fun removeListener() {}

    override fun createCallService(): IPSICallService? = null

    override fun getCallService(): IPSICallService? = createCallService()
}
