package us.zoom.zphone.utils.pbx

import us.zoom.uicommon.activity.ZMActivity

/**
 * Rules of the cloud PBX screens.
 */
object PbxUtils {

    /** The location assist prompt needs an activity in front to show over. */
    @JvmStatic
    fun canShowLocationAssist(): Boolean = ZMActivity.getFrontActivity() != null
}
