package com.belrozo.videobox

import us.zoom.android.navigation.LogTags
import us.zoom.android.navigation.log
import us.zoom.zphone.server.CmmSIPCallManager

/**
 * 判断是否显示 Calling
 */
object PhoneEnabledCheck : () -> Boolean {

    /**
     * Logs every result so each decision to show or hide the Calling tab can be traced.
     */
    override fun invoke(): Boolean {
        val isEnabled = CmmSIPCallManager.getInstance().isSipCallEnabled()
        LogTags.log("configurePhone isEnabled = $isEnabled")
        return isEnabled
    }
}
