package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A single stateless instance, so every caller can share it.
 */
internal object EmptySemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets no semantics, so the cleared node stays empty.
    }
}
