/*
 * Reports notes availability by asking FeatureUtils afresh on each call.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

internal object NotesEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isNotesEnabled()
    }
}
