/*
 * Wraps a native module handle and builds new wrapper objects for its call service and
 * feature-button service on each request. setListener attaches the shared module listener, then
 * registers the call log service and the feature-button listener; removeListener detaches them in
 * the same order. All paths stop when the module handle is 0.
 */
package us.zoom.zphone.zpsi.server.avaya

import us.zoom.zphone.zpsi.server.IPSICallService
import us.zoom.zphone.zpsi.server.IPSIModule

class IAvayaModule(nativeHandle: Long) : IPSIModule(nativeHandle) {

    override fun removeListener() {
        if (mNativeHandle == 0L) return
        val listener = IAvayaModuleListenerUI.instance.apply {
            // An uninitialized listener makes the method return here, so the call log and
            // feature-button listeners are left untouched too.
            if (!initialized()) return
        }
        removeAvayaModuleListenerImpl(mNativeHandle, listener.mNativeHandler)
        mCallLogService?.unregisterListener()
        // Builds a fresh feature-button wrapper just to detach it; this is null when no native
        // service exists.
        getFeatureButtonService()?.removeListener()
    }

    override fun getCallService(): IPSICallService? {
        // Returns a new wrapper on every call rather than a cached one.
        return createCallService()
    }

    override fun setListener() {
        if (mNativeHandle == 0L) return
        val listener = IAvayaModuleListenerUI.instance.apply {
            // If init() fails, neither the module nor the dependent services get listeners.
            if (!initialized() && init() == 0L) return
        }
        setAvayaModuleListenerImpl(mNativeHandle, listener.mNativeHandler)
        mCallLogService?.registerListener()
        getFeatureButtonService()?.setListener()
    }

    override fun createCallService(): IAvayaCallService? {
        if (mNativeHandle == 0L) return null
        val avCallHandle = getCallServiceImpl(mNativeHandle)
        // A 0 native call-service handle means no service and is reported as null.
        if (avCallHandle == 0L) return null
        return IAvayaCallService(avCallHandle)
    }

    fun getFeatureButtonService(): IAvayaFeatureButtonService? {
        if (mNativeHandle == 0L) return null
        val avFeatureButtonServiceHandle = getFeatureButtonServiceImpl(mNativeHandle)
        // The same rule applies here: 0 maps to null; otherwise a new wrapper is built around the
        // handle.
        if (avFeatureButtonServiceHandle == 0L) return null
        return IAvayaFeatureButtonService(avFeatureButtonServiceHandle)
    }

    //region Native and callback methods
    private external fun setAvayaModuleListenerImpl(nativeHandler: Long, listenerHandler: Long)
    private external fun removeAvayaModuleListenerImpl(nativeHandler: Long, listenerHandler: Long)
    private external fun getCallServiceImpl(nativeHandle: Long): Long
    private external fun getFeatureButtonServiceImpl(nativeHandle: Long): Long
    //endregion
}
