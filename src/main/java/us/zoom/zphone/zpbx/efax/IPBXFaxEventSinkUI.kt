/*
 * Fans fax events out to registered listeners. Each public On* method runs its private Impl
 * counterpart inside a try/catch. The Impl walks the inherited listener list and calls the
 * matching lowercase method on every entry that implements FaxEventListener, skipping other
 * IEventListener kinds. Payloads such as ByteArray, Long and List values are passed through as
 * received and never parsed here. A lazily created singleton, reached through Instance or
 * getInstance(), is the object whose native side is set up by the external nativeInitImpl and
 * released by nativeUninitImpl.
 */
package us.zoom.zphone.zpbx.efax

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class IPBXFaxEventSinkUI : ISIPBaseListenerUI() {

    companion object {
        /**
         * Tag for every begin and end log line written by the dispatch methods below.
         */
        private const val TAG = "IPBXFaxEventSinkUI"

        @Volatile
        private var instance: IPBXFaxEventSinkUI? = null

        @get:JvmName("instance")
        val Instance: IPBXFaxEventSinkUI
            get() {
                // Local copy, so the getter returns the value it read under the lock instead of
                // reading the field again.
                var tempInstance: IPBXFaxEventSinkUI?

                synchronized(this) {
                    // Read under the lock on the companion object, so only the first caller to get
                    // here finds null.
                    tempInstance = instance
                    if (tempInstance == null) {
                        // Re-entering the same monitor is allowed because JVM locks are reentrant.
                        // The second read sees the same value as the first, so only one
                        // construction can happen.
                        synchronized(this) {
                            tempInstance = instance
                            if (tempInstance == null) {
                                // Created once and stored before the lock is released, so later
                                // calls return this same object.
                                tempInstance = IPBXFaxEventSinkUI()
                                instance = tempInstance
                            }
                        }
                    }
                }
                // Non-null here: either the field already held an instance or one was just
                // assigned above.
                return tempInstance!!
            }

        /**
         * Java-style accessor that returns the same singleton as Instance.
         */
        fun getInstance(): IPBXFaxEventSinkUI = Instance
    }

    /**
     * Callback contract for fax events. A registered listener implementing it gets every method
     * below, each called by the matching On* dispatcher on the thread that invoked that
     * dispatcher, since nothing here switches threads.
     */
    interface FaxEventListener : IEventListener {
        fun onClearAllLocalHistory()
        fun onCoverTemplatesUpdated(settings: ByteArray?)
        fun onDraftCountUpdated()
        /**
         * req is nullable in the contract, but OnBlockFaxNumber and OnUnblockFaxNumber accept only
         * a non-null String, so listeners reached through them see a non-null value.
         */
        fun onBlockFaxNumber(result: Boolean, req: String?)
        fun onUnblockFaxNumber(result: Boolean, req: String?)
        fun onQueryFaxHistoryDone(result: Boolean, reqId: String)
        fun onSendFaxDone(result: ByteArray?)
        fun onResendFaxDone(result: Boolean, req: String?)
        /**
         * Delete, recover and followup completions each carry a nullable byte payload plus a
         * non-null reqId, copied straight from their dispatchers.
         */
        fun onDeleteFaxDone(result: Boolean, softDeletedFax: ByteArray?, reqId: String)
        fun onRecoverFaxDone(result: Boolean, updatedFax: ByteArray?, reqId: String)
        fun onFollowupFaxDone(result: Boolean, updatedFax: ByteArray?, reqId: String)
        fun onUpdateFaxReadStatusDone(result: Boolean, reqId: String)
        fun onUnreadCountUpdated()
        fun onFaxHistoryAdded(addedFax: ByteArray?)
        /**
         * Fed by the two-argument OnFaxHistoryAdded overload. The one-argument overload calls
         * onFaxHistoryAdded instead, so passing isNewlyArrived is what selects this callback.
         */
        fun onFaxHistoryArrived(addedFax: ByteArray?, isNewlyArrived: Boolean)
        fun onFaxHistoryUpdated(updatedFax: ByteArray?)
        /**
         * May receive null or an empty list unchanged, because the dispatcher filters neither
         * case.
         */
        fun onFaxHistoryDeleted(deletedFaxId: List<String>?)
        /**
         * All four values are forwarded as received, with no range check on ratio, completeSize or
         * bitPerSecond in this class.
         */
        fun onFileTransferProgress(faxId: String, ratio: Int, completeSize: Int, bitPerSecond: Int)
        fun onFileTransferUploaded(faxId: String?, result: Boolean)
        /**
         * Declared as String?, yet OnFileTransferUploadTimeout and OnFileTransferDownloadTimeout
         * only ever pass a non-null String.
         */
        fun onFileTransferUploadTimeout(faxId: String?)
        fun onFileTransferDownloaded(faxId: String, result: Boolean)
        fun onFileTransferDownloadTimeout(faxId: String?)
        /**
         * The Long values for settings and relation are passed through without interpretation.
         */
        fun onSettingsUpdated(settings: Long)
        fun onShareRelationUpdated(relation: Long)
        /**
         * Argument order differs from the other callbacks: payload first, then the success flag,
         * then localPath.
         */
        fun onDownloadItemPreview(faxPtr: ByteArray?, success: Boolean, localPath: String)
    }

    /**
     * Returns the handle produced by nativeInitImpl and does not itself store it in
     * mNativeHandler.
     */
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Releases the native side only when initialized() reports true. It then zeroes the inherited
     * mNativeHandler, so any later nativeUninitImpl call from here would receive 0 instead of the
     * released handle.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(this.mNativeHandler)
            this.mNativeHandler = 0L
        }
    }

    /**
     * JNI entry points implemented in a native library, whose symbol names derive from this
     * class's package and name.
     */
    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(handler: Long)

    /**
     * Two-pass dispatch of the block result. It first collects the FaxEventListener entries from
     * getAll() into a fresh local list, then calls onBlockFaxNumber on each one in that order.
     */
    private fun OnBlockFaxNumberImpl(result: Boolean, req: String) {
        Logger2.e(TAG, "OnBlockFaxNumberImpl begin")

        // The local name shadows the inherited mListenerList, so from here on it refers to the
        // getAll() result and not to the container.
        val mListenerList = this.mListenerList.getAll()
        // Filtering into a local ArrayList means a listener that registers or unregisters during
        // its callback cannot change which listeners this round reaches.
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        // The cast below cannot fail, because the first loop added only FaxEventListener items.
        for (item in faxEventListeners) {
            (item as FaxEventListener).onBlockFaxNumber(result, req)
        }

        // Reached only if no listener threw. A throw skips this line and every listener after the
        // one that threw.
        Logger2.e(TAG, "OnBlockFaxNumberImpl end")
    }

    /**
     * Public entry for the block result. Any Throwable from dispatch goes to the thread's default
     * uncaught handler; if none is set, the ?. call does nothing and the error is dropped. In
     * neither case does the exception reach the caller.
     */
    fun OnBlockFaxNumber(result: Boolean, req: String) {
        try {
            OnBlockFaxNumberImpl(result, req)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Same two-pass dispatch as OnBlockFaxNumberImpl, but with no arguments to forward.
     */
    private fun OnClearAllLocalHistoryImpl() {
        Logger2.e(TAG, "OnClearAllLocalHistoryImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onClearAllLocalHistory()
        }

        Logger2.e(TAG, "OnClearAllLocalHistoryImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnClearAllLocalHistory() {
        try {
            OnClearAllLocalHistoryImpl()
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass variant: it calls each FaxEventListener directly while iterating the getAll()
     * result, using the smart cast from the is check, so no intermediate list is built.
     */
    private fun OnCoverTemplatesUpdatedImpl(settings: ByteArray?) {
        Logger2.e(TAG, "OnCoverTemplatesUpdatedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onCoverTemplatesUpdated(settings)
            }
        }

        Logger2.e(TAG, "OnCoverTemplatesUpdatedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnCoverTemplatesUpdated(settings: ByteArray?) {
        try {
            OnCoverTemplatesUpdatedImpl(settings)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of the delete result. Every listener receives the same softDeletedFax
     * array reference, so a listener that modifies the bytes changes what later listeners see.
     */
    private fun OnDeleteFaxDoneImpl(result: Boolean, softDeletedFax: ByteArray?, reqId: String) {
        Logger2.e(TAG, "OnDeleteFaxDoneImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onDeleteFaxDone(result, softDeletedFax, reqId)
        }

        Logger2.e(TAG, "OnDeleteFaxDoneImpl end")
    }

    /**
     * Example: with listeners A and B registered and A throwing, B's onDeleteFaxDone never runs,
     * and the Throwable goes to the default handler instead of this method's caller.
     */
    fun OnDeleteFaxDone(result: Boolean, softDeletedFax: ByteArray?, reqId: String) {
        try {
            OnDeleteFaxDoneImpl(result, softDeletedFax, reqId)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch of a preview download. localPath is non-null even when success is
     * false, so listeners get whatever string the caller supplied.
     */
    private fun OnDownloadItemPreviewImpl(faxPtr: ByteArray?, success: Boolean, localPath: String) {
        Logger2.e(TAG, "OnDownloadItemPreviewImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onDownloadItemPreview(faxPtr, success, localPath)
            }
        }

        Logger2.e(TAG, "OnDownloadItemPreviewImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnDownloadItemPreview(faxPtr: ByteArray?, success: Boolean, localPath: String) {
        try {
            OnDownloadItemPreviewImpl(faxPtr, success, localPath)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of the draft-count change. No count value travels with the event.
     */
    private fun OnDraftCountUpdatedImpl() {
        Logger2.e(TAG, "OnDraftCountUpdatedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onDraftCountUpdated()
        }

        Logger2.e(TAG, "OnDraftCountUpdatedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnDraftCountUpdated() {
        try {
            OnDraftCountUpdatedImpl()
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch to onFaxHistoryAdded. The two-argument overload below shares this
     * method name and log text but targets onFaxHistoryArrived.
     */
    private fun OnFaxHistoryAddedImpl(addedFax: ByteArray?) {
        Logger2.e(TAG, "OnFaxHistoryAddedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onFaxHistoryAdded(addedFax)
            }
        }

        Logger2.e(TAG, "OnFaxHistoryAddedImpl end")
    }

    /**
     * One-argument entry. Overload resolution by argument count decides between this method and
     * the isNewlyArrived version.
     */
    fun OnFaxHistoryAdded(addedFax: ByteArray?) {
        try {
            OnFaxHistoryAddedImpl(addedFax)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * With isNewlyArrived present, each listener gets onFaxHistoryArrived(addedFax,
     * isNewlyArrived) and not onFaxHistoryAdded.
     */
    private fun OnFaxHistoryAddedImpl(addedFax: ByteArray?, isNewlyArrived: Boolean) {
        Logger2.e(TAG, "OnFaxHistoryAddedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onFaxHistoryArrived(addedFax, isNewlyArrived)
            }
        }

        // Logs the same begin and end text as the one-argument overload, so the two cannot be told
        // apart in the log.
        Logger2.e(TAG, "OnFaxHistoryAddedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnFaxHistoryAdded(addedFax: ByteArray?, isNewlyArrived: Boolean) {
        try {
            OnFaxHistoryAddedImpl(addedFax, isNewlyArrived)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch of deleted IDs. The list reference, possibly null, goes to every
     * listener unchanged.
     */
    private fun OnFaxHistoryDeletedImpl(deletedFaxId: List<String>?) {
        Logger2.e(TAG, "OnFaxHistoryDeletedImpl begin")
        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onFaxHistoryDeleted(deletedFaxId)
            }
        }
        Logger2.e(TAG, "OnFaxHistoryDeletedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnFaxHistoryDeleted(deletedFaxId: List<String>?) {
        try {
            OnFaxHistoryDeletedImpl(deletedFaxId)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch of an updated fax payload, passed by the same array reference to every
     * listener.
     */
    private fun OnFaxHistoryUpdatedImpl(updatedFax: ByteArray?) {
        Logger2.e(TAG, "OnFaxHistoryUpdatedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onFaxHistoryUpdated(updatedFax)
            }
        }

        Logger2.e(TAG, "OnFaxHistoryUpdatedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnFaxHistoryUpdated(updatedFax: ByteArray?) {
        try {
            OnFaxHistoryUpdatedImpl(updatedFax)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of a download timeout, with faxId widened to the listener's String?
     * parameter.
     */
    private fun OnFileTransferDownloadTimeoutImpl(faxId: String) {
        Logger2.e(TAG, "OnFileTransferDownloadTimeoutImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onFileTransferDownloadTimeout(faxId)
        }

        Logger2.e(TAG, "OnFileTransferDownloadTimeoutImpl end")
    }

    /**
     * faxId must not be null. Kotlin checks non-null parameters on entry to this public method,
     * before the try block runs, so a null from a Java or native caller would throw to that caller
     * instead of reaching the default handler.
     */
    fun OnFileTransferDownloadTimeout(faxId: String) {
        try {
            OnFileTransferDownloadTimeoutImpl(faxId)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of a download result, forwarding faxId and result in the same order.
     */
    private fun OnFileTransferDownloadedImpl(faxId: String, result: Boolean) {
        Logger2.e(TAG, "OnFileTransferDownloadedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onFileTransferDownloaded(faxId, result)
        }

        Logger2.e(TAG, "OnFileTransferDownloadedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnFileTransferDownloaded(faxId: String, result: Boolean) {
        try {
            OnFileTransferDownloadedImpl(faxId, result)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch of transfer progress. For example, a call with ("f1", 50, 1024, 8000)
     * reaches every listener as onFileTransferProgress("f1", 50, 1024, 8000), with no scaling.
     */
    private fun OnFileTransferProgressImpl(faxId: String, ratio: Int, completeSize: Int, bitPerSecond: Int) {
        Logger2.e(TAG, "OnFileTransferProgressImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onFileTransferProgress(faxId, ratio, completeSize, bitPerSecond)
            }
        }

        // Written on every progress event, so each event adds a begin line and an end line to the
        // log.
        Logger2.e(TAG, "OnFileTransferProgressImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnFileTransferProgress(faxId: String, ratio: Int, completeSize: Int, bitPerSecond: Int) {
        try {
            OnFileTransferProgressImpl(faxId, ratio, completeSize, bitPerSecond)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of an upload timeout, structured like the download-timeout path.
     */
    private fun OnFileTransferUploadTimeoutImpl(faxId: String) {
        Logger2.e(TAG, "OnFileTransferUploadTimeoutImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onFileTransferUploadTimeout(faxId)
        }

        Logger2.e(TAG, "OnFileTransferUploadTimeoutImpl end")
    }

    /**
     * Same non-null precondition on faxId as OnFileTransferDownloadTimeout.
     */
    fun OnFileTransferUploadTimeout(faxId: String) {
        try {
            OnFileTransferUploadTimeoutImpl(faxId)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of an upload result. The argument order matches onFileTransferUploaded
     * (faxId, result).
     */
    private fun OnFileTransferUploadedImpl(faxId: String, result: Boolean) {
        Logger2.e(TAG, "OnFileTransferUploadedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onFileTransferUploaded(faxId, result)
        }

        Logger2.e(TAG, "OnFileTransferUploadedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnFileTransferUploaded(faxId: String, result: Boolean) {
        try {
            OnFileTransferUploadedImpl(faxId, result)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch of the followup result, forwarding result, updatedFax and reqId
     * unchanged.
     */
    private fun OnFollowupFaxDoneImpl(result: Boolean, updatedFax: ByteArray?, reqId: String) {
        Logger2.e(TAG, "OnFollowupFaxDoneImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onFollowupFaxDone(result, updatedFax, reqId)
            }
        }

        Logger2.e(TAG, "OnFollowupFaxDoneImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnFollowupFaxDone(result: Boolean, updatedFax: ByteArray?, reqId: String) {
        try {
            OnFollowupFaxDoneImpl(result, updatedFax, reqId)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of the history query completion. Only the flag and reqId are sent, with no
     * fax payload.
     */
    private fun OnQueryFaxHistoryDoneImpl(result: Boolean, reqId: String) {
        Logger2.e(TAG, "OnQueryFaxHistoryDoneImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onQueryFaxHistoryDone(result, reqId)
        }

        Logger2.e(TAG, "OnQueryFaxHistoryDoneImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnQueryFaxHistoryDone(result: Boolean, reqId: String) {
        try {
            OnQueryFaxHistoryDoneImpl(result, reqId)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch of the recover result, forwarding updatedFax by reference.
     */
    private fun OnRecoverFaxDoneImpl(result: Boolean, updatedFax: ByteArray?, reqId: String) {
        Logger2.e(TAG, "OnRecoverFaxDoneImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onRecoverFaxDone(result, updatedFax, reqId)
            }
        }

        Logger2.e(TAG, "OnRecoverFaxDoneImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnRecoverFaxDone(result: Boolean, updatedFax: ByteArray?, reqId: String) {
        try {
            OnRecoverFaxDoneImpl(result, updatedFax, reqId)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch of the resend result. The non-null req fills the listener's nullable
     * parameter.
     */
    private fun OnResendFaxDoneImpl(result: Boolean, req: String) {
        Logger2.e(TAG, "OnResendFaxDoneImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onResendFaxDone(result, req)
            }
        }

        Logger2.e(TAG, "OnResendFaxDoneImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnResendFaxDone(result: Boolean, req: String) {
        try {
            OnResendFaxDoneImpl(result, req)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of the send result. The listener receives the byte payload, or null, with
     * no separate success flag.
     */
    private fun OnSendFaxDoneImpl(result: ByteArray?) {
        Logger2.e(TAG, "onSendFaxDoneImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onSendFaxDone(result)
        }
        Logger2.e(TAG, "onSendFaxDoneImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnSendFaxDone(result: ByteArray?) {
        try {
            OnSendFaxDoneImpl(result)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch of a settings change, passing the Long as received.
     */
    private fun OnSettingsUpdatedImpl(settings: Long) {
        Logger2.e(TAG, "OnSettingsUpdatedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onSettingsUpdated(settings)
            }
        }

        Logger2.e(TAG, "OnSettingsUpdatedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnSettingsUpdated(settings: Long) {
        try {
            OnSettingsUpdatedImpl(settings)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Single-pass dispatch of a share-relation change, passing the Long as received.
     */
    private fun OnShareRelationUpdatedImpl(relation: Long) {
        Logger2.e(TAG, "OnShareRelationUpdatedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                item.onShareRelationUpdated(relation)
            }
        }

        Logger2.e(TAG, "OnShareRelationUpdatedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnShareRelationUpdated(relation: Long) {
        try {
            OnShareRelationUpdatedImpl(relation)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of the unblock result, the counterpart of OnBlockFaxNumberImpl.
     */
    private fun OnUnblockFaxNumberImpl(result: Boolean, req: String) {
        Logger2.e(TAG, "OnUnblockFaxNumberImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onUnblockFaxNumber(result, req)
        }
        Logger2.e(TAG, "OnUnblockFaxNumberImpl end")
    }

    /**
     * req must not be null, for the same reason given for faxId in OnFileTransferDownloadTimeout.
     */
    fun OnUnblockFaxNumber(result: Boolean, req: String) {
        try {
            OnUnblockFaxNumberImpl(result, req)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of the unread-count change. No count value travels with the event.
     */
    private fun OnUnreadCountUpdatedImpl() {
        Logger2.e(TAG, "OnUnreadCountUpdatedImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onUnreadCountUpdated()
        }
        Logger2.e(TAG, "OnUnreadCountUpdatedImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnUnreadCountUpdated() {
        try {
            OnUnreadCountUpdatedImpl()
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    /**
     * Two-pass dispatch of the read-status update result, forwarding result and reqId.
     */
    private fun OnUpdateFaxReadStatusDoneImpl(result: Boolean, reqId: String) {
        Logger2.e(TAG, "OnUpdateFaxReadStatusDoneImpl begin")

        val mListenerList = this.mListenerList.getAll()
        val faxEventListeners: MutableList<IEventListener> = ArrayList()
        for (item in mListenerList) {
            if (item is FaxEventListener) {
                faxEventListeners.add(item)
            }
        }

        for (item in faxEventListeners) {
            (item as FaxEventListener).onUpdateFaxReadStatusDone(result, reqId)
        }
        Logger2.e(TAG, "OnUpdateFaxReadStatusDoneImpl end")
    }

    /**
     * Wrapper with the same catch-and-report rule as OnBlockFaxNumber.
     */
    fun OnUpdateFaxReadStatusDone(result: Boolean, reqId: String) {
        try {
            OnUpdateFaxReadStatusDoneImpl(result, reqId)
        } catch (t: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }
}
