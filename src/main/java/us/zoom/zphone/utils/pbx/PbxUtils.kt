package us.zoom.zphone.utils.pbx

import us.zoom.libtools.utils.PhoneNumberFormatter
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zphone.ZPhoneFeatures

/**
 * Rules of the cloud PBX screens.
 */
object PbxUtils {

    /** The location assist prompt needs an activity in front to show over. */
    @JvmStatic
    fun canShowLocationAssist(): Boolean = ZMActivity.getFrontActivity() != null

    /**
     * Whether a spam verdict on the caller is shown: only while the call shows the caller's own
     * number, not a caller id (another number or name) that a phone system put in its place.
     */
    @JvmStatic
    fun shouldShowSpamLabel(peerNumber: String?, callerIdNumber: String?, callerIdInfo: String?): Boolean =
        callerIdInfo.isNullOrEmpty() && (callerIdNumber.isNullOrEmpty() || callerIdNumber == peerNumber)

    /**
     * A number as the phone screens show it, in the device country's format (PhoneNumberFormatter);
     * a number that can't be formatted (an extension, a short code) is shown as it is.
     */
    @JvmStatic
    fun formatPhoneNumber(number: String?): String? {
        if (number.isNullOrEmpty()) return number
        return PhoneNumberFormatter.formatNumber(number, null)
    }

    /** Whether the account's phone system (PBX) option is off, so the PBX screens have nothing to show. */
    @JvmStatic
    fun isPbxOptionDisabled(): Boolean = !ZPhoneFeatures.isPbxEnabled()
}
