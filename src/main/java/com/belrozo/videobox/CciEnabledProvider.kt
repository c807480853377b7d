/*
 * Exposes the CCI switch as a Boolean function that re-reads FeatureUtils on every call.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

/**
 * cci功能开关
 */
internal object CciEnabledProvider: () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isCciEnabled()
    }
}
