/*
 * Relays call-recording events to registered Kotlin listeners. Each public On... entry point runs
 * its Impl twin inside a try/catch that hands any Throwable to the thread's default
 * uncaught-exception handler instead of letting it propagate. Each Impl logs begin, reads the
 * current listeners from mListenerList, casts every one to ICallRecordingListener and calls the
 * matching method. A single shared object comes from the lazily created instance, and
 * nativeInit/nativeUninit pair that object with a native handle held in mNativeHandler.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
public class ICallRecordingListenerUI : ISIPBaseListenerUI() {
    private fun OnCallAutoRecordingEventImpl(
        callid: String,
        event: Int,
        resultCode: Int
    ) {
        Logger2.e(TAG, "OnCallAutoRecordingEventImpl begin, %s, %d", callid, event)
        // The listener list is read once per event. A listener that is not an
        // ICallRecordingListener throws ClassCastException, which ends the loop, skips the
        // remaining listeners and lands in the catch of OnCallAutoRecordingEvent.
        val listeners = mListenerList.getAll()

        for (l in listeners) {
            (l as ICallRecordingListener).onCallAutoRecordingEvent(callid, event, resultCode)
        }

        Logger2.e(TAG, "OnCallAutoRecordingEventImpl end")
    }

    private fun OnCallRecordingResultImpl(
        callId: String,
        actionType: Int,
        resultCode: Int
    ) {
        Logger2.e(TAG, "OnCallRecordingResultImpl begin, %s,%d,%d", callId, actionType, resultCode)
        val listeners = mListenerList.getAll()

        for (l in listeners) {
            (l as ICallRecordingListener).onCallRecordingResult(callId, actionType, resultCode)
        }

        Logger2.e(TAG, "OnCallRecordingResultImpl end")
    }

    private fun OnCallRecordingStatusUpdateImpl(
        callId: String,
        status: Int
    ) {
        Logger2.e(TAG, "OnCallRecordingStatusUpdateImpl begin, %s,%d", callId, status)

        val listeners = mListenerList.getAll()

        for (l in listeners) {
            (l as ICallRecordingListener).onCallRecordingStatusUpdate(callId, status)
        }

        Logger2.e(TAG, "OnCallRecordingStatusUpdateImpl end")
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        // Only an initialized object has a handle to release; setting the field to 0 afterwards
        // keeps the released value out of mNativeHandler.
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    fun OnCallAutoRecordingEvent(
        callid: String,
        event: Int,
        resultCode: Int
    ) {
        try {
            OnCallAutoRecordingEventImpl(callid, event, resultCode)
        } catch (e: Throwable) {
            // If no default handler is set, ?. skips the call and the Throwable is dropped without
            // further reporting.
            val topHandler = Thread.getDefaultUncaughtExceptionHandler()
            topHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnCallRecordingResult(
        callId: String,
        actionType: Int,
        resultCode: Int
    ) {
        try {
            OnCallRecordingResultImpl(callId, actionType, resultCode)
        } catch (e: Throwable) {
            val topHandler = Thread.getDefaultUncaughtExceptionHandler()
            topHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnCallRecordingStatusUpdate(callId: String, status: Int) {
        try {
            OnCallRecordingStatusUpdateImpl(callId, status)
        } catch (e: Throwable) {
            val topHandler = Thread.getDefaultUncaughtExceptionHandler()
            topHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    companion object {
        const val TAG = "ICallRecordingListenerUI"

        @JvmStatic
        val instance: ICallRecordingListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ICallRecordingListenerUI()
        }
    }

    public interface ICallRecordingListener : IEventListener {
        fun onCallRecordingResult(callId: String, actionType: Int, resultCode: Int)
        fun onCallAutoRecordingEvent(callId: String, event: Int, resultCode: Int)
        fun onCallRecordingStatusUpdate(callId: String, status: Int)
    }

    /**
     * Every method is an empty default, so a subclass overrides only the events it cares about.
     */
    public open class ICallRecordingListenerAdapter : ICallRecordingListener {
        override fun onCallRecordingResult(callId: String, actionType: Int, resultCode: Int) {
        }

        override fun onCallAutoRecordingEvent(callId: String, event: Int, resultCode: Int) {
        }

        override fun onCallRecordingStatusUpdate(callId: String, status: Int) {
        }
    }
}
