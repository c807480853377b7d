/*
 * Wraps a native call-service object held by a Long handle. Each public method calls its private
 * JNI function only when `nativeHandle` is non-zero. When it is zero, the method returns a neutral
 * value (null, false or 0) or does nothing. Raw pointers that come back from native code are
 * wrapped into `IPhoneAppBridgeHandlerHub` or `ISIPUrlActionAPI` objects. Register info crosses
 * the boundary in both directions as serialized `SipPhoneIntegration` protobuf bytes. The
 * push-call and push-token methods drop the call when a required string is null, so the non-null
 * JNI parameters never receive one.
 */
package us.zoom.zphone.zpsi.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zphone.server.ICallService
import us.zoom.zphone.server.IPhoneAppBridgeHandlerHub
import us.zoom.zphone.server.ISIPUrlActionAPI

/**
 * `nativeHandle` is inherited from `ICallService`. Every public method here treats 0 as "no native
 * object" and skips the JNI call. Subclasses must implement `onPrepare` and `onStateChanged`.
 */
abstract class IPSICallService constructor(mNativeHandler: Long) : ICallService(mNativeHandler) {

    companion object {
        const val TAG = "IPSICallService"
    }

    /**
     * Returns serialized register info. `getRegisterInfo` treats both null and an empty array as
     * "no info".
     */
    private external fun getRegisterInfoImpl(nativeHandle: Long): ByteArray?

    private external fun getLastRegistrationImpl(nativeHandle: Long): Long

    /**
     * Returns a raw native pointer, with 0 meaning none. `getUrlActionAPI` wraps only non-zero
     * values.
     */
    private external fun getUrlActionAPIImpl(nativeHandle: Long): Long

    private external fun getPreviousCalloutPhonenumberImpl(nativeHandle: Long): String?

    private external fun setPreviousCalloutPhonenumberImpl(nativeHandle: Long, phone_number: String): Boolean

    private external fun setRegisterInfoImpl(nativeHandle: Long, register_info: ByteArray): Boolean

    private external fun isToggleAudioForUnHoldPromptReadedImpl(nativeHandle: Long): Boolean

    private external fun setToggleAudioForUnHoldPromptAsReadedImpl(nativeHandle: Long, readed: Boolean): Boolean

    private external fun stopCurrentMeetImpl(nativeHandle: Long): Boolean

    private external fun getMeetingStateImpl(nativeHandle: Long): Int

    /**
     * Returns a raw native pointer. `getAppBridgeHandlerHub` wraps it only when it is non-zero.
     */
    private external fun getAppBridgeHandlerHubImpl(nativeHandle: Long): Long

    private external fun notifyMeetingToTurnOnOffAudioImpl(nativeHandle: Long, is_on: Boolean): Boolean

    private external fun acceptPushCallImpl(nativeHandle: Long, gsid: String?, peerName: String?, peerNumber: String?, pickAction: Int)

    private external fun declinePushCallImpl(nativeHandle: Long, gsid: String?)

    private external fun notifyReceivedPushCallImpl(nativeHandle: Long, decryptedPayload: String?, ignored: Boolean)

    private external fun setupPushTokenImpl(nativeHandle: Long, packageName: String?, deviceToke: String?, accountId: String?, jid: String?)

    private external fun registerImpl(nativeHandle: Long)

    private external fun setListenerImpl(nativeHandle: Long, listenerHandle: Long)

    private external fun removeListenerImpl(nativeHandle: Long, listenerHandle: Long)

    abstract fun onPrepare()

    abstract fun onStateChanged()

    fun getAppBridgeHandlerHub(): IPhoneAppBridgeHandlerHub? {
        if (nativeHandle == 0L) {
            return null
        }

        // `takeIf` keeps only a non-zero pointer. So an unbound service and a 0 result from native
        // code both end at the null return below.
        getAppBridgeHandlerHubImpl(nativeHandle).takeIf { it != 0L }?.let {
            return IPhoneAppBridgeHandlerHub(it)
        }

        return null
    }

    fun getUrlActionAPI(): ISIPUrlActionAPI? {
        if (nativeHandle == 0L) {
            return null
        }

        val ret = getUrlActionAPIImpl(nativeHandle)
        return if (ret == 0L) null else ISIPUrlActionAPI(ret)
    }

    fun getRegisterInfo(): PhoneProtos.SipPhoneIntegration? {
        if (nativeHandle == 0L) {
            return null
        }

        try {
            val b = getRegisterInfoImpl(nativeHandle)
            // `b?.isEmpty() == false` is true only for a non-null, non-empty array. Null or empty
            // bytes skip parsing and fall through to null.
            if (b?.isEmpty() == false) {
                return PhoneProtos.SipPhoneIntegration.parseFrom(b)
            }
        } catch (e: InvalidProtocolBufferException) {
            // Only protobuf parse failures are caught and logged here. The method then returns
            // null, and any other exception propagates.
            Logger2.error(TAG, "getRegsiterInfo", e)
        }
        return null
    }

    fun getLastRegistration(): Long {
        // An unbound service reports 0, the same value native code may return. Callers cannot tell
        // these two cases apart.
        return if (nativeHandle == 0L) {
            0
        } else {
            getLastRegistrationImpl(nativeHandle)
        }
    }

    fun getPreviousCalloutPhonenumber(): String? {
        return if (nativeHandle == 0L) {
            null
        } else {
            getPreviousCalloutPhonenumberImpl(nativeHandle)
        }
    }

    fun setPreviousCalloutPhonenumber(phone_number: String?): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else {
            // The Kotlin parameter is nullable but the JNI parameter is not.
            // `StringUtils2.safeString` supplies the String that is passed.
            setPreviousCalloutPhonenumberImpl(nativeHandle, StringUtils2.safeString(phone_number))
        }
    }

    fun isToggleAudioForUnHoldPromptReaded(): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else {
            isToggleAudioForUnHoldPromptReadedImpl(nativeHandle)
        }
    }

    fun setToggleAudioForUnHoldPromptAsReaded(readed: Boolean?): Unit {
        if (nativeHandle == 0L) {
            return
        }

        // A null `readed` is treated as false, and the Boolean returned by native code is
        // discarded.
        setToggleAudioForUnHoldPromptAsReadedImpl(nativeHandle, readed == true)
    }

    fun stopCurrentMeet(): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else {
            stopCurrentMeetImpl(nativeHandle)
        }
    }

    fun getMeetingState(): Int {
        return if (nativeHandle == 0L) {
            0
        } else {
            getMeetingStateImpl(nativeHandle)
        }
    }

    fun notifyMeetingToTurnOnOffAudio(is_on: Boolean): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else {
            notifyMeetingToTurnOnOffAudioImpl(nativeHandle, is_on)
        }
    }

    fun acceptPushCall(gsid: String?, peerName: String?, peerNumber: String?, pickAction: Int) {
        // All three strings are required. If any is null, or the handle is 0, the method returns
        // without reaching native code.
        if (nativeHandle == 0L || gsid == null || peerName == null || peerNumber == null) {
            return
        }

        acceptPushCallImpl(nativeHandle, gsid, peerName, peerNumber, pickAction)
    }

    fun declinePushCall(gsid: String?) {
        if (nativeHandle == 0L || gsid == null) {
            return
        }

        declinePushCallImpl(nativeHandle, gsid)
    }

    fun notifyReceivedPushCall(decryptedPayload: String?, ignored: Boolean) {
        if (nativeHandle == 0L || decryptedPayload == null) {
            return
        }

        notifyReceivedPushCallImpl(nativeHandle, decryptedPayload, ignored)
    }

    fun setupPushToken(packageName: String?, deviceToke: String?, accountId: String?, jid: String?) {
        // All four strings must be non-null, or no token is sent to native code.
        if (nativeHandle == 0L || packageName == null || deviceToke == null || accountId == null || jid == null) {
            return
        }
        setupPushTokenImpl(nativeHandle, packageName, deviceToke, accountId, jid)
    }

    fun setupPushTokenWithoutAccount(packageName: String?, deviceToke: String?) {
        if (nativeHandle == 0L || packageName == null || deviceToke == null) {
            return
        }
        // Sends empty strings for `accountId` and `jid`, so one native function serves both the
        // account and no-account cases.
        setupPushTokenImpl(nativeHandle, packageName, deviceToke, "", "")
    }

    fun setRegisterInfo(integration: PhoneProtos.SipPhoneIntegration): Boolean {
        if (nativeHandle == 0L) {
            return false
        }

        // Serializes with `toByteArray`, which mirrors the parsing done in `getRegisterInfo`.
        return setRegisterInfoImpl(nativeHandle, integration.toByteArray())
    }

    /**
     * Does nothing while the handle is 0. Otherwise it starts native registration and returns
     * nothing to report its outcome.
     */
    fun register() {
        if (nativeHandle == 0L) {
            return
        }

        registerImpl(nativeHandle)
    }

}
