package us.zoom.zphone.utils.pbx

import android.telephony.PhoneNumberUtils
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
}
