package us.zoom.zphone.utils.pbx

import android.telephony.PhoneNumberUtils
import java.util.Locale
import us.zoom.libtools.utils.CountryCodeUtils
import us.zoom.libtools.utils.PhoneNumberFormatter
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager

/**
 * Rules of the cloud PBX account that the phone's URL actions and screens check.
 */
object PbxUtils2 {

    /** The call history belongs to a cloud PBX account whose call log is on. */
    @JvmStatic
    fun isPbxHistoryEnabled(): Boolean =
        CmmSIPCallManager.getInstance().isCloudPBX() && ZPhoneFeatures.isCallLogEnabled()

    /** Faxes belong to a cloud PBX account whose fax option is on. */
    @JvmStatic
    fun isFaxEnabled(): Boolean =
        CmmSIPCallManager.getInstance().isCloudPBX() && ZPhoneFeatures.isPbxFaxEnabled()

    /**
     * After the account's PBX settings change, the phone's SIP service is refreshed only for a
     * cloud PBX account with SIP calling on (no other account runs it).
     */
    @JvmStatic
    fun shouldRefresh(): Boolean =
        CmmSIPCallManager.getInstance().isCloudPBX() && CmmSIPCallManager.getInstance().isSipCallEnabled()

    /** A number as the engine takes it: digits and a leading +, without spaces or punctuation (none: ""). */
    @JvmStatic
    fun normalizePhoneNumber(number: String?): String = PhoneNumberUtils.normalizeNumber(number)

    /** Two numbers are the same when they are alike once normalized ("(408) 555-0100" and "4085550100"). */
    @JvmStatic
    fun isSamePhoneNumber(number: String?, other: String?): Boolean =
        normalizePhoneNumber(number) == normalizePhoneNumber(other)

    /** A number in E.164 form: "+", then a calling code and national number of at most 15 digits. */
    @JvmStatic
    fun isE164Format(number: String?): Boolean = number != null && Regex("\\+[1-9][0-9]{1,14}").matches(number)

    /**
     * [number] in E.164 form: one that starts with "+" keeps its own calling code, any other is taken
     * as a number of the device's country; the number as given where it cannot be read.
     */
    @JvmStatic
    fun formatPhoneNumberAsE164(number: String?): String =
        if (number.isNullOrEmpty()) "" else PhoneNumberFormatter.formatWithCountryCode(number, CountryCodeUtils.getCallingCode(Locale.getDefault().country))
}
