/*
 * Exposes the clips switch as a Boolean function that re-reads FeatureUtils on every call.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

/**
 * zclips开关提供
 */
internal object ClipsEnabledProvider: () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isClipsEnabled()
    }
}
