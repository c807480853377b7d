package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.x

/**
 * Semantics block that exposes the layout's measurer as its design info provider.
 */
class DesignInfoSemanticsLambda11(val measurer: x) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Assigned on every invoke, replacing any design info provider already set on this
        // receiver.
        semantics.designInfoProvider = measurer
    }
}
