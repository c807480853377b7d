/*
 * Singleton relay for a call-history-ready event. nativeInit gets a handle from native code, and
 * nativeUninit frees the stored handle. NotifyCallHistoryDataReady calls onCallHistoryDataReady on
 * each registered listener, and any Throwable goes to the thread's default uncaught-exception
 * handler instead of the caller.
 */
package us.zoom.zphone.zpsi.server

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class CallHistoryUICallBack : ISIPBaseListenerUI() {

    companion object {

        private const val TAG = "CallHistoryUICallBack"
        
        @get:JvmName("lazyInstance") // the getter's own name would clash with getInstance()
        private val instance: CallHistoryUICallBack by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Built on the first getInstance(); SYNCHRONIZED mode gives concurrent first calls one
            // shared object.
            CallHistoryUICallBack()
        }

        @JvmStatic
        fun getInstance(): CallHistoryUICallBack {
            return instance
        }
    }

    interface ICallHistoryUICallBack : IEventListener {
        fun onCallHistoryDataReady() {

        }
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // Cleared after freeing so the released handle is not kept.
            mNativeHandler = 0
        }
    }

    fun NotifyCallHistoryDataReady() {
        try {
            NotifyCallHistoryDataReadyImpl()
        } catch (e: Throwable) {
            val default = Thread.getDefaultUncaughtExceptionHandler()
            default?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun NotifyCallHistoryDataReadyImpl() {
        Logger2.e(TAG, "NotifyCallHistoryDataReadyImpl begin")
        // Each listener is cast to ICallHistoryUICallBack; one of another type throws
        // ClassCastException, which ends the loop and is passed to the default handler.
        mListenerList.getAll().map {
            (it as ICallHistoryUICallBack).onCallHistoryDataReady()
        }
        Logger2.e(TAG, "NotifyCallHistoryDataReadyImpl end")
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)
}
