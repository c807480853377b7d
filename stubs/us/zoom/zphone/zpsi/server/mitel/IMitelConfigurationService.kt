// Stand-in for the native phone engine's Mitel configuration service (the engine is not part of this build): a wrapper
// over the engine's handle. The module that hands it out is never created here, so the
// program holds none; it offers the handle and answers as a service with no engine behind it.
package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos

class IMitelConfigurationService(val nativeHandle: Long) {

    /** The account's Mitel home settings: the engine's, so none without it. */
    fun getHomeConfig(): PhoneProtos.MitelHomeConfigProto? = null

    /** Whether the Mitel system takes [number] as a forward target: the engine's, so unknown here. */
    fun isSupportedNumber(number: String): Boolean? = null

    /** Detaches the configuration event sink from the engine (none is attached here). */
    fun removeListener() {
    }
}
