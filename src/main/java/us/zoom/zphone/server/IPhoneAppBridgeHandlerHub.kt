/*
 * Registers and unregisters the shared PhoneServiceIActionHandlerUI handle with the native hub
 * whose handle is given at construction. Both methods do nothing when the hub handle is zero.
 */
package us.zoom.zphone.server

class IPhoneAppBridgeHandlerHub(val mNativeHandler: Long) {

    private external fun initPhoneServiceActionHandlerImpl(nativeHandler: Long, phoneServiceActionHandler: Long): Boolean

    private external fun unInitPhoneServiceActionHandlerImpl(nativeHandler: Long, phoneServiceActionHandler: Long): Boolean

    fun initPhoneServiceActionHandler() {

        if (mNativeHandler == 0L) {
            return
        }
        val uinative = PhoneServiceIActionHandlerUI.instance
        // init() is tried only when the handler holds no handle yet; a zero result from it aborts
        // registration.
        if (!uinative.initialized() && uinative.init() == 0L) {
            return
        }
        initPhoneServiceActionHandlerImpl(mNativeHandler, uinative.mNativeHandler)
    }

    fun unInitPhoneServiceActionHandler() {

        if (mNativeHandler == 0L) {
            return
        }
        val uinative = PhoneServiceIActionHandlerUI.instance
        if (!uinative.initialized()) {
            return
        }
        // Runs before nativeUninit, so the hub receives the handler's handle as it stands before
        // release.
        unInitPhoneServiceActionHandlerImpl(mNativeHandler, uinative.mNativeHandler)
        uinative.nativeUninit()
    }
}
