/*
 * Relays a billing-hour report result to registered UI listeners. A single process-wide instance
 * is created lazily, and its native side is bound through nativeInit and released through
 * nativeUninit. When OnReportBillingHourResult is invoked, the work runs inside a guard that hands
 * any throwable to the thread's default uncaught-exception handler. The success flag and peer name
 * then go to each registered listener that implements BillingHourListener, in list order.
 */
package us.zoom.zphone.zpbx.ui.billing.listener

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class CmmBillingListener private constructor() : ISIPBaseListenerUI() {

    companion object {
        const val TAG = "CmmBillingListener"

        private var mInstance: CmmBillingListener? = null

        @JvmStatic
        fun getInstance(): CmmBillingListener {
            // Creation happens under the class lock so that concurrent first calls produce one
            // instance. The field is read again after the lock is released.
            synchronized(CmmBillingListener::class.java) {
                if (mInstance == null) {
                    mInstance = CmmBillingListener()
                }
            }
            return mInstance!!
        }
    }

    fun OnReportBillingHourResult(success: Boolean, peerName: String) {
        try {
            OnReportBillingHourResultImpl(success, peerName)
        } catch (t: Throwable) {
            // A throwable is handed to the default uncaught-exception handler instead of being
            // rethrown, so it never reaches the caller. If no handler is set, it is dropped.
            val h = Thread.getDefaultUncaughtExceptionHandler()
            h?.uncaughtException(Thread.currentThread(), t)
        }
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (this.initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    private fun OnReportBillingHourResultImpl(success: Boolean, peerName: String) {
        Logger2.log(
            TAG, "OnReportBillingHourResultImpl begin: success = " + success +
                    ", peerName = " + peerName
        )
        // Entries that do not implement BillingHourListener are skipped. For example, with three
        // entries where only the second qualifies, exactly one callback fires.
        val listeners = mListenerList.all
        var eventType = 0
        var totalEvents = listeners.size
        var `object`: Any? = null
        while (eventType < totalEvents) {
            `object` = listeners[eventType]
            var listener: BillingHourListener? = null
            if (`object` is BillingHourListener) {
                listener = `object`
            }
            if (listener == null) {
                eventType++
                continue
            }
            listener.onBillingHourResult(success, peerName)
            eventType++
        }
        Logger2.log(TAG, "OnReportBillingHourResultImpl end")
    }

    interface BillingHourListener: IEventListener {
        fun onBillingHourResult(success: Boolean, peerName: String)
    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(nativeHandle: Long)
}
