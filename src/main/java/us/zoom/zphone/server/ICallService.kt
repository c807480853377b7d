/*
 * Wraps a native call-service object, identified by a long handle, and forwards each call-control
 * request to a matching external function. Every public method except getNativeHandle first checks
 * that the handle is nonzero, and returns a fixed fallback of false, null, 0 or nothing when it is
 * zero, so a wrapper built on a zero handle never reaches native code. Structured requests are
 * filled into protobuf builders and passed to native code as serialized bytes. The registration
 * result comes back as bytes and is parsed here. Child controllers come back as further handles
 * and are wrapped only when nonzero.
 */
package us.zoom.zphone.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zphone.CmmCallPeerBaseBean

open class ICallService(@JvmField protected val nativeHandle: Long) {
    private external fun registerImpl(nativeHandle: Long, arr: ByteArray): Boolean
    private external fun unRegistrarImpl(nativeHandler: Long, userName: String): Boolean
    private external fun callPeerWithDataImpl(nativeHandler: Long, peerData: ByteArray): Boolean
    private external fun getAudioControllerImpl(nativeHandler: Long): Long
    private external fun getMergeCallControllerImpl(nativeHandler: Long): Long
    private external fun getOneTapJoinMeetingControllerImpl(nativeHandle: Long): Long
    private external fun getCallCountImpl(nativeHandle: Long): Int
    private external fun hangupAllCallsImpl(nativeHandle: Long, reason: Int): Boolean
    private external fun sendDTMFImpl(nativeHandle: Long, callId: String, key: String): Boolean
    private external fun getCallBaseItemByCallIDImpl(nativeHandle: Long, callId: String): Long
    private external fun dismissImpl(nativeHandle: Long, callId: String)
    private external fun handleCallImpl(nativeHandle: Long, data: ByteArray): Boolean
    private external fun declineCallImpl(nativeHandle: Long, data: ByteArray): Boolean
    private external fun getRegisterStatusImpl(nativeHandle: Long): Int
    private external fun getRegisterResultImpl(nativeHandle: Long): ByteArray?
    private external fun transferCallImpl(nativeHandle: Long, data: ByteArray): Boolean
    private external fun completeWarmTransferImpl(nativeHandle: Long, callId: String): Boolean
    private external fun cancelWarmTransferImpl(nativeHandle: Long): Boolean
    private external fun manualTriggerReconnectionImpl(nativeHandle: Long): Boolean
    private external fun getCallBaseItemByIndexImpl(nativeHandle: Long, index: Int): Long
    private external fun checkIfBridgeAllowedImpl(nativeHandle: Long, source: String, target: String): Boolean

    fun getRegisterStatus(): Int {
        var registerStatus = 4 // status reported when there is no native handle
        if (nativeHandle == 0L) {
            return registerStatus
        }
        registerStatus = getRegisterStatusImpl(nativeHandle)
        return registerStatus
    }

    /**
     * The registration proto is serialized to bytes before the native call; with a zero handle it
     * returns false and nothing is sent.
     */
    fun register(proto: PhoneProtos.CmmSIPCallRegData): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return registerImpl(nativeHandle, proto.toByteArray())
    }

    /**
     * Returns null in two cases: this service has no handle, or native returns zero for the
     * controller. Each call builds a new IAudioController wrapper.
     */
    open fun getAudioController(): IAudioController? {
        if (nativeHandle == 0L) {
            return null
        }
        val handle = getAudioControllerImpl(nativeHandle)
        return if (handle == 0L) {
            null
        } else IAudioController(handle)
    }

    /**
     * Falls back to DEFAULT_INT, which is 0, when there is no handle, so a caller sees "no calls"
     * rather than an error.
     */
    open fun getCallCount(): Int {
        var callCount = DEFAULT_INT
        if (nativeHandle == 0L) {
            return callCount
        }
        callCount = getCallCountImpl(nativeHandle)
        return callCount
    }

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    fun unregister(userName: String): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return unRegistrarImpl(nativeHandle, userName)
    }

    open fun callPeer(bean: CmmCallPeerBaseBean): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        // Protobuf builder setters reject null, so each nullable string goes through safeString
        // first and a null countryCode becomes 0. For example, a bean with only peerUri set still
        // builds a complete message.
        val peerDataTemp = PhoneProtos.CmmCallPeerDataBaseProto.newBuilder()
        peerDataTemp.countryCode = bean.countryCode ?: DEFAULT_INT
        peerDataTemp.peerUri = StringUtils2.safeString(bean.peerUri)
        peerDataTemp.peerName = StringUtils2.safeString(bean.peerName)
        peerDataTemp.displayNumber = StringUtils2.safeString(bean.displayNumber)
        peerDataTemp.externalSource = StringUtils2.safeString(bean.externalSource)
        peerDataTemp.uiData = bean.userDataProto
        peerDataTemp.isAnonymous = bean.isAnonymous
        return callPeerWithDataImpl(nativeHandle, peerDataTemp.build().toByteArray())
    }

    /**
     * Zero doubles as the "no item" result when there is no handle; a null callId is passed on
     * through safeString, not rejected.
     */
    open fun getCallBaseItemByCallId(callId: String?): Long {
        if (nativeHandle == 0L) {
            return 0
        }
        return getCallBaseItemByCallIDImpl(nativeHandle, StringUtils2.safeString(callId))
    }

    open fun hangupAllCalls(reason: Int): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return hangupAllCallsImpl(nativeHandle, reason)
    }

    open fun dismiss(callId: String?) {
        if (nativeHandle == 0L) {
            return
        }
        dismissImpl(nativeHandle, StringUtils2.safeString(callId))
    }

    open fun sendDTMF(callId: String?, key: String?): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return sendDTMFImpl(nativeHandle, StringUtils2.safeString(callId), StringUtils2.safeString(key))
    }

    open fun handleCall(callId: String?, actionType: Int, hangupReason: Int): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        // A null or empty callId returns false before the builder is touched, because setting a
        // null callId on the proto would throw.
        if (StringUtils2.isEmptyOrNull(callId)) {
            return false
        }
        val handleData = PhoneProtos.CmmSIPCallHandleCallProto.newBuilder()
        handleData.callId = callId
        handleData.actionType = actionType
        // hangupReason is stored in the proto's hangupCauseDesc field.
        handleData.hangupCauseDesc = hangupReason
        return handleCallImpl(nativeHandle, handleData.build().toByteArray())
    }

    open fun getMergeCallController(): IMergeCallController? {
        if (nativeHandle == 0L) {
            return null
        }
        val handle = getMergeCallControllerImpl(nativeHandle)
        return if (handle == 0L) {
            null
        } else IMergeCallController(handle)
    }

    open fun getOneTapJoinMeetingController(): IOneTapJoinMeetingController? {
        if (nativeHandle == 0L) {
            return null
        }
        val handle = getOneTapJoinMeetingControllerImpl(nativeHandle)
        return if (handle == 0L) {
            null
        } else IOneTapJoinMeetingController(handle)
    }

    open fun declineCall(callId: String?, declineReason: Int, declineScenario: Int, cause_desc: Int): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        // This mirrors handleCall: a blank callId returns false before any proto is built.
        if (StringUtils2.isEmptyOrNull(callId)) {
            return false
        }
        val declineData = PhoneProtos.CmmSIPDeclineCallParamProto.newBuilder()
        declineData.callId = callId
        declineData.declineReason = declineReason
        declineData.declineScenario = declineScenario
        declineData.causeDesc = cause_desc
        return declineCallImpl(nativeHandle, declineData.build().toByteArray())
    }

    /**
     * Returns null in three cases: there is no handle, native returns null or zero-length bytes,
     * or parsing fails, which is logged under TAG.
     */
    open fun getRegisterResult(): PhoneProtos.CmmSIPCallRegResultProto? {
        if (nativeHandle == 0L) {
            return null
        }
        val res = getRegisterResultImpl(nativeHandle)
        // An empty array would parse into an all-default message instead of failing, so this check
        // keeps "no result" apart from a default result.
        if (res == null || res.isEmpty()) {
            return null
        }
        return try {
            PhoneProtos.CmmSIPCallRegResultProto.parseFrom(res)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "[getRegisterResult] exception")
            null
        }
    }

    open fun transferCall(data: PhoneProtos.CmmCallTransferDataProto?): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        // A null transfer proto returns false without calling native code.
        return if (data == null) {
            false
        } else transferCallImpl(nativeHandle, data.toByteArray())
    }

    open fun completeWarmTransfer(callId: String): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return completeWarmTransferImpl(nativeHandle, StringUtils2.safeString(callId))
    }

    open fun cancelWarmTransfer(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return cancelWarmTransferImpl(nativeHandle)
    }

    open fun manualTriggerReconnection(): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return manualTriggerReconnectionImpl(nativeHandle)
    }

    /**
     * The index is passed on as given, with no check against getCallCount here; 0 is returned when
     * there is no handle.
     */
    open fun getCallBaseItemByIndex(index: Int): Long {
        if (nativeHandle == 0L) {
            return 0
        }
        return getCallBaseItemByIndexImpl(nativeHandle, index)
    }

    /**
     * Unlike most methods, source and target are passed straight to native code, without
     * safeString.
     */
    open fun checkIfBridgeAllowed(source: String, target: String): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return checkIfBridgeAllowedImpl(nativeHandle, source, target)
    }

    /**
     * TAG labels log entries. DEFAULT_INT is the fallback for both the call count and a missing
     * country code.
     */
    companion object {
        const val TAG = "ICallService"
        private const val DEFAULT_INT = 0
    }
}
