package us.zoom.zphone.utils.pbx

import android.text.TextUtils

/** What a typed number may be: a phone number, or a phone system extension. */
object PBXNumberUtils {

    /** Digits with an optional leading "+", once spaces, brackets, dashes and dots go: "(408) 555-0100". */
    @JvmStatic
    fun isValidPhoneNumber(number: String?): Boolean =
        number != null && Regex("\\+?[0-9]+").matches(number.replace(Regex("[\\s().-]"), ""))

    /** An extension of the phone system: digits only. */
    @JvmStatic
    fun isValidExtension(number: String?): Boolean = !number.isNullOrEmpty() && TextUtils.isDigitsOnly(number)

    /** See [PbxUtils2.isSamePhoneNumber]. */
    @JvmStatic
    fun isSameNumber(number: String?, other: String?): Boolean = PbxUtils2.isSamePhoneNumber(number, other)
}
