/*
 * Exposes the AIC switch as a Boolean function that asks AicPlusPtManager again on every call.
 */
package com.belrozo.videobox

import us.zoom.aicplus.pt.mgr.AicPlusPtManager

/**
 * AIC开关提供
 */
internal object AicEnabledProvider: () -> Boolean {

    override fun invoke(): Boolean {
        return AicPlusPtManager.getInstance().isAicEnabled()
    }
}
