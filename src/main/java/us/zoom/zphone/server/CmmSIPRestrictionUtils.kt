package us.zoom.zphone.server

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
}
