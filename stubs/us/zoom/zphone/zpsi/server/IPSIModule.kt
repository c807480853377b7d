// Stand-in for the native phone engine's phone-system-integration (PSI) module base (the engine
// is not part of this build): the Avaya, Mitel and SIP-integration modules wrap the engine's
// handle through it. The module creator hands none out here, so no PSI module exists.
package us.zoom.zphone.zpsi.server

import us.zoom.zphone.server.IModuleBase

abstract class IPSIModule(nativeHandle: Long) : IModuleBase(nativeHandle) {

    /** The engine's handle, as the PSI modules name it. */
    protected val mNativeHandle: Long
        get() = mNativeHandler

    /** The module's call log service; the engine hands it out, so it stays null here. */
    protected var mCallLogService: IPSICallLogService? = null

    abstract fun setListener()

    abstract fun removeListener()

    abstract fun createCallService(): IPSICallService?

    abstract override fun getCallService(): IPSICallService?

    fun getPSICallService(): IPSICallService? = getCallService()

    fun getCallLogService(): IPSICallLogService? = mCallLogService

    /** Lets go of the module's listeners and its call log service. */
    fun release() {
        removeListener()
        mCallLogService = null
    }

    /** The engine takes the user's presence on to the phone system; there is none here to tell. */
    fun onPresenceChanged() {}
}
