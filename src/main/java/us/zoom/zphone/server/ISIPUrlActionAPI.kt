/*
 * Registers and unregisters the two singleton URL-action sinks with a native URL-action object.
 * The set calls make sure the sink has a native handle and then pass that handle to native code.
 * The clear calls remove the native registration first and then release the sink's own native
 * object. A zero nativeHandler makes all four calls no-ops.
 */
package us.zoom.zphone.server

class ISIPUrlActionAPI(val nativeHandler: Long) {

    private external fun setUrlActionSinkImpl(nativeHandler: Long, sinker: Long)
    private external fun clearUrlActionSinkImpl(nativeHandler: Long)
    private external fun setBaseUrlActionSinkImpl(
        nativeHandler: Long,
        baseSinker: Long
    )

    private external fun clearBaseUrlActionSinkImpl(nativeHandler: Long)

    fun setUrlActionSink() {
        if (nativeHandler == 0L) {
            return
        }
        val uiObj = ISIPUrlActionSinkUI.instance
        // init() runs only when the sink is not already initialized. If it returns 0, nothing is
        // registered.
        if (!uiObj.initialized() && uiObj.init() == 0L) {
            return
        }
        setUrlActionSinkImpl(nativeHandler, uiObj.mNativeHandler)
    }

    fun clearUrlActionSink() {
        if (nativeHandler == 0L) {
            return
        }
        val uiObj = ISIPUrlActionSinkUI.instance
        if (!uiObj.initialized()) {
            return
        }
        // The registration is cleared before nativeUninit releases and zeroes the sink's handle,
        // so native code is told to drop the sink first.
        clearUrlActionSinkImpl(nativeHandler)
        uiObj.nativeUninit()
    }

    fun clearBaseUrlActionSink() {
        if (nativeHandler == 0L) {
            return
        }
        val uiObj = ISIPUrlActionBaseSinkUI.instance
        if (!uiObj.initialized()) {
            return
        }
        clearBaseUrlActionSinkImpl(nativeHandler)
        uiObj.nativeUninit()
    }

    fun setBaseUrlActionSink() {
        if (nativeHandler == 0L) {
            return
        }
        val uiObj = ISIPUrlActionBaseSinkUI.instance
        // This is the same initialization guard as setUrlActionSink, applied to the base sink
        // singleton.
        if (!uiObj.initialized() && uiObj.init() == 0L) {
            return
        }
        setBaseUrlActionSinkImpl(nativeHandler, uiObj.mNativeHandler)
    }
}
