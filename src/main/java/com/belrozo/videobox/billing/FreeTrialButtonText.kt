/*
 * Renders the centered label of a subscribe button inside a RowScope. When the chosen plan has
 * free-trial days, the label uses the free-trial wording with that day count; otherwise it uses
 * the upgrade-now wording. The plan is fixed at construction by isAnnualSelected, but the trial
 * days are read from the State during composition, so a new SubscriptionUiState value recomposes
 * the label.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import us.zoom.videomeetings.R

class FreeTrialButtonText(
    private val isAnnualSelected: Boolean,
    private val onUiStateChanged: State<SubscriptionUiState>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(thisTextButton: RowScope) {
        // An annual selection looks only at annualFreeTrialDays and a monthly one only at
        // monthlyFreeTrialDays, so the other plan's count never affects the label.
        val buttonTxt: String = if (isAnnualSelected) {
            // A count of 0 or below falls through to the upgrade text; a count of 7 is passed as
            // the format argument of the free-trial string.
            if (onUiStateChanged.value.annualFreeTrialDays > 0) {
                stringResource(
                    id = R.string.zm_subscription_start_free_trial_501873,
                    onUiStateChanged.value.annualFreeTrialDays
                )
            } else {
                stringResource(id = R.string.zm_subscription_upgrade_now_501873)
            }
        } else {
            if (onUiStateChanged.value.monthlyFreeTrialDays > 0) {
                stringResource(
                    id = R.string.zm_subscription_start_free_trial_501873,
                    onUiStateChanged.value.monthlyFreeTrialDays
                )
            } else {
                stringResource(id = R.string.zm_subscription_upgrade_now_501873)
            }
        }

        // The explicit color, size, weight and alignment take precedence over the matching fields
        // of bodyMedium, so the style only fills in the rest.
        Text(
            text = buttonTxt,
            color = colorResource(id = R.color.zm_v1_white),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
