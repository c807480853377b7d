/*
 * Reports events availability by asking FeatureUtils afresh on each call.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

internal object EventsEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isEventsEnabled()
    }
}
