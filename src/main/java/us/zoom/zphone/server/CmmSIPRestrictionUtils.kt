package us.zoom.zphone.server

import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.server.CloudPBX

/**
 * Rules on which calls the phone may act on while it holds several.
 */
object CmmSIPRestrictionUtils {

    /** The id of a call held in the background (one that is not the foreground call), or null. */
    @JvmStatic
    fun getBackgroundCallId(): String? {
        val manager = CmmSIPCallManager.getInstance()
        val foreground = manager.getForegroundCallId()
        return manager.getCallIds().firstOrNull { it != foreground }
    }

    /** The cloud phone system's profile, or null when the phone is not on a cloud PBX. */
    @JvmStatic
    fun getCloudPBX(): CloudPBX? {
        val manager = CmmSIPCallManager.getInstance()
        return if (manager.isCloudPBX()) manager.getCloudPBX() else null
    }

    /** The call history's trash is offered only where the history itself is (a cloud PBX call log). */
    @JvmStatic
    fun isTrashAllowed(): Boolean = PbxUtils2.isPbxHistoryEnabled()

    /**
     * Asks the phone system to send a verification code to [phoneNumber] (of the country
     * [isoCountryCode]) by text (0) or call (1); its answer comes to the data service's listeners.
     */
    @JvmStatic
    fun requestVerificationInfo(isoCountryCode: String, phoneNumber: String, verifyType: Int): String? =
        CmmSIPCallManager.getInstance().requestVerificationInfo(isoCountryCode, phoneNumber, verifyType)
}
