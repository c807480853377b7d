/*
 * Wraps a native call-forward service handle: each call goes to a JNI method along with that
 * handle, and a zero handle turns every method into a no-op returning null. Config crosses the
 * boundary as serialized MitelCFConfigProto bytes in both directions.
 */
package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos

class IMitelCallForwardService(val mNativeHandler: Long) {
    companion object{
        private const val TAG = "IMitelCallForwardService"
    }

    private external fun queryConfigImpl(nativeHandle: Long): String?
    private external fun submitImpl(nativeHandle: Long, cfg: ByteArray): String?
    private external fun getConfigImpl(nativeHandle: Long): ByteArray?
    private external fun setListenerImpl(nativeHandle: Long, listenerHandle: Long)
    private external fun removeListenerImpl(nativeHandle: Long, listenerHandle: Long)
    fun queryConfig(): String? {
        if (mNativeHandler == 0L) {
            return null
        }
        return queryConfigImpl(mNativeHandler)
    }

    fun submitConfig(cfg: PhoneProtos.MitelCFConfigProto): String? {
        if (mNativeHandler == 0L) {
            return null
        }
        return submitImpl(mNativeHandler, cfg.toByteArray())
    }

    fun getConfig(): PhoneProtos.MitelCFConfigProto? {
        if (mNativeHandler == 0L) {
            return null
        }
        val data = getConfigImpl(mNativeHandler)
        return if (data != null) {
            // parseFrom throws on malformed bytes, and nothing here catches it, so the caller
            // receives the exception.
            PhoneProtos.MitelCFConfigProto.parseFrom(data)
        }else{
            null
        }
    }

    fun  addListener() {
        if (mNativeHandler == 0L) {
            return
        }
        // The shared listener UI gets its native handle on first use, so registration works even
        // if nothing initialized it beforehand.
        val ui = IMitelCallForwardServiceListenerUI.instance
        // already prepared or init success
        if (!(ui.initialized() || (ui.init() != 0L))) {
            return
        }
        setListenerImpl(mNativeHandler, ui.mNativeHandler)
    }

    fun removeListener() {
        if (mNativeHandler == 0L) {
            return
        }
        val ui = IMitelCallForwardServiceListenerUI.instance
        // Unlike addListener, this never initializes the UI just to detach it.
        if (!ui.initialized()) {
            return
        }
        removeListenerImpl(mNativeHandler, ui.mNativeHandler)
    }
}
