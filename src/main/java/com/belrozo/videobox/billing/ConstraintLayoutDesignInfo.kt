/*
 * Semantics lambda that hands the ConstraintLayout measurer to setDesignInfoProvider, so design
 * tooling can read the measured layout through semantics.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class ConstraintLayoutDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.setDesignInfoProvider(measurer)
    }
}
