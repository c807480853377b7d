/*
 * Composes the subscription plan picker. SelectPlans resolves the selected and unselected
 * accessibility labels, wraps everything in ZMTheme and a background-coloured Surface, and
 * forwards the UI state and the three click callbacks to SelectPlansContent. Both previews feed it
 * a fixed SubscriptionUiState by collecting a MutableStateFlow as State.
 */
package com.belrozo.videobox.billing

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.videomeetings.R

/**
 * Hosts the plan picker in ZMTheme on a background-coloured surface.
 */
@Composable
fun SelectPlans(
    onUiStateChanged: State<SubscriptionUiState>,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
) {
    // stringResource is composable, so the labels are resolved here during composition and passed
    // down as plain strings.
    val stateSelected = stringResource(R.string.zm_accessibility_icon_item_selected_19247)
    val stateNotSelected = stringResource(R.string.zm_accessibility_icon_item_unselected_151495)

    ZMTheme {
        Surface(
            color = MaterialTheme.colorScheme.background
        ) {
            // SelectPlansContent returns a function, and the trailing () invokes it inside the
            // Surface.
            SelectPlansContent(
                onUiStateChanged = onUiStateChanged,
                stateSelected = stateSelected,
                stateNotSelected = stateNotSelected,
                onAnnualClicked = onAnnualClicked,
                onMonthlyClicked = onMonthlyClicked,
                onSubscribeClicked = onSubscribeClicked
            )()
        }
    }
}

@Preview
@Composable
fun SelectPlanBottomSheet() {
    // collectAsState turns the flow into the State that SelectPlans takes, and because nothing
    // updates the flow, the preview stays static.
    SelectPlans(
        onUiStateChanged =  MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                annualPrice = "$99.99",
            )
        ).collectAsState(),
        {},
        {},
        {}
    )
}

@Preview
@Composable
fun SelectPlanBottomSheetDark() {
    // This uses the same fixed prices and no-op callbacks as SelectPlanBottomSheet.
    SelectPlans(
        onUiStateChanged =  MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                annualPrice = "$99.99",
            )
        ).collectAsState(),
        {},
        {},
        {}
    )
}
