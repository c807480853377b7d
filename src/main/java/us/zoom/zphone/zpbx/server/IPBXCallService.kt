/*
 * Wraps a native PBX call service so Kotlin callers can place, pick up, release and manage calls
 * through private external functions. Each public method first checks the inherited nativeHandle
 * and returns false, 0L, null or "" when it is 0. Otherwise it turns nullable strings into safe
 * strings and packs structured inputs into protobuf byte arrays before the native call. The
 * controller getters wrap each non-zero native pointer in a Kotlin controller object. Listener
 * registration goes through the IPBXCallServiceListenerUI singleton, which
 * setPBXCallServiceListener initializes on demand and removePBXCallServiceListener only uses once
 * it is initialized.
 */
package us.zoom.zphone.zpbx.server

import android.text.TextUtils
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zphone.CallInfoBean
import us.zoom.zphone.server.ICallService
import us.zoom.zphone.server.NosSIPCallItem
import us.zoom.zphone.zpbx.conference.ISIPConferenceControllerAPI

/**
 * Takes the native service handle and passes it to ICallService; every public method reads it back
 * through nativeHandle, and 0 means there is no native service.
 */
class IPBXCallService(mNativeHandler: Long) : ICallService(mNativeHandler) {

    private external fun setPBXCallServiceListenerImpl(nativeHandler: Long, listenerHandler: Long)

    private external fun removePBXCallServiceListenerImpl(nativeHandler: Long, listenerHandler: Long)

    private external fun getConferenceControllerAPIImpl(nativeHandler: Long): Long

    private external fun getLiveTranscriptionCallControllerImpl(nativeHandler: Long): Long

    private external fun getE2EECallControllerImpl(nativeHandler: Long): Long

    private external fun getRecordingControllerImpl(nativeHandler: Long): Long

    private external fun getHandoffCallControllerImpl(nativeHandler: Long): Long

    private external fun getCallItemByMonitorIDImpl(nativeHandler: Long, monitorId: String): Long

    private external fun requestAudioVoicemailImpl(nativeHandler: Long, callId: String): Boolean

    private external fun dropVoicemailImpl(nativeHandler: Long, callId: String, fileId: String): Boolean

    private external fun callPeerWithDataImpl(nativeHandler: Long, data: ByteArray?, userData: ByteArray?): Boolean

    private external fun switchCallToCarrierImpl(nativeHandler: Long, callId: String, pstn: String): Boolean

    private external fun getCallItemByIndexImpl(nativeHandler: Long, index: Int): Long

    private external fun pickupParkedCallImpl(nativeHandler: Long, lineCallId: String, data: ByteArray): Boolean

    private external fun getCallItemByCallIDImpl(nativeHandler: Long, callId: String): Long

    private external fun printPushCallLogImpl(nativeHandler: Long, type: Int, time: String,
                                              sid: String, traceId: String, failReason: String,
                                              nRecvPushElapse: Long): Boolean

    private external fun inboundCallPushDuplicateCheckImpl(nativeHandler: Long, sid: String): Boolean

    private external fun inboundCallPushReleaseImpl(nativeHandler: Long,
                                                    pushReleaseRequestData: ByteArray?): Boolean

    private external fun inboundCallPushPickupImpl(nativeHandler: Long,
                                                   callPeerData: ByteArray,
                                                   redirectInfo: ByteArray,
                                                   sId: String,
                                                   serverId: String,
                                                   siplb: String,
                                                   traceId: String,
                                                   toSipUri: String,
                                                   calledNumber: String,
                                                   toLineId: String,
                                                   thirdType: Int,
                                                   attestLevel: Int,
                                                   callOptions: Long,
                                                   cdrInfo: ByteArray,
                                                   originalNode: ByteArray,
                                                   forwardNode: ByteArray,
                                                   toNode: ByteArray): Boolean

    private external fun lockCallImpl(nativeHandler: Long, callId: String, block: Boolean): Boolean

    private external fun requestSyncCallQualityFeedbackImpl(nativeHandler: Long, callId: String,
                                                            flag: Int, comment: String): Boolean

    private external fun getCallIDForCompliantMeetingAutoCallImpl(nativeHandler: Long): String

    private external fun notifyCDRInfoChangeImpl(nativeHandler: Long, callId: String,
                                                 cdrInfo: ByteArray): Boolean

    private external fun notifyIPDRInfoChangeImpl(nativeHandler: Long,
                                                  ipdrInfo: ByteArray): Boolean

    private external fun aiCallSummaryImpl(nativeHandle: Long, callId: String, operate: Int): Boolean

    /**
     * Copies the peer and call-type fields of the bean into a CmmCallPeerDataProto, passing
     * nullable strings through safeString so no setter receives null. The serialized peer data and
     * the optional user data then go to callPeerWithDataImpl, whose Boolean is returned as is.
     */
    fun callPeer(bean: CallInfoBean): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        val builder = PhoneProtos.CmmCallPeerDataProto.newBuilder()
        builder.setCountryCode(bean.countryCode)
                .setPeerUri(StringUtils2.safeString(bean.peerUri))
                .setNumberType(bean.numberType)
                .setPeerName(StringUtils2.safeString(bean.peerName))
                .setPushCallActionType(bean.pushCallActionType)
                .setEmCallType(bean.emCallType)
                .setEmCallActionType(bean.emCallActionType)
                .setPeerLocation(StringUtils2.safeString(bean.peerLocation))
                .setFlags(bean.flags)
                .setMeetingDisplayName(StringUtils2.safeString(bean.meetingDisplayName))
                .setSpecifyCallerId(StringUtils2.safeString(bean.specifyCallerId))

        // Stays null when the bean carries no userData, so the native side gets a null array
        // rather than an empty one.
        var extuserData: ByteArray? = null
        val info = bean.userData
        if (info != null) {
            extuserData = info.toByteArray()
        }

        // Protobuf message setters do not accept null, so nomadicInfo and cdrInfo are only set
        // when the bean has them and are otherwise left at their defaults.
        bean.nomadicInfo?.let { builder.nomadicInfo = it }
        bean.cdrInfo?.let { builder.cdrInfo = it }

        return callPeerWithDataImpl(nativeHandle, builder.build().toByteArray(), extuserData)
    }

    fun requestAudioVoicemail(callId: String): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return requestAudioVoicemailImpl(nativeHandle, callId)
    }

    fun dropVoicemail(callId: String, fileId: String): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return dropVoicemailImpl(nativeHandle, callId, fileId)
    }

    /**
     * The checks run in order: a null or empty callId or pstn returns false before the handle is
     * looked at, so the safeString calls below only ever see non-empty values.
     */
    fun switchCallToCarrier(callId: String?, pstn: String?): Boolean {
        when {
            StringUtils2.isEmptyOrNull(callId) -> return false
            StringUtils2.isEmptyOrNull(pstn) -> return false
            nativeHandle == 0L -> return false
        }
        return switchCallToCarrierImpl(nativeHandle, StringUtils2.safeString(callId),
            StringUtils2.safeString(pstn))
    }

    /**
     * Returns 0L as the "no item" value both for a negative index and for a missing native handle;
     * any other index goes to native code unchanged, with no upper bound checked here.
     */
    override fun getCallBaseItemByIndex(index: Int): Long {
        return when {
            index < 0 -> 0L
            nativeHandle == 0L -> 0L
            else -> getCallItemByIndexImpl(nativeHandle, index)
        }
    }

    /**
     * The park parameters are sent as their serialized protobuf bytes together with the line call
     * id.
     */
    fun pickupParkedCall(lineCallId: String, param: PhoneProtos.CmmCallParkParam): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return pickupParkedCallImpl(nativeHandle, lineCallId, param.toByteArray())
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the native lookup only ever runs with a
     * non-empty call id.
     */
    override fun getCallBaseItemByCallId(callId: String?): Long {
        when {
            TextUtils.isEmpty(callId) -> return 0L
            nativeHandle == 0L -> return 0L
        }
        return getCallItemByCallIDImpl(nativeHandle, StringUtils2.safeString(callId))
    }

    /**
     * Works like getCallBaseItemByCallId but looks the call item up by monitor id, and returns 0L
     * when the id is null or empty.
     */
    fun getCallItemByMonitorId(monitorId: String?): Long {
        when {
            StringUtils2.isEmptyOrNull(monitorId) -> return 0L
            nativeHandle == 0L -> return 0L
        }
        return getCallItemByMonitorIDImpl(nativeHandle, StringUtils2.safeString(monitorId))
    }

    /**
     * Every nullable text field is turned into a safe string, so a null time, sid, traceId or
     * failReason reaches native code as a safe-string value and never as null; type and
     * nRecvPushElapse are passed unchanged.
     */
    fun printPushCallLog(type: Int, time: String?, sid: String?, traceId: String?,
                         failReason: String?, nRecvPushElapse: Long): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return printPushCallLogImpl(nativeHandle, type, StringUtils2.safeString(time),
            StringUtils2.safeString(sid), StringUtils2.safeString(traceId), StringUtils2.safeString(failReason),
            nRecvPushElapse)
    }

    /**
     * A null or empty sid returns false without calling native code, so callers get false both for
     * a missing sid and for a missing handle.
     */
    fun inboundCallPushDuplicateCheck(sid: String?): Boolean {
        when {
            StringUtils2.isEmptyOrNull(sid) -> return false
            nativeHandle == 0L -> return false
        }
        return inboundCallPushDuplicateCheckImpl(nativeHandle, StringUtils2.safeString(sid))
    }

    /**
     * Builds a CmmPushReleaseRequestProto from the push fields and sends its bytes to native code.
     * sid is non-null in the signature but still goes through safeString like the nullable fields.
     */
    fun inboundCallPushRelease(action: Int, sid: String, peerUri: String?, serverId: String?,
                               siplb: String?, traceId: String?, phoneCallAction: Int,
                               cdrInfoProto: PhoneProtos.CmmSIPCallCDRInfoProto?): Boolean {
        if (this.nativeHandle == 0L) {
            return false
        }
        // When cdrInfoProto is null, the default CDR instance is set instead, because a protobuf
        // setter cannot take null.
        val proto = PhoneProtos.CmmPushReleaseRequestProto.newBuilder()
            .setPushCallActionType(action).setSid(StringUtils2.safeString(sid))
            .setPeerUri(StringUtils2.safeString(peerUri)).setServerId(StringUtils2.safeString(serverId))
            .setSiplb(StringUtils2.safeString(siplb)).setTraceId(StringUtils2.safeString(traceId))
            .setPhoneCallAction(phoneCallAction)
            .setCdrInfo(cdrInfoProto ?: PhoneProtos.CmmSIPCallCDRInfoProto.getDefaultInstance())
            .build() ?: return false
        return inboundCallPushReleaseImpl(nativeHandle, proto.toByteArray())
    }

    /**
     * Sends an inbound push call to native code for pickup. Only a subset of the bean's fields
     * goes into the peer proto here: countryCode, peerUri, numberType, peerName,
     * pushCallActionType, emCallType and peerLocation. callPeer also sets emCallActionType, flags,
     * meetingDisplayName and specifyCallerId.
     */
    fun inboundCallPushPickup(bean: CallInfoBean, redirectInfo: NosSIPCallItem.RedirectInfo?,
                              sId: String?, serverId: String?,
                              siplb: String?, traceId: String?, toSipUri: String?,
                              calledNumber: String, toLineId: String, thirdType: Int,
                              attestLevel: Int, callOptions: Long,
                              cdrInfoProto: PhoneProtos.CmmSIPCallCDRInfoProto?
    ): Boolean {
        if (this.nativeHandle == 0L) {
            return false
        }
        val builder = PhoneProtos.CmmCallPeerDataProto.newBuilder()
        builder.setCountryCode(bean.countryCode)
                .setPeerUri(StringUtils2.safeString(bean.peerUri))
                .setNumberType(bean.numberType)
                .setPeerName(StringUtils2.safeString(bean.peerName))
                .setPushCallActionType(bean.pushCallActionType)
                .setEmCallType(bean.emCallType)
                .setPeerLocation(StringUtils2.safeString(bean.peerLocation))

        // A missing redirect is sent as a zero-length array instead of null. This matches the
        // non-null ByteArray parameter of inboundCallPushPickupImpl.
        var redirectInfoData: ByteArray
        if (redirectInfo == null) {
            redirectInfoData = ByteArray(0)
        } else {
            redirectInfoData = PhoneProtos.CmmSIPCallRedirectInfoProto.newBuilder().setLastType(
                redirectInfo.lastType
            )
                .setLastNumber(StringUtils2.safeString(redirectInfo.lastNumber)).setLastName(
                    StringUtils2.safeString(redirectInfo.lastName)
                )
                .setEndType(redirectInfo.endType).setEndNumber(StringUtils2.safeString(redirectInfo.endNumber))
                .setEndName(StringUtils2.safeString(redirectInfo.endName)).setEndExtId(
                    StringUtils2.safeString(
                        redirectInfo.endExtId
                    )
                ).build().toByteArray()
        }
        // The same empty-array rule applies here: a null CDR proto or a null original, forward or
        // to node each becomes ByteArray(0), so all four byte parameters are always non-null.
        val cdrInfoData = cdrInfoProto?.toByteArray() ?: ByteArray(0)
        val originalNodeData = bean.originalNode?.toProto()?.toByteArray() ?: ByteArray(0)
        val forwardNodeData = bean.forwardNode?.toProto()?.toByteArray() ?: ByteArray(0)
        val toNodeData = bean.toNode?.toProto()?.toByteArray() ?: ByteArray(0)

        // sId, serverId, siplb, traceId and toSipUri go through safeString, while calledNumber and
        // toLineId are already non-null and pass as they are.
        return inboundCallPushPickupImpl(
            nativeHandle, builder.build().toByteArray(),
            redirectInfoData, StringUtils2.safeString(sId), StringUtils2.safeString(serverId),
            StringUtils2.safeString(siplb), StringUtils2.safeString(traceId), StringUtils2.safeString(toSipUri),
            calledNumber, toLineId, thirdType, attestLevel,
            callOptions, cdrInfoData, originalNodeData, forwardNodeData, toNodeData
        )
    }

    /**
     * Passes the block flag straight to native code for the given call id and returns its result,
     * or false when there is no handle.
     */
    fun lockCall(callId: String, block: Boolean): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return lockCallImpl(nativeHandle, callId, block)
    }

    fun requestSyncCallQualityFeedback(callId: String, flag: Int, comment: String): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return requestSyncCallQualityFeedbackImpl(nativeHandle, callId, flag, comment)
    }

    /**
     * Returns "" rather than null when there is no handle, so callers cannot tell this case from
     * an empty id coming back from native code.
     */
    fun getCallIDForCompliantMeetingAutoCall(): String? {
        if (nativeHandle == 0L) {
            return ""
        }
        return getCallIDForCompliantMeetingAutoCallImpl(nativeHandle)
    }

    /**
     * A null proto is rejected before the handle check. A null callId is still allowed and is sent
     * through safeString.
     */
    fun notifyCDRInfoChange(callId: String?, proto: PhoneProtos.CmmSIPCallCDRInfoProto?): Boolean {
        if (proto == null) {
            return false
        }
        if (nativeHandle == 0L) {
            return false
        }
        // Logs the proto's isAllowAccessLocation value under the "ICallService" tag before
        // forwarding, with an empty argument array for the format call.
        Logger.logFormat(
            "ICallService",
            "notifyCDRInfoChange: isallow:" + proto.isAllowAccessLocation, *arrayOfNulls<Any>(0)
        )
        return notifyCDRInfoChangeImpl(nativeHandle, StringUtils2.safeString(callId), proto.toByteArray())
    }

    fun notifyIPDRInfoChange(proto: PhoneProtos.CmmSIPCallIPDRInfoProto?): Boolean {
        if (proto == null) {
            return false
        }
        if (nativeHandle == 0L) {
            return false
        }
        return notifyIPDRInfoChangeImpl(nativeHandle, proto.toByteArray())
    }

    /**
     * Requires a non-empty callId and a live handle, then passes op through unchanged.
     */
    fun aiCallSummary(callId: String?, op: Int): Boolean {
        when {
            TextUtils.isEmpty(callId) -> return false
            nativeHandle == 0L -> return false
        }

        // callId cannot be null here because TextUtils.isEmpty returned false for it above.
        return aiCallSummaryImpl(nativeHandle, callId!!, op)
    }

    /**
     * Registers the singleton listener UI with the native service. If the UI is not yet
     * initialized it is initialized first, and registration is skipped when init() yields 0.
     */
    fun setPBXCallServiceListener() {
        if (nativeHandle == 0L) {
            return
        }

        val ui = IPBXCallServiceListenerUI.instance
        // Because of short-circuiting, init() only runs when initialized() is false, so an already
        // initialized UI is never initialized again.
        if (!ui.initialized() && ui.init() == 0L) {
            return
        }

        setPBXCallServiceListenerImpl(nativeHandle, ui.mNativeHandler)
    }

    /**
     * Unlike setPBXCallServiceListener, this never initializes the UI: removal is skipped unless
     * the UI is already initialized, and the UI itself is not uninitialized here.
     */
    fun removePBXCallServiceListener() {
        if (nativeHandle == 0L) {
            return
        }
        val ui = IPBXCallServiceListenerUI.instance
        if (!ui.initialized()) {
            return
        }
        removePBXCallServiceListenerImpl(nativeHandle, ui.mNativeHandler)
    }

    /**
     * Each controller getter below follows the same pattern: null without a service handle, null
     * when native code returns a 0 pointer, and otherwise a new wrapper around that pointer on
     * every call.
     */
    fun getConferenceControllerAPI(): ISIPConferenceControllerAPI? {
        if (nativeHandle == 0L) {
            return null
        }
        val impl = getConferenceControllerAPIImpl(nativeHandle)
        if (impl == 0L) {
            return null
        }
        return ISIPConferenceControllerAPI(impl)
    }

    fun getLiveTranscriptionCallController(): ILiveTranscriptionCallController? {
        if (nativeHandle == 0L) {
            return null
        }
        val impl = getLiveTranscriptionCallControllerImpl(nativeHandle)
        if (impl == 0L) {
            return null
        }
        return ILiveTranscriptionCallController(impl)
    }

    fun getE2EECallController(): IE2EECallController? {
        if (nativeHandle == 0L) {
            return null
        }
        val impl = getE2EECallControllerImpl(nativeHandle)
        if (impl == 0L) {
            return null
        }
        return IE2EECallController(impl)
    }

    fun getRecordingController(): ICallRecordingController? {
        if (nativeHandle == 0L) {
            return null
        }
        val impl = getRecordingControllerImpl(nativeHandle)
        if (impl == 0L) {
            return null
        }
        return ICallRecordingController(impl)
    }

    fun getHandoffCallController(): IHandoffCallController? {
        if (nativeHandle == 0L) {
            return null
        }
        val impl = getHandoffCallControllerImpl(nativeHandle)
        if (impl == 0L) {
            return null
        }
        return IHandoffCallController(impl)
    }
}
