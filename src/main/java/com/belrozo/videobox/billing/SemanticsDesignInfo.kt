/*
 * Sets the given Measurer as the designInfoProvider semantics property, exposing the
 * ConstraintLayout measurer through the node's semantics; an instance fits any
 * SemanticsPropertyReceiver lambda slot.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsDesignInfo(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
