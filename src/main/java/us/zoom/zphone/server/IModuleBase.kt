/*
 * Wraps a native module handle fixed at construction and forwards lifecycle, configuration and
 * network calls to external functions. Every public method checks the handle first: zero gives
 * false, null or a no-op without touching native code. Protos cross the boundary as byte arrays
 * both ways, serialized with toByteArray going in and parsed coming out.
 */
package us.zoom.zphone.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2

open class IModuleBase(val mNativeHandler: Long) {

    companion object {
        const val TAG = "IModuleBase"
    }

    enum class SipModuleType {
        NONE, PBX, SipIntegration, Avaya, Mitel
    }


    private external fun unloadSIPServiceImpl(nativeHandle: Long): Boolean

    private external fun initModuleImpl(nativeHandle: Long, data: ByteArray): Boolean

    private external fun uninitModuleImpl(nativeHandle: Long)

    private external fun resumeToSuspendImpl(nativeHandle: Long)

    private external fun suspendToResumeImpl(nativeHandle: Long, state: Int, ip: String?)

    private external fun updateSDKConfigurationImpl(nativeHandle: Long, arr: ByteArray): Boolean

    private external fun getSDKConfigurationImpl(nativeHandle: Long): ByteArray?

    private external fun getCallServiceImpl(nativeHandle: Long): Long

    private external fun notifyNetworkStateChangedImpl(nativeHandle: Long, state: Int, ip: String?)

    private external fun isInitedImpl(nativeHandle: Long): Boolean

    open fun unloadSIPService(): Boolean {
        return if (mNativeHandler == 0L) {
            false
        } else unloadSIPServiceImpl(mNativeHandler)

    }

    /**
     * Like updateSDKConfiguration, this returns false on a zero handle before the proto is
     * serialized.
     */
    fun initModule(proto: PhoneProtos.CmmSipCallSDKConfigurationProto): Boolean {
        return if (mNativeHandler == 0L) {
            false
        } else initModuleImpl(mNativeHandler, proto.toByteArray())

    }

    open fun uninitModule() {
        if (mNativeHandler == 0L) {
            return
        }
        uninitModuleImpl(mNativeHandler)
    }

    open fun resumeToSuspend() {
        if (mNativeHandler == 0L) {
            return
        }
        resumeToSuspendImpl(mNativeHandler)
    }

    /**
     * The flag is inverted: isOn true sends state 0 and isOn false sends state 1, with ip passed
     * through unchanged.
     */
    open fun setResumed(isOn: Boolean, ip: String) {
        if (mNativeHandler == 0L) {
            return
        }
        suspendToResumeImpl(mNativeHandler, if (!isOn) 1 else 0, ip)
    }

    open fun updateSDKConfiguration(proto: PhoneProtos.CmmSipCallSDKConfigurationProto): Boolean {
        return if (mNativeHandler == 0L) {
            false
        } else updateSDKConfigurationImpl(mNativeHandler, proto.toByteArray())

    }

    /**
     * A zero service handle from native code means no service, so null is returned rather than an
     * ICallService wrapping 0.
     */
    open fun getCallService(): ICallService? {
        if (mNativeHandler == 0L) {
            return null
        }
        val imp = getCallServiceImpl(mNativeHandler)
        return if (imp == 0L) {
            null
        } else ICallService(imp)

    }

    /**
     * Null, empty and unparseable data all yield null; only the parse failure is logged.
     */
    open fun getSDKConfiguration(): PhoneProtos.CmmSipCallSDKConfigurationProto? {
        if (mNativeHandler == 0L) {
            return null
        }
        val data = getSDKConfigurationImpl(mNativeHandler)
        return if (data != null && data.size != 0) {
            try {
                PhoneProtos.CmmSipCallSDKConfigurationProto.parseFrom(data)
            } catch (e: InvalidProtocolBufferException) {
                Logger2.errorWithThrowable(TAG, e, "getSDKConfiguration exception")
                null
            }

        } else {
            null
        }
    }

    open fun notifyNetworkStateChanged(state: Int, ip: String?) {
        if (mNativeHandler == 0L) {
            return
        }
        notifyNetworkStateChangedImpl(mNativeHandler, state, ip)
    }

    /**
     * A zero handle reports not inited without a native call.
     */
    open fun isInited(): Boolean {
        return if (mNativeHandler != 0L) {
            isInitedImpl(mNativeHandler)
        } else false
    }

}
