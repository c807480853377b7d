/*
 * Exposes the clinical notes switch as a Boolean function that re-reads FeatureUtils on every
 * call.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

/**
 * 临床笔记功能开关
 */
internal object ClinicalNotesEnabledProvider : () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isClinicalNotesEnabled()
    }
}
