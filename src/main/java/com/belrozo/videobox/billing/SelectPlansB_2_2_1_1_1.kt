/*
 * Semantics block that gives an element annualContentDescription as its label, the Tab role, and
 * stateSelected as its state description.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

internal class SelectPlansB_2_2_1_1_1(
  private val annualContentDescription: String,
  private val stateSelected: String,
) : Function1<SemanticsPropertyReceiver, kotlin.Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = annualContentDescription
    // The role and the state description are set together, so accessibility services read the
    // element as a tab and announce the state text.
    with(semantics) {
      role = Role.Tab
      stateDescription = stateSelected
    }
  }
}
