/*
 * Semantics block that is the counterpart of SelectPlansB_2_2_1_1_1. It pairs
 * annualContentDescription and the Tab role with stateNotSelected instead of stateSelected; the
 * two differ only in the state text.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

internal class SelectPlansB_2_4_1_1(
  private val annualContentDescription: String,
  private val stateNotSelected: String,
) : Function1<SemanticsPropertyReceiver, kotlin.Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    with(semantics) {
      this.contentDescription = annualContentDescription
      this.role = Role.Tab
      this.stateDescription = stateNotSelected
    }
  }
}
