/*
 * Marks the monthly plan option as a radio button whose spoken state is the inverse of
 * isAnnualSelected.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

internal class MonthlyRoleSemantics(
    private val isAnnualSelected: Boolean,
    private val stateSelected: String,
    private val stateNotSelected: String
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.RadioButton
        // Negating the annual flag means that false yields stateSelected here, while
        // AnnualRoleSemantics given the same inputs yields stateNotSelected.
        receiver.stateDescription = if (!this@MonthlyRoleSemantics.isAnnualSelected) this@MonthlyRoleSemantics.stateSelected else this@MonthlyRoleSemantics.stateNotSelected
    }
}
