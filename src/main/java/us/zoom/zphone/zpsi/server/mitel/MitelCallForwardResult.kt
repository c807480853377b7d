package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * The Mitel system's answer to a submitted call-forward setting: its error message, if any, and
 * the refused fields, each under the error key of the row's type or destination.
 */
class MitelCallForwardResult(private val errorMessage: String, private val errors: List<Failure> = emptyList()) {

    fun getErrorMessage(): String = errorMessage

    fun getErrors(): List<Failure> = errors

    class Failure(private val key: String, private val message: String) {
        fun getKey(): String = key

        fun getMessage(): String = message
    }

    companion object {
        @JvmStatic
        fun fromProto(proto: PhoneProtos.MitelCFSubmitResultProto): MitelCallForwardResult =
            MitelCallForwardResult(
                proto.errorMessage ?: "",
                proto.failuresList.map { Failure(it.key ?: "", it.message ?: "") }
            )
    }
}
