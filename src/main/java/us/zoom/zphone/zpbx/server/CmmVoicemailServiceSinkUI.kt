/*
 * One shared receiver for voicemail request results. OnRequestDoneForVoicemailByCallID passes the
 * result code, call id and request id to every registered VoicemailRequestListener and logs before
 * and after. nativeInit creates the native part and nativeUninit releases it;
 * CmmVoicemailService.setEventSink and removeEventSink call them.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class CmmVoicemailServiceSinkUI private constructor() : ISIPBaseListenerUI() {

    companion object {
        const val TAG = "CmmVoicemailServiceSinkUI"
        private var instance: CmmVoicemailServiceSinkUI? = null

        /**
         * Synchronized lazy creation gives a single instance even when first calls run
         * concurrently. instance is never set back to null, so the !! read after the block holds.
         */
        @JvmStatic
        fun getInstance(): CmmVoicemailServiceSinkUI {
            synchronized(CmmVoicemailServiceSinkUI::class.java) {
                if (instance == null) {
                    instance = CmmVoicemailServiceSinkUI()
                }
            }
            return instance!!
        }
    }

    interface VoicemailRequestListener : IEventListener {
        fun onVoicemailRequestDone(result: Int, callId: String?, requestId: String?)
    }

    /**
     * No-op implementation that subclasses can extend, overriding the callback only when they need
     * it.
     */
    open class EmptyVoicemailRequestListener : VoicemailRequestListener {
        override fun onVoicemailRequestDone(
            result: Int,
            callId: String?,
            requestId: String?
        ) {
        }
    }

    private fun OnRequestDoneForVoicemailByCallIDImpl(
        result: Int,
        callId: String?,
        requestId: String?
    ) {
        Logger2.info(TAG, "OnRequestDoneForVoicemailByCallIDImpl begin")
        for (listener in mListenerList.getAll()) {
            if (listener is VoicemailRequestListener) {
                listener.onVoicemailRequestDone(result, callId, requestId)
            }
        }
        Logger2.info(TAG, "OnRequestVoicemailDoneImpl end")
    }

    /**
     * Catches any Throwable from listeners and passes it to the default uncaught exception handler
     * when one is set, so it does not propagate out of this call.
     */
    fun OnRequestDoneForVoicemailByCallID(result: Int, callId: String?, requestId: String?) {
        try {
            Logger2.info(TAG, "OnRequestDoneForVoicemailByCallID")
            OnRequestDoneForVoicemailByCallIDImpl(result, callId, requestId)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Releases the native part only when initialized, then sets mNativeHandler to 0 so the
     * released handle is not kept.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

}
