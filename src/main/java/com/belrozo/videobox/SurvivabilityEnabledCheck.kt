/*
 * Enables the Survivability entry only while the survivability manager reports disaster mode.
 */
package com.belrozo.videobox

import com.belrozo.videobox.survivability.SurvivabilityMgr

/**
 * 判断是否显示 Survivability
 */
object SurvivabilityEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return SurvivabilityMgr.isInDisasterMode()
    }
}
