/*
 * Wraps one native block session. It subscribes and unsubscribes phone numbers, clears
 * subscriptions and reports its id. It also attaches or detaches the shared
 * CmmBlockSessionServiceSinkUI so that block data changes reach that sink's listeners. On a 0
 * handle every method does nothing or returns an empty id.
 */
package us.zoom.zphone.zpbx.server

class CmmBlockSessionService(private val nativeHandle: Long) {
    companion object {
        const val TAG = "CmmBlockSessionService"
    }

    private external fun addListenerSinkImpl(nativeHandler: Long, sinkUINative: Long)

    private external fun clearSubscriptionImpl(nativeHandler: Long)

    private external fun getIdImpl(nativeHandler: Long): String

    private external fun removeListenerSinkImpl(nativeHandler: Long, sinkUINative: Long)

    private external fun subscribeImpl(nativeHandler: Long, numbers: List<String?>?)

    private external fun unSubscribeImpl(nativeHandler: Long, numbers: List<String?>?)

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    fun getId(): String {
        return if (nativeHandle == 0L) "" else getIdImpl(nativeHandle)
    }

    /**
     * Initializes the shared sink on first use. If init returns 0 there is no native sink to
     * attach, so the method stops before addListenerSinkImpl.
     */
    fun addListener() {
        if (nativeHandle == 0L) {
            return
        }

        val ui = CmmBlockSessionServiceSinkUI.getInstance()

        if (!ui.initialized()) {
            if (ui.init() == 0L) {
                return
            }
        }
        addListenerSinkImpl(nativeHandle, ui.mNativeHandler)
    }

    fun unsubscribe(numbers: List<String?>) {
        if (nativeHandle == 0L) {
            return
        }
        unSubscribeImpl(nativeHandle, numbers)
    }

    fun clearSubscription() {
        if (nativeHandle == 0L) {
            return
        }
        clearSubscriptionImpl(nativeHandle)
    }

    fun subscribe(numbers: List<String?>) {
        if (nativeHandle == 0L) {
            return
        }
        subscribeImpl(nativeHandle, numbers)
    }

    /**
     * The sink's handle must go to removeListenerSinkImpl before nativeUninit releases it and sets
     * it to 0, so keep this order.
     */
    fun removeListener() {
        if (nativeHandle == 0L) {
            return
        }

        val ui = CmmBlockSessionServiceSinkUI.getInstance()

        if (!ui.initialized()) {
            return
        }
        removeListenerSinkImpl(nativeHandle, ui.mNativeHandler)
        ui.nativeUninit()
    }

}
