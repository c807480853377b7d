/*
 * Marks the annual plan option as a radio button whose spoken state follows isAnnualSelected.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

internal class AnnualRoleSemantics(
    private val isAnnualSelected: Boolean,
    private val stateSelected: String,
    private val stateNotSelected: String
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.RadioButton
        // True picks stateSelected; MonthlyRoleSemantics negates the same flag, so exactly one of
        // the two options reads as selected.
        receiver.stateDescription = if (this@AnnualRoleSemantics.isAnnualSelected) this@AnnualRoleSemantics.stateSelected else this@AnnualRoleSemantics.stateNotSelected
    }
}
