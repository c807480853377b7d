/*
 * Wraps a native hand-off controller handle. It wires the shared IHandoffCallListenerUI into that
 * controller, detaches it again, and forwards hand-off requests once their inputs have been
 * checked.
 */
package us.zoom.zphone.zpbx.server

import android.text.TextUtils
import us.zoom.libtools.utils.StringUtils2

class IHandoffCallController(val mNativeHandler: Long) {

    private external fun setListenerImpl(nativeHandler: Long, listenerHandler: Long)
    private external fun clearListenerImpl(nativeHandler: Long)
    private external fun handOffCallImpl(nativeHandle: Long,
                                         call_id: String,
                                         target_number: String,
                                         target_domain: String,
                                         hand_off_id: Int) : Boolean
    
    /**
     * A 0L handle makes this a no-op. The listener UI is initialized on demand, and if init()
     * returns 0L the attach is abandoned.
     */
    fun attachListener() {
        if (mNativeHandler == 0L) return
        val ui = IHandoffCallListenerUI.getInstance()
        if (!ui.initialized()) {
            if (ui.init() == 0L) return
        }
        setListenerImpl(mNativeHandler, ui.mNativeHandler)
    }
    /**
     * Because the listener UI is a singleton, nativeUninit here releases it for every controller
     * that attached it, not just this one.
     */
    fun release() {
        if (mNativeHandler == 0L) return
        val ui = IHandoffCallListenerUI.getInstance()
        if (!ui.initialized()) return
        clearListenerImpl(mNativeHandler)
        ui.nativeUninit()
    }

    fun handOffCall(call_id: String?, target_number: String?, target_domain: String?, hand_off_id: Int) : Boolean{
        // For example, an empty call_id or target_number returns false without calling native
        // code; target_domain may be empty.
        return if (mNativeHandler == 0L || TextUtils.isEmpty(call_id) || TextUtils.isEmpty(target_number)) {
            false
        } else {
            handOffCallImpl(mNativeHandler, StringUtils2.safeString(call_id), StringUtils2.safeString(target_number), StringUtils2.safeString(target_domain),hand_off_id)
        }
    }
}
