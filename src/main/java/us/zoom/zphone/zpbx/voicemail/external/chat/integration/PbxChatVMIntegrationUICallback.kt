/*
 * Acts as a process-wide hub that passes voicemail events to registered listeners. Both public
 * entry points wrap the dispatch loop. An exception from any listener goes to the thread's default
 * uncaught exception handler instead of reaching the caller. Because the catch sits outside the
 * loop, a throwing listener also stops delivery to the listeners after it. Listeners are added and
 * removed one at a time. unInitialize releases the native handle and clears them all.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat.integration

import androidx.annotation.Keep
import us.zoom.business.common.BaseIntegration
import us.zoom.core.data.ListenerList
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener

@Keep
object PbxChatVMIntegrationUICallback : BaseIntegration() {
    private const val TAG = "PbxChatVMIntegrationUICallback"

    /**
     * A value of 0 means there is no native handle, and unInitialize then skips the release and
     * the clearing of listeners.
     */
    private var mNativeHandle = 0L
    private val mListeners = ListenerList()

    private external fun nativeInit(): Long

    private external fun nativeRelease(nativeHandle: Long)

    private fun onVoicemailAddImpl(callId: String, refreshAll: Boolean) {
        Logger2.log(TAG, "[onVoicemailAddImpl] starts.")
        // Each entry is cast to the listener interface. An entry of another type throws
        // ClassCastException, which the public wrapper reports.
        for (listener in mListeners.all) {
            (listener as PbxChatVMIntegrationUIListener).onVoicemailAdd(callId, refreshAll)
        }
        Logger2.log(TAG, "[onVoicemailAddImpl] ends.")
    }

    private fun onVoicemailEnableChangedImpl(isEnable: Boolean) {
        Logger2.log(TAG, "[onVoicemailEnableChangedImpl] starts.")
        for (listener in mListeners.all) {
            (listener as PbxChatVMIntegrationUIListener).onVoicemailEnableChanged(isEnable)
        }
        Logger2.log(TAG, "[onVoicemailEnableChangedImpl] ends.")
    }

    fun addListener(listener: PbxChatVMIntegrationUIListener) {
        mListeners.add(listener)
    }

    fun getNativeHandle(): Long = mNativeHandle

    override fun getTag(): String {
        return TAG
    }

    override fun initialize() {
        if (isInitialized()) {
            return
        }
    }

    fun onVoicemailAdd(callId: String, refreshAll: Boolean) {
        try {
            onVoicemailAddImpl(callId, refreshAll)
        } catch (e: Exception) {
            // Reports the exception through the default handler on the current thread instead of
            // rethrowing it. If no handler is set, the exception is dropped.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(), e
            )
        }
    }

    fun onVoicemailEnableChanged(isEnable: Boolean) {
        try {
            onVoicemailEnableChangedImpl(isEnable)
        } catch (e: Exception) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(), e
            )
        }
    }

    fun removeListener(listener: PbxChatVMIntegrationUIListener) {
        mListeners.remove(listener)
    }

    override fun unInitialize() {
        if (!isInitialized()) {
            return
        }
        // Both guards must pass before teardown. With a zero handle, listeners stay registered and
        // super.unInitialize is not called.
        if (mNativeHandle == 0L) {
            return
        }
        nativeRelease(mNativeHandle)
        mListeners.clear()
        super.unInitialize()
    }

    /**
     * PBXChatVMIntegrationEventHouse implements this interface through its internal listener.
     * Callbacks run on whatever thread calls onVoicemailAdd or onVoicemailEnableChanged.
     */
    interface PbxChatVMIntegrationUIListener : IEventListener {
        fun onVoicemailEnableChanged(isEnable: Boolean)
        fun onVoicemailAdd(callId: String, refreshAll: Boolean)
    }
}
