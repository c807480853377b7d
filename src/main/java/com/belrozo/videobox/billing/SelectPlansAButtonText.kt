/*
 * Composable that draws a plan button's label as bold, centered, white 17sp text in the theme's
 * bodyMedium style. The selected plan picks which trial-day count is read from the shared UI
 * state. A positive count shows the free-trial string formatted with that number of days. A count
 * of zero or less shows the upgrade-now string.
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

internal class SelectPlansAButtonText(
    private val isAnnualSelected: Boolean,
    private val onUiStateChanged: State<SubscriptionUiState>
) {
    @Composable
    operator fun invoke(textButtonScope: RowScope) {
        Text(text = if (isAnnualSelected) {
            // Reading the state's value during composition ties this label to the state, so it
            // recomposes when the trial days change. For example, annualFreeTrialDays = 7 gives
            // the free-trial string with 7, while 0 falls through to upgrade-now.
            if (onUiStateChanged.value.annualFreeTrialDays > 0) {
                stringResource(
                    id = R.string.zm_subscription_start_free_trial_501873,
                    onUiStateChanged.value.annualFreeTrialDays
                )
            } else {
                stringResource(id = R.string.zm_subscription_upgrade_now_501873)
            }
        } else {
            // This branch mirrors the annual one but uses the monthly count. If
            // monthlyFreeTrialDays is -1, the label shows the upgrade-now string.
            if (onUiStateChanged.value.monthlyFreeTrialDays > 0) {
                stringResource(
                    id = R.string.zm_subscription_start_free_trial_501873,
                    onUiStateChanged.value.monthlyFreeTrialDays
                )
            } else {
                stringResource(id = R.string.zm_subscription_upgrade_now_501873)
            }
        },
            color = colorResource(id = R.color.zm_v1_white),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
