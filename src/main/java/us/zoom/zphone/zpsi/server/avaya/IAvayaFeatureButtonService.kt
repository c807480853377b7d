/*
 * Binds a native feature-button service handle to the shared IAvayaFeatureButtonServiceListenerUI
 * by attaching or detaching its native handler; both calls do nothing on a zero handle.
 */
package us.zoom.zphone.zpsi.server.avaya

class IAvayaFeatureButtonService(private val nativeHandle: Long) {

    fun removeListener() {
        if (nativeHandle == 0L) return
        val listener = IAvayaFeatureButtonServiceListenerUI.instance.apply {
            // Returns early without initializing when the shared listener was never set up.
            if (!initialized()) return
        }
        removeListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    fun setListener() {
        if (nativeHandle == 0L) return
        val listener = IAvayaFeatureButtonServiceListenerUI.instance.apply {
            // Lazily initializes the shared listener; a 0 from init() skips registration.
            if (!initialized() && init() == 0L) return
        }
        setListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    //region Native and callback methods
    private external fun setListenerImpl(nativeHandle: Long, listenerHandler: Long)
    private external fun removeListenerImpl(nativeHandle: Long, listenerHandler: Long)
    //endregion

}
