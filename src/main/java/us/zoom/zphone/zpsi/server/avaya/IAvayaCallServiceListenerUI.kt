/*
 * Holds the process-wide listener for call-service events and extends the base call-service
 * listener with dialog-id updates. Native init builds on the base listener's handle. An incoming
 * OnUpdateDialogId is fanned out to every registered DialogIdListener.
 */
package us.zoom.zphone.zpsi.server.avaya

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2
import us.zoom.zphone.zpsi.server.IPSICallServiceListenerUI

@Keep
open class IAvayaCallServiceListenerUI : IPSICallServiceListenerUI() {
    interface DialogIdListener : IPSICallServiceListenerUI.IPSICallServiceListener {
        /**
         * The empty default lets implementers override only the callbacks they need.
         */
        fun onDialogIdUpdated(callID: String, dialogID: String) {}

    }

    companion object {
        const val TAG = "IAvayaCallServiceListenerUI"

        @JvmStatic
        val instance: IAvayaCallServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IAvayaCallServiceListenerUI()
        }
    }

    fun OnUpdateDialogId(callID: String, dialogID: String) {
        try {
            // Any Throwable from dispatch goes to the default uncaught exception handler instead
            // of the caller; if no handler is set it is dropped.
            OnUpdateDialogIdImpl(callID, dialogID)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /*JNI methods */
    override fun nativeInit(): Long {
        // Base init must succeed first; a 0 base handle aborts with 0, and the subclass native
        // layer is never created.
        val baseHandle = super.nativeInit()
        if (baseHandle == 0L) return 0L
        return nativeInitImpl(baseHandle)
    }

    override fun nativeUninit() {
        // Base teardown runs first. The subclass handle is then released only if initialized()
        // still reports true, and it is zeroed so it is not released twice.
        super.nativeUninit()
        if (initialized()) {
            // release the native handle
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    //region JNINativeMethods
    private external fun nativeInitImpl(baseListener: Long): Long
    private external fun nativeUninitImpl(nativeHandle: Long)
    //endregion


    //region Private Callbacks
    private fun OnUpdateDialogIdImpl(callId: String, dialog: String) {
        Logger2.logE(TAG, "OnUpdateDialogIdImpl begin,%s, %s", callId, dialog)
        // Registered listeners that are not DialogIdListener are skipped.
        mListenerList.all.forEach {
            if (it is DialogIdListener) it.onDialogIdUpdated(callId, dialog)
        }
        Logger2.logE(TAG, "OnUpdateDialogIdImpl end")
    }
    //endregion
}
