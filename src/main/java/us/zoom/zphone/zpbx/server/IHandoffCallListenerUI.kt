/*
 * Receives the hand-off result callback from native code on one lazily created shared instance. It
 * passes the result to every registered listener and then calls
 * CmmSIPCallManager.updateHandOffCall. IHandoffCallController attaches this object's
 * mNativeHandler to its native controller and uninitializes it on release.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class IHandoffCallListenerUI : ISIPBaseListenerUI() {

    // region external native

    /**
     * initialize native instance
     * @return non-zero value means successful
     */
    private external fun nativeInitImpl(): Long

    /**
     * release native instance
     */
    private external fun nativeUninitImpl(nativeHandler: Long)

    // endregion

    // region proxy java method to native

    override fun nativeInit(): Long = nativeInitImpl()

    /**
     * The native instance is released only while initialized() holds, and the handle is then set
     * to 0L.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    // endregion

    // region listener

    interface IHandoffCallListener : IEventListener {

        /**
         * The default body is empty, so implementers may ignore the event.
         */
        fun onHandOffCallResult(call_id: String?, hand_off_id: Int, hand_off_result: Int) {}
    }

    open class EmptyListener : IHandoffCallListener

    // endregion

    // region handle call back

    private fun OnHandOffCallResultImpl(call_id: String?, hand_off_id: Int, hand_off_result: Int) {
        Logger2.e(TAG, "OnHandOffCallResultImpl begin , %s, %d, %d", call_id, hand_off_id, hand_off_result)
        // Each listener must be an IHandoffCallListener, or the cast throws and the public wrapper
        // catches it.
        for (listener in mListenerList.getAll()) {
            (listener as IHandoffCallListener).onHandOffCallResult(call_id, hand_off_id, hand_off_result)
        }
        // The manager is called with two nulls only after every listener has run, so listeners act
        // before that update.
        CmmSIPCallManager.getInstance().updateHandOffCall(null, null)
        Logger2.e(TAG, "OnHandOffCallResultImpl end")
    }

    // endregion

    // region handle call back from native

    @Suppress("unused")
    fun OnHandOffCallResult(call_id: String, hand_off_id: Int, hand_off_result: Int) {
        // Any Throwable is handed to the default uncaught-exception handler, if one is set,
        // instead of propagating out of this callback.
        try {
            OnHandOffCallResultImpl(call_id, hand_off_id, hand_off_result)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    // endregion

    companion object {
        const val TAG = "IHandoffCallListenerUI"

        @get:JvmName("lazyInstance") // the getter's own name would clash with getInstance()
        private val instance: IHandoffCallListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IHandoffCallListenerUI()
        }

        @JvmStatic
        fun getInstance(): IHandoffCallListenerUI {
            return instance
        }
    }
}
