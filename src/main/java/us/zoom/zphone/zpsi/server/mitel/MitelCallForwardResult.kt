package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos

/** The Mitel system's answer to a submitted call-forward setting: its error message, if any. */
class MitelCallForwardResult(private val errorMessage: String) {

    fun getErrorMessage(): String = errorMessage

    companion object {
        @JvmStatic
        fun fromProto(proto: PhoneProtos.MitelCFSubmitResultProto): MitelCallForwardResult =
            MitelCallForwardResult(proto.errorMessage ?: "")
    }
}
