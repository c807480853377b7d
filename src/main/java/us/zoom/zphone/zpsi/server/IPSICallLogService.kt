package us.zoom.zphone.zpsi.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.zphone.zpsi.CallHistory

/**
 * Wraps a native call log service handle. With a handle of 0, every method returns false or null,
 * or does nothing, without reaching native code.
 */
class IPSICallLogService(private val nativeHandle: Long) {

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    /**
     * Register call log service listener
     */
    fun registerListener() {
        if (nativeHandle == 0L) {
            return
        }
        val callLogService = IPSICallLogServiceListenerUI.getInstance()
        if (!callLogService.initialized()) {
            // This local shadows the constructor's handle. A 0 result means init failed, and
            // registration is skipped.
            val nativeHandle = callLogService.init()
            if (nativeHandle == 0L) {
                return
            }
        }
        // Registers the listener's own handle, read after init, not the value returned above.
        setListenerImpl(nativeHandle, callLogService.mNativeHandler)
    }

    /**
     * Unregister call log service listener
     */
    fun unregisterListener() {
        if (nativeHandle == 0L) {
            return
        }
        val callLogService = IPSICallLogServiceListenerUI.getInstance()
        // A listener that was never initialized was never registered, so there is nothing to
        // remove.
        if (!callLogService.initialized()) {
            return
        }
        removeListenerImpl(nativeHandle, callLogService.mNativeHandler)
    }

    /**
     * Delete all call history
     *
     * @return true if ok, otherwise return false
     */
    fun requestDeleteAllCallHistory(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return requestDeleteAllCallHistoryImpl(nativeHandle)
    }

    /**
     * Get all call histories
     *
     * @return call history list
     */
    fun getCallHistoryList(): PhoneProtos.CallHistoryList? {
        if (nativeHandle == 0L) {
            return null
        }
        // Parse failures return null, the same as a 0 handle, so callers cannot tell the two cases
        // apart.
        val buffer = loadCallHistoryImpl(nativeHandle)
        try {
            return PhoneProtos.CallHistoryList.parseFrom(buffer)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Get call history by id
     *
     * @param id call history id
     * @return call history proto
     */
    fun getCallHistoryById(id: String?): PhoneProtos.CallHistoryProto? {
        // A null, empty or whitespace-only id returns null without a native call.
        if (nativeHandle == 0L || id.isNullOrBlank()) {
            return null
        }
        val buffer = getCallHistoryByIDImpl(nativeHandle, id)
        try {
            return PhoneProtos.CallHistoryProto.parseFrom(buffer)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Whether enable delete all call history
     *
     * @return true if enabled, otherwise return false
     */
    fun isDeleteAllCallHistoryEnabled(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return isDeleteAllCallHistoryEnabledImpl(nativeHandle)
    }

    /**
     * Whether support remote call history
     *
     * @return true if support, otherwise return false
     */
    fun isRemoteCallHistoryEnabled(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return isRemoteCallHistoryEnabledImpl(nativeHandle)
    }

    fun isSupportDeleteMultipleCallLogs(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return isSupportDeleteMultipleCallLogsImpl(nativeHandle)
    }

    /**
     * Whether the phone system's call log is on for this account
     */
    fun isEnabled(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return isEnabledImpl(nativeHandle)
    }

    /**
     * Whether the call log service has connected to the phone system
     */
    fun isReady(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return isReadyImpl(nativeHandle)
    }

    /**
     * Whether the phone system keeps a call log that the app may change
     */
    fun isCallLogSupported(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return isCallLogSupportedImpl(nativeHandle)
    }

    /**
     * Whether call log changes still wait to reach the phone system
     */
    fun hasPendingCallLogs(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return hasPendingCallLogsImpl(nativeHandle)
    }

    /**
     * Whether the call log has been loaded
     */
    fun isCallLogLoaded(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return isCallLogLoadedImpl(nativeHandle)
    }

    /**
     * Update call history
     *
     * @param data call history
     * @return true if ok, otherwise return false
     */
    fun updateCallHistory(data: PhoneProtos.CallHistoryProto?): Boolean {
        if (nativeHandle == 0L || data == null) {
            return false
        }
        // The proto crosses to native code as serialized bytes.
        val buffer = data.toByteArray()
        return updateCallHistoryImpl(nativeHandle, buffer)
    }

    /**
     * Delete call histories
     *
     * @param toDeleteList the call history to delete
     * @return true if ok, otherwise return false
     */
    fun requestDeleteCallHistories(toDeleteList: List<CallHistory>?): Boolean {
        // A null or empty list returns false, and nothing is sent.
        if (nativeHandle == 0L || toDeleteList.isNullOrEmpty()) {
            return false
        }
        val inputs = ArrayList<PhoneProtos.DeleteCallHistoryInput>()
        // Builds one input per entry, in list order.
        toDeleteList.map {
            val input = PhoneProtos.DeleteCallHistoryInput.newBuilder()
            // Non-local entries of type 4 are deleted by dialog id, all others by data id
            if (it.isLocalGeneratedId() || it.getType() != 4) {
                input.setDataId(it.getId())
            } else {
                input.setDialogId(it.getId())
            }
            input.setNumber(it.getNumber())
            // Start and end both take the entry's single time, so the range covers one instant.
            // For example, time 1000 gives start 1000 and end 1000.
            input.setStartTime(it.getTime())
            input.setEndTime(it.getTime())
            inputs.add(input.build())
        }
        val inputList = PhoneProtos.DeleteCallHistoryInputList.newBuilder().addAllInputList(inputs).build()
        // The whole batch goes to native code as one serialized DeleteCallHistoryInputList in a
        // single call.
        return requestDeleteCallHistoryExImpl(nativeHandle, inputList.toByteArray())
    }

    /**
     * Delete call history
     *
     * @param id call history id
     * @return true if ok, otherwise return false
     */
    fun deleteCallHistory(id: String?): Boolean {
        // A blank or null id returns false without a native call.
        if (nativeHandle == 0L || id.isNullOrBlank()) {
            return false
        }
        return deleteCallHistoryImpl(nativeHandle, id)
    }

    /**
     * Delete call history list
     *
     * @param ids the call histories to delete
     * @return true if ok, otherwise return false
     */
    fun deleteCallHistoryList(ids: List<String>?): Boolean {
        // The ids pass through as given, with no check for duplicates here.
        if (nativeHandle == 0L || ids.isNullOrEmpty()) {
            return false
        }
        return deleteCallHistoryListImpl(nativeHandle, ids)
    }

    /**
     * Delete all call history
     *
     * @return true if ok, otherwise return false
     */
    fun deleteAllCallHistory(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return deleteAllCallHistoryImpl(nativeHandle)
    }

    private external fun setListenerImpl(nativeHandle: Long, listener: Long)

    private external fun removeListenerImpl(nativeHandle: Long, listener: Long)

    private external fun loadCallHistoryImpl(nativeHandle: Long): ByteArray

    private external fun clearMissedCallHistoryImpl(nativeHandle: Long): Boolean

    private external fun requestDeleteAllCallHistoryImpl(nativeHandle: Long): Boolean

    private external fun isDeleteAllCallHistoryEnabledImpl(nativeHandle: Long): Boolean

    private external fun isRemoteCallHistoryEnabledImpl(nativeHandle: Long): Boolean

    private external fun isSupportDeleteMultipleCallLogsImpl(nativeHandle: Long): Boolean

    private external fun requestDeleteCallHistoryExImpl(nativeHandle: Long, inputList: ByteArray): Boolean

    private external fun getMissedCallHistoryCountImpl(nativeHandle: Long): Int

    private external fun getCallHistoryByIDImpl(nativeHandle: Long, id: String): ByteArray

    private external fun deleteCallHistoryImpl(nativeHandle: Long, id: String): Boolean

    private external fun updateCallHistoryImpl(nativeHandle: Long, history: ByteArray): Boolean

    private external fun deleteAllCallHistoryImpl(nativeHandle: Long): Boolean

    private external fun deleteCallHistoryListImpl(nativeHandle: Long, ids: List<String>): Boolean

    private external fun isEnabledImpl(nativeHandle: Long): Boolean

    private external fun isReadyImpl(nativeHandle: Long): Boolean

    private external fun isCallLogSupportedImpl(nativeHandle: Long): Boolean

    private external fun hasPendingCallLogsImpl(nativeHandle: Long): Boolean

    private external fun isCallLogLoadedImpl(nativeHandle: Long): Boolean
}
