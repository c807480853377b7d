/*
 * A process-wide singleton that the native phone engine calls with scheduled-message results,
 * passing each one on to the screens. Each On* entry point hands its arguments to deliver, which
 * logs the event name and then calls the matching lowercase method on every registered listener of
 * type ScheduleMessageListener. The listener list and the native handle come from the base class:
 * nativeInit creates the native sink, and nativeUninit releases it.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * The phone engine's events about scheduled SMS messages (a create request answered, an attached
 * file's upload timed out or finished), handed to the screens that listen.
 */
@Keep
class IPBXScheduleMessageServiceEventSinkUI private constructor() : ISIPBaseListenerUI() {

    companion object {
        const val TAG = "IPBXScheduleMessageServiceEventSinkUI"
        private var instance: IPBXScheduleMessageServiceEventSinkUI? = null

        @JvmStatic
        fun getInstance(): IPBXScheduleMessageServiceEventSinkUI {
            // The class lock makes the null check and the creation one step, so threads calling at
            // the same time share a single instance.
            synchronized(IPBXScheduleMessageServiceEventSinkUI::class.java) {
                if (instance == null) {
                    instance = IPBXScheduleMessageServiceEventSinkUI()
                }
            }
            // This cannot throw, because instance is only ever assigned a new object inside the
            // lock above.
            return instance!!
        }
    }

    interface ScheduleMessageListener : IEventListener {
        fun onRequestDoneForCreateScheduleMessage(result: Int, reqId: String?, scheduleId: String?, sessionId: String?)

        fun onScheduleFileTransferUploadTimeout(webFileIndex: PhoneProtos.WebFileIndex?)

        fun onScheduleFileTransferResult(webFileIndex: PhoneProtos.WebFileIndex?, result: Int)
    }

    /**
     * Other listener types registered on the shared list are skipped rather than cast.
     */
    private fun listeners(): List<ScheduleMessageListener> =
        mListenerList.getAll().filterIsInstance<ScheduleMessageListener>()

    /** Throwables from listeners go to the default uncaught handler, as in the other sinks. */
    private inline fun deliver(event: String, block: (ScheduleMessageListener) -> Unit) {
        // One try covers the whole loop, so if a listener throws, the listeners after it miss that
        // event.
        try {
            Logger2.info(TAG, event)
            for (listener in listeners()) {
                block(listener)
            }
        } catch (e: Throwable) {
            // When no default handler is set, the throwable is dropped.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnRequestDoneForCreateScheduleMessage(result: Int, reqId: String?, scheduleId: String?, sessionId: String?) {
        deliver("OnRequestDoneForCreateScheduleMessage") {
            it.onRequestDoneForCreateScheduleMessage(result, reqId, scheduleId, sessionId)
        }
    }

    fun OnScheduleFileTransferUploadTimeout(webFileIndex: PhoneProtos.WebFileIndex?) {
        deliver("OnScheduleFileTransferUploadTimeout") { it.onScheduleFileTransferUploadTimeout(webFileIndex) }
    }

    fun OnScheduleFileTransferResult(webFileIndex: PhoneProtos.WebFileIndex?, result: Int) {
        deliver("OnScheduleFileTransferResult") { it.onScheduleFileTransferResult(webFileIndex, result) }
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // Zeroing the handle means the field no longer holds the released native handle.
            mNativeHandler = 0L
        }
    }
}
