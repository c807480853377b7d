/*
 * Stateless singleton usable wherever a SemanticsPropertyReceiver lambda is expected, shared by
 * every caller.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object SelectPlansB_2_6 : Function1<SemanticsPropertyReceiver, kotlin.Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    // Sets no semantics properties.
  }
}
