/*
 * Passes call-log results and count updates on to registered listeners. A lazily created singleton
 * holds a native callback handle, which nativeInit creates and nativeUninit releases. It also
 * exposes capitalized On... entry points. Each entry point wraps a private ...Impl method in a
 * catch-all, so any throwable goes to the default uncaught-exception handler instead of reaching
 * the caller. Each Impl logs, may decode a protobuf byte payload, and sends the event to every
 * entry in mListenerList that implements CallLogListener.
 */
package us.zoom.zphone.zpbx.history

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallBlockNumberParamList
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallUnblockNumberParamList
import java.io.IOException
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class CmmCallLogServiceSinkUI private constructor() : ISIPBaseListenerUI() {
    companion object {
        const val TAG = "CmmCallLogServiceSinkUI"

        /**
         * Holds the single instance. It is created on the first getInstance9 call and is never
         * cleared in this class.
         */
        private var mInstance: CmmCallLogServiceSinkUI? = null

        /**
         * Gets an instance of this class. Prefer using this method over the private constructor.
         *
         * @return the shared CmmCallLogServiceSinkUI instance
         */
        @JvmStatic
        fun getInstance(): CmmCallLogServiceSinkUI {
            // Delegates so that every caller goes through the same lock-guarded creation path.
            // @JvmStatic lets Java call this as a static method on the class.
            return getInstance9()
        }

        fun getInstance9(): CmmCallLogServiceSinkUI {
            // Locking on the class object means two threads that race on the first call cannot
            // each build a sink. Every later call gets the same object.
            synchronized(CmmCallLogServiceSinkUI::class.java) {
                if (mInstance == null) {
                    mInstance = CmmCallLogServiceSinkUI()
                }
            }
            // The non-null assertion holds because the block above assigns the field whenever it
            // was null.
            return mInstance!!
        }
    }

    /**
     * Creates the native callback object.
     *
     * @return the native handle
     */
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    private external fun nativeInitImpl(): Long

    /**
     * Destroys the native callback object if it was initialized.
     */
    override fun nativeUninit() {
        // Releases only when initialized() returns true, so calling this on a sink that was never
        // set up does nothing.
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // Zeroing the handle after release keeps the freed native handle from being stored on
            // the object.
            mNativeHandler = 0
        }
    }

    private external fun nativeUninitImpl(nativeHandle: Long)

    // Receives the call log events dispatched by this sink.
    interface CallLogListener : IEventListener {
        fun onTrashCountChanged(count: Int)
        // The block, unblock and not-spam callbacks get the decoded protobuf list. The sink calls
        // them only when that list has at least one entry.
        fun onBlockPhoneNumberDone(
            retCode: Int,
            phoneNumbers: CmmSIPCallBlockNumberParamList?,
        )

        fun onUnblockPhoneNumberDone(
            retCode: Int,
            phoneNumbers: CmmSIPCallUnblockNumberParamList?,
        )

        fun onRequestDeleteCallLogDone(
            reqId: String,
            errorCode: Int,
            deleteData: MutableList<String>?,
        )

        fun onMarkPhoneNumbersNotSpamDone(
            retCode: Int,
            phoneNumbers: CmmSIPCallUnblockNumberParamList?,
        )

        fun onRequestRecoverAllCallLogDone(reqId: String, errorCode: Int)
        fun onRequestSyncCallLogDataDone(reqId: String, errorCode: Int)
        fun onRequestClearUnreadCountDone(reqId: String, errorCode: Int)
        fun onRequestRecoverCallLogDone(reqId: String, errorCode: Int)
        fun onRequestClearCallLogDone(reqId: String, errorCode: Int)
        fun onOldCallLogInfoUpdated(isTrash: Boolean)
        fun onUnreadCountChanged(count: Int)
    }

    /**
     * Every override is empty, so a subclass overrides only the callbacks it handles and the rest
     * do nothing.
     */
    open class CallLogListenerAdapter : CallLogListener {
        override fun onBlockPhoneNumberDone(
            retCode: Int,
            phoneNumbers: CmmSIPCallBlockNumberParamList?,
        ) {
        }

        override fun onUnblockPhoneNumberDone(
            retCode: Int,
            phoneNumbers: CmmSIPCallUnblockNumberParamList?,
        ) {
        }

        override fun onRequestDeleteCallLogDone(
            reqId: String,
            errorCode: Int,
            deleteData: MutableList<String>?,
        ) {
        }

        override fun onTrashCountChanged(count: Int) {
        }

        override fun onMarkPhoneNumbersNotSpamDone(
            retCode: Int,
            phoneNumbers: CmmSIPCallUnblockNumberParamList?,
        ) {
        }

        override fun onRequestRecoverAllCallLogDone(reqId: String, errorCode: Int) {
        }

        override fun onRequestSyncCallLogDataDone(reqId: String, errorCode: Int) {
        }

        override fun onRequestClearUnreadCountDone(reqId: String, errorCode: Int) {
        }

        override fun onRequestRecoverCallLogDone(reqId: String, errorCode: Int) {
        }

        override fun onRequestClearCallLogDone(reqId: String, errorCode: Int) {
        }

        override fun onOldCallLogInfoUpdated(isTrash: Boolean) {
        }

        override fun onUnreadCountChanged(count: Int) {
        }
    }


    /**
     * All Impl methods follow this pattern: log begin, take mListenerList.getAll(), call the
     * matching method on each CallLogListener in it, then log end.
     */
    private fun onTrashCountChangedImpl(count: Int) {
        Logger2.info(TAG, "onTrashCountChangedImpl begin")
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            // The list can hold IEventListener objects that do not implement CallLogListener.
            // Those are skipped without error.
            if (l is CallLogListener) {
                l.onTrashCountChanged(count)
            }
        }
        Logger2.info(TAG, "onTrashCountChangedImpl end")
    }

    /**
     * phoneNumbers holds a serialized CmmSIPCallBlockNumberParamList. It is decoded once, and the
     * same parsed object is passed to every listener.
     */
    private fun onBlockPhoneNumberDoneImpl(retCode: Int, phoneNumbers: ByteArray) {
        Logger2.info(TAG, "onBlockPhoneNumberDoneImpl begin")
        // On malformed bytes, parseFrom throws InvalidProtocolBufferException, which is an
        // IOException subclass. That case is logged here, no listener is called, and the end log
        // line is skipped.
        val mBlockNumberParamList: CmmSIPCallBlockNumberParamList = try {
            CmmSIPCallBlockNumberParamList.parseFrom(phoneNumbers)
        } catch (e: IOException) {
            Logger2.error(
                TAG,
                e,
                "onBlockPhoneNumberDoneImpl, parse content failed!"
            )
            return
        }


        // An empty payload parses into a message with no params. For example, a zero-length array
        // gives paramsCount 0 and returns here without any callback or end log.
        if (null == mBlockNumberParamList || mBlockNumberParamList.paramsCount == 0) {
            return
        }

        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onBlockPhoneNumberDone(retCode, mBlockNumberParamList)
            }
        }
        Logger2.info(TAG, "onBlockPhoneNumberDoneImpl end")
    }

    /**
     * Same decode, check and dispatch flow as the block case, using the unblock list type.
     */
    private fun onUnblockPhoneNumberDoneImpl(retCode: Int, phoneNumbers: ByteArray) {
        Logger2.info(TAG, "onUnblockPhoneNumberDoneImpl begin")
        val mUnblockNumberParamList: CmmSIPCallUnblockNumberParamList = try {
            CmmSIPCallUnblockNumberParamList.parseFrom(phoneNumbers)
        } catch (e: IOException) {
            Logger2.error(
                TAG,
                e,
                "onUnblockPhoneNumberDoneImpl, parse content failed!"
            )
            return
        }

        // As with blocking, an empty unblock list stops here and listeners hear nothing.
        if (null == mUnblockNumberParamList || mUnblockNumberParamList.paramsCount == 0) {
            return
        }

        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onUnblockPhoneNumberDone(retCode, mUnblockNumberParamList)
            }
        }
        Logger2.info(TAG, "onUnblockPhoneNumberDoneImpl end")
    }

    /**
     * No payload decoding happens here. deleteData is forwarded as received, with no copying or
     * filtering. The parameter is nullable, but its one caller in this class passes a non-null
     * list.
     */
    private fun onRequestDeleteCallLogDoneImpl(
        reqId: String,
        errorCode: Int,
        deleteData: MutableList<String>?,
    ) {
        // Logs reqId and errorCode so a result can be matched to its request in the log.
        Logger2.info(TAG, "onRequestDeleteCallLogDoneImpl begin: reqId = {$reqId}, errorCode = {$errorCode}")
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onRequestDeleteCallLogDone(reqId, errorCode, deleteData)
            }
        }
        Logger2.info(TAG, "onRequestDeleteCallLogDoneImpl end")
    }


    /**
     * Uses the unblock list type for the not-spam result. Malformed or empty payloads stop here
     * exactly as in onUnblockPhoneNumberDoneImpl, and only non-empty lists reach listeners.
     */
    private fun onMarkPhoneNumbersNotSpamDoneImpl(retCode: Int, phoneNumbers: ByteArray) {
        Logger2.info(TAG, "onMarkPhoneNumbersNotSpamDoneImpl begin")
        val mUnblockNumberParamList: CmmSIPCallUnblockNumberParamList = try {
            CmmSIPCallUnblockNumberParamList.parseFrom(phoneNumbers)
        } catch (e: IOException) {
            Logger2.error(
                TAG,
                e,
                "onMarkPhoneNumbersNotSpamDoneImpl, parse content failed!"
            )
            return
        }

        if (null == mUnblockNumberParamList || mUnblockNumberParamList.paramsCount == 0) {
            return
        }

        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onMarkPhoneNumbersNotSpamDone(retCode, mUnblockNumberParamList)
            }
        }
        Logger2.info(TAG, "onMarkPhoneNumbersNotSpamDoneImpl end")
    }

    /**
     * Forwards reqId and errorCode unchanged. No error code is filtered out, so listeners must
     * tell success from failure themselves.
     */
    private fun onRequestRecoverAllCallLogDoneImpl(reqId: String, errorCode: Int) {
        Logger2.info(TAG, "onRequestRecoverAllCallLogDoneImpl begin: reqId = {$reqId}, errorCode = {$errorCode}")
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onRequestRecoverAllCallLogDone(reqId, errorCode)
            }
        }
        Logger2.info(TAG, "onRequestRecoverAllCallLogDoneImpl end")
    }

    /**
     * Sync result forwarder. Like the other request results, it passes reqId and errorCode through
     * untouched.
     */
    private fun onRequestSyncCallLogDataDoneImpl(reqId: String, errorCode: Int) {
        Logger2.info(TAG, "onRequestSyncCallLogDataDoneImpl begin: reqId = {$reqId}, errorCode = {$errorCode}")
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onRequestSyncCallLogDataDone(reqId, errorCode)
            }
        }
        Logger2.info(TAG, "onRequestSyncCallLogDataDoneImpl end")
    }

    /**
     * Forwards the clear-unread result. The unread count itself arrives separately through
     * onUnreadCountChangedImpl.
     */
    private fun onRequestClearUnreadCountDoneImpl(reqId: String, errorCode: Int) {
        Logger2.info(TAG, "onRequestClearUnreadCountDoneImpl begin: reqId = {$reqId}, errorCode = {$errorCode}")
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onRequestClearUnreadCountDone(reqId, errorCode)
            }
        }
        Logger2.info(TAG, "onRequestClearUnreadCountDoneImpl end")
    }

    /**
     * Single-log recover result. It is kept apart from the recover-all result, which goes to a
     * different listener method.
     */
    private fun onRequestRecoverCallLogDoneImpl(reqId: String, errorCode: Int) {
        Logger2.info(TAG, "onRequestRecoverCallLogDoneImpl begin: reqId = {$reqId}, errorCode = {$errorCode}")
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onRequestRecoverCallLogDone(reqId, errorCode)
            }
        }
        Logger2.info(TAG, "onRequestRecoverCallLogDoneImpl end")
    }

    /**
     * Clear result forwarder that follows the same pattern with no extra checks.
     */
    private fun onRequestClearCallLogDoneImpl(reqId: String, errorCode: Int) {
        Logger2.info(TAG, "onRequestClearCallLogDoneImpl begin: reqId = {$reqId}, errorCode = {$errorCode}")
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onRequestClearCallLogDone(reqId, errorCode)
            }
        }
        Logger2.info(TAG, "onRequestClearCallLogDoneImpl end")
    }

    /**
     * isTrash is passed through unchanged. The sink does not branch on it.
     */
    private fun onOldCallLogInfoUpdatedImpl(isTrash: Boolean) {
        Logger2.info(TAG, "onOldCallLogInfoUpdatedImpl begin")
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onOldCallLogInfoUpdated(isTrash)
            }
        }
        Logger2.info(TAG, "onOldCallLogInfoUpdatedImpl end")
    }

    /**
     * count is forwarded without range checks, so zero or negative values reach listeners as they
     * are.
     */
    private fun onUnreadCountChangedImpl(count: Int) {
        Logger2.info(TAG, "onUnreadCountChangedImpl begin")
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            if (l is CallLogListener) {
                l.onUnreadCountChanged(count)
            }
        }
        Logger2.info(TAG, "onUnreadCountChangedImpl end")
    }

    fun OnTrashCountChanged(count: Int) {
        // The try surrounds the whole Impl call, so it also catches throwables raised inside
        // listener callbacks. In that case, listeners later in the list are not called for this
        // event.
        try {
            onTrashCountChangedImpl(count)
        } catch (e: Throwable) {
            // The throwable is handed to the default handler directly instead of being rethrown,
            // so this method still returns normally to its caller.
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            // If no default handler is set, the ?. call skips it and the throwable is dropped
            // without any log.
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Same wrapper as OnTrashCountChanged. Parse failures are already handled inside the Impl, so
     * only other throwables reach this catch.
     */
    fun OnBlockPhoneNumberDone(retCode: Int, phoneNumbers: ByteArray) {
        try {
            onBlockPhoneNumberDoneImpl(retCode, phoneNumbers)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * ret_code and phone_numbers are passed positionally to onUnblockPhoneNumberDoneImpl.
     */
    fun OnUnblockPhoneNumberDone(ret_code: Int, phone_numbers: ByteArray) {
        try {
            onUnblockPhoneNumberDoneImpl(ret_code, phone_numbers)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * The list parameter is non-null here, so listeners reached through this path never get null
     * deleteData.
     */
    fun OnRequestDeleteCallLogDone(reqId: String, errorCode: Int, deleteData: MutableList<String>) {
        try {
            onRequestDeleteCallLogDoneImpl(reqId, errorCode, deleteData)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Wrapper for the not-spam result, which follows the same decode rules as unblocking.
     */
    fun OnMarkPhoneNumbersNotSpamDone(retCode: Int, phoneNumbers: ByteArray) {
        try {
            onMarkPhoneNumbersNotSpamDoneImpl(retCode, phoneNumbers)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Wrapper for the recover-all result.
     */
    fun OnRequestRecoverAllCallLogDone(reqId: String, errorCode: Int) {
        try {
            onRequestRecoverAllCallLogDoneImpl(reqId, errorCode)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Wrapper for the sync result.
     */
    fun OnRequestSyncCallLogDataDone(reqId: String, errorCode: Int) {
        try {
            onRequestSyncCallLogDataDoneImpl(reqId, errorCode)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Wrapper for the clear-unread result.
     */
    fun OnRequestClearUnreadCountDone(reqId: String, errorCode: Int) {
        try {
            onRequestClearUnreadCountDoneImpl(reqId, errorCode)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Wrapper for the single recover result.
     */
    fun OnRequestRecoverCallLogDone(reqId: String, errorCode: Int) {
        try {
            onRequestRecoverCallLogDoneImpl(reqId, errorCode)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Wrapper for the clear result.
     */
    fun OnRequestClearCallLogDone(reqId: String, errorCode: Int) {
        try {
            onRequestClearCallLogDoneImpl(reqId, errorCode)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Wrapper for the old call-log info update, carrying the isTrash flag.
     */
    fun OnOldCallLogInfoUpdated(isTrash: Boolean) {
        try {
            onOldCallLogInfoUpdatedImpl(isTrash)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Wrapper for unread count changes. Like every other entry point, it never lets a throwable
     * escape.
     */
    fun OnUnreadCountChanged(count: Int) {
        try {
            onUnreadCountChangedImpl(count)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }
}
