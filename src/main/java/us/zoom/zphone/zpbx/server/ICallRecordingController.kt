/*
 * Wraps a native call recording controller handle. handleRecording and handleAutoRecording send an
 * action code for a call id. setListener and clearListener attach or release the shared
 * ICallRecordingListenerUI. On a 0 handle each method returns false or does nothing.
 */
package us.zoom.zphone.zpbx.server

import us.zoom.libtools.utils.StringUtils2

class ICallRecordingController(private val nativeHandle: Long) {

    private external fun clearListenerImpl(nativeHandler: Long)

    private external fun handleAutoRecordingImpl(nativeHandle: Long, callId: String, actionType: Int): Boolean

    private external fun handleRecordingImpl(nativeHandle: Long, callId: String, actionType: Int): Boolean

    private external fun setListenerImpl(nativeHandler: Long, listenerHandler: Long)

    /**
     * Native clearing takes only the controller handle, not the listener's; the listener's native
     * part is released afterwards with nativeUninit.
     */
    fun clearListener() {
        if (nativeHandle == 0L) {
            return
        }
        val iCallRecordingListenerUI = ICallRecordingListenerUI.instance

        if (!iCallRecordingListenerUI.initialized()) {
            return
        }
        clearListenerImpl(nativeHandle)
        iCallRecordingListenerUI.nativeUninit()
    }

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    /**
     * A null or empty callId returns false before the handle is checked. Otherwise callId goes
     * through StringUtils2.safeString to get the non-null String that the native signature
     * requires.
     */
    fun handleRecording(callId: String?, actionType: Int): Boolean {
        if (StringUtils2.isEmptyOrNull(callId)) {
            return false
        }
        return if (nativeHandle == 0L) {
            false
        } else handleRecordingImpl(nativeHandle, StringUtils2.safeString(callId), actionType)
    }

    fun handleAutoRecording(callId: String?, actionType: Int): Boolean {
        if (StringUtils2.isEmptyOrNull(callId)) {
            return false
        }
        return if (nativeHandle == 0L) {
            false
        } else handleAutoRecordingImpl(nativeHandle, StringUtils2.safeString(callId), actionType)
    }

    /**
     * Initializes the shared listener on first use. If init returns 0, nothing is attached.
     */
    fun setListener() {
        if (nativeHandle == 0L) {
            return
        }
        val iCallRecordingListenerUI = ICallRecordingListenerUI.instance

        if (!iCallRecordingListenerUI.initialized()) {
            if (iCallRecordingListenerUI.init() == 0L) {
                return
            }
        }
        setListenerImpl(nativeHandle, iCallRecordingListenerUI.mNativeHandler)
    }

}
