/*
 * Exposes the apps switch as a Boolean function that re-reads FeatureUtils each time it is
 * invoked.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

/**
 * ZApps开关提供
 */
internal object AppsEnabledProvider: () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isZoomAppsEnabled()
    }
}
