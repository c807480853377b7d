package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * Where the Mitel configuration service reports the account's Mitel license: the native side hands
 * it on as protobuf bytes, decoded here and passed to each ConfigListener.
 */
class IMitelConfigurationServiceListenerUI : ISIPBaseListenerUI() {
    companion object {
        const val TAG = "IMitelConfigurationServiceListenerUI"

        @JvmStatic
        val instance: IMitelConfigurationServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IMitelConfigurationServiceListenerUI()
        }
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(mNativeHandler: Long)

    interface ConfigListener : IEventListener {
        fun onLicenseUpdated(license: PhoneProtos.MitelLicenseProto?) {
        }
    }

    /** Entry point from native code; empty or unreadable bytes are a missing license. */
    fun OnLicenseUpdated(license: ByteArray?) {
        try {
            var proto: PhoneProtos.MitelLicenseProto? = null
            if (license != null && license.isNotEmpty()) {
                try {
                    proto = PhoneProtos.MitelLicenseProto.parseFrom(license)
                } catch (e: InvalidProtocolBufferException) {
                    Logger2.error(TAG, e, "[OnLicenseUpdated]exception")
                }
            }
            for (l in mListenerList.all) {
                if (l is ConfigListener) {
                    l.onLicenseUpdated(proto)
                }
            }
        } catch (tr: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), tr)
        }
    }
}
