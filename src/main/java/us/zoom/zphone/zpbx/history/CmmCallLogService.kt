/*
 * Wraps a native call-log service handle and forwards each request to a private external function,
 * after checking that the handle is not zero. Protobuf arguments are serialized to byte arrays
 * before they cross the native boundary. Native results that are handles are wrapped in CmmCallLog
 * or CmmCallLogView, and a zero handle comes back as null. Event delivery goes through the
 * singleton CmmCallLogServiceSinkUI: registerEventSink initializes it if needed and attaches its
 * native handler, and unregisterEventSink detaches it and then uninitializes it. With a zero
 * handle, every public method except getNativeHandle returns false, null or zero, or does nothing.
 */
package us.zoom.zphone.zpbx.history

import com.belrozo.videobox.ptapp.PhoneProtos.CmmCallLogFilterParamProto
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallBlockNumberParamList
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallUnblockNumberParamList
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * Holds only the native handle; this class keeps no other state, so each call reads its data from
 * the native side.
 */
class CmmCallLogService(
    private val nativeHandle: Long
) {

    companion object {
        const val TAG = "CmmCallLogService"
        /**
         * Zero serves as the "no native object" value for handles and as the fallback result of
         * getUnreadCount.
         */
        const val INVALID_VALUE = 0
    }

    /**
     * Call once the service handle is valid; it returns early on a zero handle or when the sink
     * cannot be initialized.
     */
    fun registerEventSink() {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return
        }
        val instance: ISIPBaseListenerUI = CmmCallLogServiceSinkUI.getInstance()
        // init runs only when the sink is not yet initialized, because the && short-circuits. A
        // zero result from init aborts before any attach, so the service never receives an invalid
        // handler.
        if (!instance.initialized() && instance.init() == INVALID_VALUE.toLong()) {
            return
        }
        // The sink's own native handler, not the Kotlin object, is what the service stores.
        setEventSinkImpl(nativeHandle, instance.mNativeHandler)
    }

    fun unregisterEventSink() {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return
        }
        val instance = CmmCallLogServiceSinkUI.getInstance()
        // If the sink was never initialized, there is nothing to detach or tear down.
        if (!instance.initialized()) {
            return
        }
        // The handler is removed from the service before nativeUninit runs, which is the reverse
        // of the order used in registerEventSink.
        removeEventSinkImpl(nativeHandle, instance.mNativeHandler)
        instance.nativeUninit()
    }

    fun requestSyncCallLogData(filterParam: CmmCallLogFilterParamProto?): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong() || filterParam == null) {
            return false
        }
        // The filter is passed as its protobuf wire bytes, and the native side parses them.
        val byteData = filterParam.toByteArray()
        return requestSyncCallLogDataImpl(nativeHandle, byteData)
    }

    /**
     * The public method shares its name with the private external below. At the call on the next
     * line, the Long first argument selects the external overload, not this one.
     */
    fun getCallLogByIDImpl(id: String): CmmCallLog? {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return null
        }
        val nativeCallLog = getCallLogByIDImpl(nativeHandle, id)
        // A zero native pointer means no call log matched the id. Any other value becomes a new
        // wrapper around that pointer.
        return if (nativeCallLog == INVALID_VALUE.toLong()) {
            null
        } else {
            CmmCallLog(nativeCallLog)
        }
    }

    fun getCallLogBySummaryID(id: String): CmmCallLog? {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return null
        }
        val nativeCallLog = getCallLogBySummaryIDImpl(nativeHandle, id)
        return if (nativeCallLog == INVALID_VALUE.toLong()) {
            null
        } else {
            CmmCallLog(nativeCallLog)
        }
    }

    /**
     * isTrash selects whether the check runs against trashed logs or regular ones.
     */
    fun isOldCallLogExist(isTrash: Boolean): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return isOldCallLogExistImpl(nativeHandle, isTrash)
    }

    fun clearUnreadCount(): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return requestClearUnreadCountImpl(nativeHandle)
    }

    /**
     * Returns a newly created native view. getCallLogView fetches one instead, and both map a zero
     * handle to null.
     */
    fun createCallLogView(filterParam: CmmCallLogFilterParamProto?): CmmCallLogView? {
        if (nativeHandle == INVALID_VALUE.toLong() || filterParam == null) {
            return null
        }
        val byteData = filterParam.toByteArray()
        val nativeView = createCallLogViewImpl(nativeHandle, byteData)
        return if (nativeView == INVALID_VALUE.toLong()) {
            null
        } else {
            CmmCallLogView(nativeView)
        }
    }

    /**
     * The view is identified by the same serialized filter bytes that created it, not by the
     * CmmCallLogView handle.
     */
    fun destroyCallLogView(filterParam: CmmCallLogFilterParamProto?): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong() || filterParam == null) {
            return false
        }
        val byteData = filterParam.toByteArray()
        return destroyCallLogViewImpl(nativeHandle, byteData)
    }

    /**
     * A null params value and a zero handle both yield false, so the caller cannot tell which one
     * failed.
     */
    fun blockPhoneNumber(params: CmmSIPCallBlockNumberParamList?): Boolean {
        if (params == null) {
            return false
        }
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return blockPhoneNumberImpl(nativeHandle, params.toByteArray())
    }

    /**
     * idList is passed as-is, and an empty list still reaches the native call.
     */
    fun requestDeleteCallLog(idList: List<String>, isTrash: Boolean): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return requestDeleteCallLogImpl(nativeHandle, idList, isTrash)
    }

    fun requestClearCallLog(isTrash: Boolean): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return requestClearCallLogImpl(nativeHandle, isTrash)
    }

    fun requestRecoverCallLog(idList: List<String>): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return requestRecoverCallLogImpl(nativeHandle, idList)
    }

    fun recoverAllCallLog(): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return requestRecoverAllCallLogImpl(nativeHandle)
    }

    /**
     * Uses the same parameter type as markPhoneNumbersNotSpam. Only the native function that is
     * called differs.
     */
    fun unblockPhoneNumber(params: CmmSIPCallUnblockNumberParamList?): Boolean {
        if (params == null) {
            return false
        }
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return unblockPhoneNumberImpl(nativeHandle, params.toByteArray())
    }

    fun markPhoneNumbersNotSpam(params: CmmSIPCallUnblockNumberParamList?): Boolean {
        if (params == null) {
            return false
        }
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return markPhoneNumbersNotSpamImpl(nativeHandle, params.toByteArray())
    }

    fun isOldRecordingExist(isTrash: Boolean): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        return isOldRecordingExistImpl(nativeHandle, isTrash)
    }

    fun getCallLogView(filterParam: CmmCallLogFilterParamProto?): CmmCallLogView? {
        if (nativeHandle == INVALID_VALUE.toLong() || filterParam == null) {
            return null
        }
        val byteData = filterParam.toByteArray()
        val nativeView = getCallLogViewImpl(nativeHandle, byteData)
        return if (nativeView == INVALID_VALUE.toLong()) {
            null
        } else {
            CmmCallLogView(nativeView)
        }
    }

    /**
     * Null comes either from a zero handle or from the native side itself.
     */
    fun getEnabledFilterList(): IntArray? {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return null
        }
        return getEnabledFilterListImpl(nativeHandle)
    }

    /**
     * Returns null in three cases: a zero handle, a null or empty byte array, or bytes that fail
     * to parse as a filter proto.
     */
    fun getLastFilterParam(): CallHistoryFilter? {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return null
        }
        val filterParamByteData = getLastFilterParamImpl(nativeHandle)
        // An empty array is treated as "no saved filter" and is never handed to the parser.
        if (filterParamByteData == null || filterParamByteData.size == 0) {
            return null
        }
        try {
            val filterParam = CmmCallLogFilterParamProto.parseFrom(filterParamByteData)
            return CallHistoryFilter(filterParam)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "[getFilterParam]exception")
        }
        return null
    }

    /**
     * A zero handle returns 0, which looks the same as having no unread logs.
     */
    fun getUnreadCount(): Int {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return INVALID_VALUE
        }
        return getUnreadCountImpl(nativeHandle)
    }

    /**
     * Stores the bytes that getLastFilterParam later reads back and parses.
     */
    fun saveLatestFilterParam(filterParam: CmmCallLogFilterParamProto?): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong() || filterParam == null) {
            return false
        }
        val byteData = filterParam.toByteArray()
        return saveLatestFilterParamImpl(nativeHandle, byteData)
    }

    fun applyNewNameForSpecificNumber(
        phoneNumber: String,
        newName: String,
        contactId: String,
        needUpdateTrash: Boolean
    ) {
        // Has no return value, so with a zero handle the rename is silently skipped.
        if (nativeHandle != INVALID_VALUE.toLong()) {
            applyNewNameForSpecificNumberImpl(
                nativeHandle, phoneNumber,
                newName, contactId, needUpdateTrash
            )
        }
    }

    /**
     * Both arguments are non-null. The call log's own native handle is sent along with the service
     * handle, so the native side checks the log against the serialized filter.
     */
    fun isCallLogInFilter(
        callLog: CmmCallLog,
        filterParam: CmmCallLogFilterParamProto
    ): Boolean {
        if (nativeHandle == INVALID_VALUE.toLong()) {
            return false
        }
        val nativeCallLog = callLog.getNativeHandle()
        val byteData = filterParam.toByteArray()
        return isCallLogInFilterImpl(nativeHandle, nativeCallLog, byteData)
    }

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    /**
     * Each external below takes the service handle as its first argument. Callers above pass it
     * only after checking that it is non-zero.
     */
    private external fun createCallLogViewImpl(
        nativeHandler: Long,
        byteData: ByteArray?
    ): Long

    private external fun destroyCallLogViewImpl(
        nativeHandler: Long,
        byteData: ByteArray?
    ): Boolean

    private external fun getEnabledFilterListImpl(
        nativeHandler: Long
    ): IntArray?

    private external fun getCallLogViewImpl(
        nativeHandler: Long,
        byteData: ByteArray?
    ): Long

    private external fun isOldCallLogExistImpl(
        nativeHandler: Long,
        isTrash: Boolean
    ): Boolean

    private external fun requestDeleteCallLogImpl(
        nativeHandler: Long,
        idList: List<String>?,
        isTrash: Boolean
    ): Boolean

    private external fun requestClearCallLogImpl(
        nativeHandler: Long,
        isTrash: Boolean
    ): Boolean

    private external fun requestRecoverCallLogImpl(
        nativeHandler: Long,
        idList: List<String>?
    ): Boolean

    private external fun requestRecoverAllCallLogImpl(
        nativeHandler: Long
    ): Boolean

    private external fun requestSyncCallLogDataImpl(
        nativeHandler: Long,
        byteData: ByteArray?
    ): Boolean

    private external fun saveLatestFilterParamImpl(
        nativeHandler: Long,
        byteData: ByteArray?
    ): Boolean

    /**
     * Returns the serialized filter proto saved by saveLatestFilterParamImpl, or null.
     */
    private external fun getLastFilterParamImpl(nativeHandler: Long): ByteArray?

    private external fun getCallLogByIDImpl(nativeHandler: Long, id: String?): Long

    private external fun getCallLogBySummaryIDImpl(nativeHandler: Long, id: String?): Long

    private external fun getUnreadCountImpl(nativeHandler: Long): Int

    private external fun requestClearUnreadCountImpl(nativeHandler: Long): Boolean

    private external fun blockPhoneNumberImpl(
        nativeHandle: Long,
        byteArray: ByteArray?
    ): Boolean

    private external fun unblockPhoneNumberImpl(
        nativeHandle: Long,
        byteArray: ByteArray?
    ): Boolean

    private external fun markPhoneNumbersNotSpamImpl(
        nativeHandle: Long,
        byteArray: ByteArray?
    ): Boolean

    private external fun applyNewNameForSpecificNumberImpl(
        nativeHandler: Long,
        phoneNumber: String?,
        newName: String?,
        contactId: String?,
        needUpdateTrash: Boolean
    )

    private external fun isOldRecordingExistImpl(
        nativeHandle: Long,
        isTrash: Boolean
    ): Boolean

    /**
     * sinkUINative is the sink's mNativeHandler. removeEventSinkImpl must receive the same value
     * to detach it.
     */
    private external fun setEventSinkImpl(
        nativeHandler: Long,
        sinkUINative: Long
    )

    private external fun removeEventSinkImpl(
        nativeHandler: Long,
        sinkUINative: Long
    )

    /**
     * nativeCallLog comes from CmmCallLog.getNativeHandle.
     */
    private external fun isCallLogInFilterImpl(
        nativeHandler: Long,
        nativeCallLog: Long,
        byteData: ByteArray?
    ): Boolean
}
