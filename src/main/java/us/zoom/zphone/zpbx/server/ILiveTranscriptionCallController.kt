/*
 * Wraps a native live-transcription controller handle: it attaches or detaches the shared listener
 * UI and forwards transcription actions.
 */
package us.zoom.zphone.zpbx.server

class ILiveTranscriptionCallController(val mNativeHandler: Long) {

    private external fun setListenerImpl(nativeHandler: Long, listenerHandler: Long)
    private external fun clearListenerImpl(nativeHandler: Long)
    private external fun handleLiveTranscription2Impl(nativeHandler: Long, callId: String, action: Int, language: String?):Boolean

    /**
     * Attach follows the same steps as the hand-off controller: skip on a 0L handle, initialize
     * the listener on demand, and give up if init() returns 0L.
     */
    fun attachListener() {
        if (mNativeHandler == 0L) return
        val ui = ILiveTranscriptionCallListenerUI.instance
        if (!ui.initialized()) {
            if (ui.init() == 0L) return
        }
        setListenerImpl(mNativeHandler, ui.mNativeHandler)
    }
    fun release() {
        if (mNativeHandler == 0L) return
        val ui = ILiveTranscriptionCallListenerUI.instance
        if (!ui.initialized()) return
        clearListenerImpl(mNativeHandler)
        ui.nativeUninit()
    }

    fun handleLiveTranscription(callId: String, action: Int, language: String?): Boolean {
        if (mNativeHandler == 0L) return false
        // A null language is passed to native code as an empty string.
        return handleLiveTranscription2Impl(mNativeHandler, callId, action, language ?: "")
    }
}
