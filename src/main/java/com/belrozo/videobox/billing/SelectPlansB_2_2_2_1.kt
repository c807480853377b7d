/*
 * Semantics block that sets the Tab role and uses stateNotSelected as the state description.
 * Unlike the annual variants, it does not write a content description.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

internal class SelectPlansB_2_2_2_1(
  private val stateNotSelected: String,
) : Function1<SemanticsPropertyReceiver, kotlin.Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    with(semantics) {
      role = Role.Tab
      stateDescription = stateNotSelected
    }
  }
}
