/*
 * Mitel variant of the PSI call service: it looks up call items through JNI by index or call ID,
 * returning 0 when the native handle is zero. On the native side, it attaches or detaches the
 * shared PSI listener UI as its state hooks fire.
 */
package us.zoom.zphone.zpsi.server.mitel

import us.zoom.zphone.zpsi.server.IPSICallService
import us.zoom.zphone.zpsi.server.IPSICallServiceListenerUI

class IMitelCallService(mNativeHandler: Long) : IPSICallService(mNativeHandler) {
    companion object {
        private const val TAG = "IMitelCallService"
    }

    private external fun getCallItemByIndexImpl(nativeHandle: Long, index: Int): Long
    private external fun getCallItemByCallIDImpl(nativeHandle: Long, callID: String?): Long
    private external fun setListenerImpl(nativeHandle: Long, ui_handle: Long)
    private external fun removeListenerImpl(nativeHandle: Long, ui_handle: Long)

    override fun getCallBaseItemByCallId(callId: String?): Long {
        // A null call ID returns 0 without making the native call.
        return if (nativeHandle != 0L && callId != null) {
            getCallItemByCallIDImpl(nativeHandle, callId)
        } else 0L
    }

    override fun getCallBaseItemByIndex(index: Int): Long {
        return if (nativeHandle != 0L) {
            getCallItemByIndexImpl(nativeHandle, index)
        } else 0L
    }

    override fun onStateChanged() {
        if (nativeHandle == 0L) {
            return
        }
        val ui = IPSICallServiceListenerUI.instance
        // already prepared or init success
        if (!(ui.initialized() || (ui.init() != 0L))) {
            return
        }
        setListenerImpl(nativeHandle, ui.mNativeHandler)
    }

    /**
     * Detaches the PSI listener UI, skipping the native call when that UI was never initialized;
     * unlike onStateChanged, it never creates the UI's handle.
     */
    override fun onPrepare() {
        if (nativeHandle == 0L) {
            return
        }
        val ui = IPSICallServiceListenerUI.instance
        if (!ui.initialized()) {
            return
        }
        removeListenerImpl(nativeHandle, ui.mNativeHandler)
    }
}
