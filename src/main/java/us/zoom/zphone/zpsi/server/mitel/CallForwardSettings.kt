package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * The Mitel call-forward setting as the screens edit it; two settings with the same values are
 * equal, so an edited copy can be told apart from the saved one.
 */
data class CallForwardSettings(private val enabled: Boolean) {

    fun isEnabled(): Boolean = enabled

    fun toProto(): PhoneProtos.MitelCFConfigProto =
        PhoneProtos.MitelCFConfigProto.newBuilder().setEnabled(enabled).build()

    companion object {
        @JvmStatic
        fun fromProto(proto: PhoneProtos.MitelCFConfigProto): CallForwardSettings =
            CallForwardSettings(proto.enabled)
    }
}
