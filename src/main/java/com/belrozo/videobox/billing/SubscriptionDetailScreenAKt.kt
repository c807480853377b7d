/*
 * Renders a subscription plan screen in Compose that switches among a spinner, a retry button and
 * a plan picker, driven by a State<SubscriptionUiState> that the caller supplies.
 * SubscriptionDetailScreenA reads that state on each recomposition and picks one branch. The
 * loading branch fires onCallApi once on entry, the error branch fires it on a tap, and the plan
 * branch hands the same State on to SelectPlansA. Plan selection is not kept here: tapping a row
 * only calls onAnnualClicked or onMonthlyClicked, and the radio marks move only when the caller
 * changes isAnnualSelected in the state. The remaining zero-argument functions each wrap a fixed
 * MutableStateFlow and no-op callbacks to render one state.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.videomeetings.R

// Shows the loading UI and triggers the API call while it is composed.
@Composable private fun LoadingContent(
    loadingContent: @Composable () -> Unit,
    callApi: () -> Unit,
) {
    // The indicator is emitted first; the effect's coroutine is launched only after this
    // composition is applied.
    loadingContent()
    // Runs once per entry into the loading state, not again on every recomposition.
    LaunchedEffect(Unit) {
        callApi()
    }
}

//region Loading
@Composable fun LoadingScreenA() {
    // Fixed loading state, so SubscriptionDetailScreenA takes its loading branch and
    // LoadingContent runs the empty onCallApi lambda once.
    val uiState = MutableStateFlow(SubscriptionUiState(isLoading = true))
    SubscriptionDetailScreenA(
        onUiStateChanged = uiState.collectAsState(),
        onCallApi = {},
        onMonthlyClicked = {},
        onAnnualClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

//endregion

//region Error
@Composable fun ErrorScreenA() {
    // Sets only isError, aiming at the screen's refresh-button branch; tapping that button calls
    // the empty onCallApi.
    val uiState = MutableStateFlow(SubscriptionUiState(isError = true))
    SubscriptionDetailScreenA(
        onUiStateChanged = uiState.collectAsState(),
        onCallApi = {},
        onMonthlyClicked = {},
        onAnnualClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Builds the same error state as ErrorScreenA and renders it the same way.
 */
@Composable fun ErrorSmallScreenA() {
    val uiState = MutableStateFlow(SubscriptionUiState(isError = true))
    SubscriptionDetailScreenA(
        onUiStateChanged = uiState.collectAsState(),
        onCallApi = {},
        onMonthlyClicked = {},
        onAnnualClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}
//endregion

//region Plans
@Composable fun SelectPlanSmallScreenA() {
    // Prices are display strings; the subscribe button shows one verbatim, for example "$9.99"
    // while isAnnualSelected is false.
    val uiState = MutableStateFlow(
        SubscriptionUiState(
            annualPrice = "$99.99",
            monthlyPrice = "$9.99",
            monthlyFreeTrialDays = 0,
            annualFreeTrialDays = 0,
            currencySymbol = "$"
        )
    )
    SubscriptionDetailScreenA(
        onUiStateChanged = uiState.collectAsState(),
        onCallApi = {},
        onMonthlyClicked = {},
        onAnnualClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Draws the two plan rows and a subscribe button inside one ConstraintLayout, reading
 * onUiStateChanged.value during composition so that any state change, such as isAnnualSelected,
 * recomposes the rows and the button label.
 */
@Composable fun SelectPlansA(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit
) {
    // Fixed height for each plan row, resolved outside the ConstraintLayout scope and shared by
    // both rows.
    val itemsHeight = dimensionResource(R.dimen.zm_margin_64dp)
    ConstraintLayout(modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.zm_margin_medium))) {
        val cornerRadius = dimensionResource(R.dimen.zm_margin_small)
        val margin = dimensionResource(R.dimen.zm_margin_normal)
        val buttonHeight = dimensionResource(R.dimen.zm_item_height_normal)

        // The plans column and the button reference each other below; only the button is tied to
        // the parent's bottom and sides.
        val (plansContainer, button) = createRefs()
        // Formats the discount into the string resource, then appends "%". The !! makes a null
        // result from getDiscountPercent throw, so the price amounts must yield a non-null percent
        // whenever the plan branch is shown, even while monthly is selected.
        val discountWithSymbol = stringResource(
            R.string.zm_subscription_btn_pro_discount_287238,
            onUiStateChanged.value.run {
                getDiscountPercent(monthlyPriceAmount, annualPriceAmount)
            }!!
        ) + "%"

        // Read once and reused for the row checked flags and the button's price text.
        val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
        val yearly = stringResource(R.string.zm_subscription_annual_501873)
        val monthly = stringResource(R.string.zm_subscription_monthly_501873)
        // Yearly comes first, so the annual row, the only one with the discount badge, sits on
        // top.
        val plans = listOf(yearly, monthly)
        Column(
            modifier = Modifier
                .constrainAs(plansContainer) {
                    bottom.linkTo(button.top, margin)
                    width = Dimension.wrapContent
                }
                .clip(RoundedCornerShape(cornerRadius))
                .background(MaterialTheme.colorScheme.surface),
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = Modifier.selectableGroup(), horizontalAlignment = Alignment.Start) {
                // Rows are told apart by comparing their label text with yearly, so the two plan
                // strings need to differ.
                plans.forEach { plan ->
                    val isAnnualPlan = plan == yearly
                    // With isAnnualSelected true the yearly row is checked and the monthly row is
                    // not; with false it is the reverse, so one row is checked at a time.
                    val isChecked = if (isAnnualSelected) plan == yearly else plan == monthly
                    val onClick = if (isAnnualPlan) onAnnualClicked else onMonthlyClicked
                    // The whole row is the click target, with Role.RadioButton inside the
                    // selectableGroup, so accessibility services treat the two rows as one radio
                    // group.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemsHeight)
                            .selectable(
                                selected = isChecked,
                                enabled = true,
                                role = Role.RadioButton,
                                onClick = onClick
                            )
                    ) {
                        val (radio, label, discount) = createRefs()
                        // onClick = null leaves taps to the row's selectable, so one tap triggers
                        // one callback; selected repeats the row's isChecked test.
                        RadioButton(
                            selected = if (onUiStateChanged.value.isAnnualSelected) plan == yearly else plan == monthly,
                            onClick = null,
                            modifier = Modifier.constrainAs(radio) {
                                centerVerticallyTo(parent)
                                start.linkTo(parent.start, margin)
                            }
                        )
                        Text(
                            text = plan,
                            modifier = Modifier.constrainAs(label) {
                                centerVerticallyTo(parent)
                                start.linkTo(radio.end, margin)
                            },
                            style = MaterialTheme.typography.bodyLarge,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        // Only the annual row carries the discount badge, pinned to the row's end.
                        if (isAnnualPlan) {
                            Text(
                                text = discountWithSymbol,
                                modifier = Modifier
                                    .constrainAs(discount) {
                                        centerVerticallyTo(parent)
                                        end.linkTo(parent.end, margin)
                                    }
                                    .clip(RoundedCornerShape(cornerRadius))
                                    .background(MaterialTheme.colorScheme.primaryContainer)
                                    .padding(horizontal = cornerRadius),
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onPrimaryContainer
                            )
                        }
                    }
                }
            }
        }

        // onSubscribeClicked takes no argument, so the chosen plan has to come from the caller's
        // own state.
        TextButton(
            onClick = onSubscribeClicked,
            modifier = Modifier
                .constrainAs(button) {
                    top.linkTo(plansContainer.bottom, margin)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                    height = Dimension.value(buttonHeight)
                },
            enabled = true,
            shape = RoundedCornerShape(margin),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        ) {
            // Shows the selected plan's price, for example "$99.99" when annual is selected in the
            // sample states; a null price gives an empty label through orEmpty.
            Text(
                text = (if (isAnnualSelected) onUiStateChanged.value.annualPrice else onUiStateChanged.value.monthlyPrice).orEmpty(),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
    }
}
//endregion

@Composable fun SubscriptionDetailScreenA(
    onUiStateChanged: State<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    val normalMargin = dimensionResource(R.dimen.zm_margin_normal)
    val bigMargin = dimensionResource(R.dimen.zm_margin_32dp)
    val bigMargin24dp = dimensionResource(R.dimen.zm_margin_largest)
    val headerHeight = dimensionResource(R.dimen.zm_view_height_40dp)
    ZMTheme {
        Surface(color = MaterialTheme.colorScheme.background) {
            Column(modifier = modifier.fillMaxSize()) {
                // Drawn in every state above the content box, so back works while loading or after
                // an error.
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier
                        .padding(start = normalMargin)
                        .height(headerHeight)
                ) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = bigMargin24dp, vertical = bigMargin),
                    contentAlignment = Alignment.Center
                ) {
                    // Branches are tested in order, so isLoading wins over isError when both are
                    // true, and the plan picker appears only when neither is set.
                    val uiState = onUiStateChanged.value
                    when {
                        uiState.isLoading -> LoadingContent(
                            loadingContent = { CircularProgressIndicator() },
                            callApi = onCallApi
                        )
                        // The retry tap calls onCallApi directly and does not itself set isLoading
                        // or clear isError.
                        uiState.isError -> IconButton(onClick = onCallApi) {
                            Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                        }
                        else -> SelectPlansA(
                            onUiStateChanged = onUiStateChanged,
                            onMonthlyClicked = onMonthlyClicked,
                            onAnnualClicked = onAnnualClicked,
                            onSubscribeClicked = onSubscribeClicked
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the same fixed plan state as SelectPlanSmallScreenA and renders it the same way.
 */
@Composable fun SelectPlanScreenA() {
    val uiState = MutableStateFlow(
        SubscriptionUiState(
            annualPrice = "$99.99",
            monthlyPrice = "$9.99",
            monthlyFreeTrialDays = 0,
            annualFreeTrialDays = 0,
            currencySymbol = "$"
        )
    )
    SubscriptionDetailScreenA(
        onUiStateChanged = uiState.collectAsState(),
        onCallApi = {},
        onMonthlyClicked = {},
        onAnnualClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Same prices as the other plan states, with both free-trial counts left at their defaults.
 */
@Composable fun SelectPlanScreenDarkA() {
    val uiState = MutableStateFlow(
        SubscriptionUiState(
            annualPrice = "$99.99",
            monthlyPrice = "$9.99",
            currencySymbol = "$"
        )
    )
    SubscriptionDetailScreenA(
        onUiStateChanged = uiState.collectAsState(),
        onCallApi = {},
        onMonthlyClicked = {},
        onAnnualClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Nonzero free-trial counts, 7 monthly and 30 annual; SelectPlansA does not read them, so only the
 * prices and discount show.
 */
@Composable fun SelectPlanScreenHasFreeTrialA() {
    val uiState = MutableStateFlow(
        SubscriptionUiState(
            annualPrice = "$99.99",
            monthlyPrice = "$9.99",
            monthlyFreeTrialDays = 7,
            annualFreeTrialDays = 30,
            currencySymbol = "$"
        )
    )
    SubscriptionDetailScreenA(
        onUiStateChanged = uiState.collectAsState(),
        onCallApi = {},
        onMonthlyClicked = {},
        onAnnualClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}
