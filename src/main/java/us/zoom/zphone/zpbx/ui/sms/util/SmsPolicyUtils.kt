package us.zoom.zphone.zpbx.ui.sms.util

import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager

/**
 * Rules of the phone's text messages (SMS).
 */
object SmsPolicyUtils {

    /** Text messages belong to a cloud PBX account whose SMS option is on. */
    @JvmStatic
    fun isSmsEnabled(): Boolean =
        CmmSIPCallManager.getInstance().isCloudPBX() && ZPhoneFeatures.isSmsEnabled()
}
