/*
 * Singleton semantics block that writes a fixed string literal into the node's content description
 * and sets no other property.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object SelectPlansB_1 : Function1<SemanticsPropertyReceiver, kotlin.Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = ""
  }
}
