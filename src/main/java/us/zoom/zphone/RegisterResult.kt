package us.zoom.zphone

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * The engine's answer to a SIP registration. A result built from no answer reads as status 0,
 * response 0 and no message.
 */
class RegisterResult(private val proto: PhoneProtos.CmmSIPCallRegResultProto?) {

    fun getRegisterStatus(): Int = proto?.registerStatus ?: 0

    fun getResponseCode(): Int = proto?.responseCode ?: 0

    fun getResponseMessage(): String? = proto?.responseMessage

    fun getResponseDetail(): String? = proto?.responseDetail
}
