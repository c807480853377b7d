/*
 * Draws a subscription-plan screen in Jetpack Compose from a State<SubscriptionUiState>.
 * SubscriptionDetailScreenB reads the state on every recomposition and picks one of three bodies.
 * The first is a spinner that fires onCallApi through LoadingContent. The second is a retry
 * button. The third is the SelectPlansB picker. The composables keep no UI state of their own, so
 * the caller must update isLoading, isError and isAnnualSelected in response to onCallApi and the
 * click callbacks. The previews feed fixed states through MutableStateFlow.collectAsState.
 */
package com.belrozo.videobox.billing

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.videomeetings.R

/**
 * Draws the loading UI, then calls callApi from a LaunchedEffect. The call runs once per entry into
 * the loading state, not again on every recomposition of this function.
 */
@Composable
private fun LoadingContent(
    loadingContent: @Composable () -> Unit,
    callApi: () -> Unit,
) {
    loadingContent()
    // The effect calls the callApi captured in the composition that launched it. A different
    // lambda passed in a later recomposition is not called until the effect restarts.
    LaunchedEffect(Unit) {
        callApi()
    }
}

/**
 * Preview of the error body in the default UI mode. Only isError is set, so the when in
 * SubscriptionDetailScreenB reaches the error branch only if SubscriptionUiState's default for
 * isLoading is false.
 */
@Composable
@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 640,
)
fun ErrorSmallScreenB() {
    // Every callback is a no-op, so tapping retry or back in the preview does nothing.
    SubscriptionDetailScreenB(
        onUiStateChanged = MutableStateFlow(SubscriptionUiState(isError = true)).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Lays out a two-option pill selector and a discount badge in one ConstraintLayout, reading prices
 * and isAnnualSelected from the state on each recomposition. The selected option is a plain Column
 * and the other is a TextButton wired to its callback. Tapping the already selected plan therefore
 * calls nothing, and the highlight moves only after the caller flips isAnnualSelected.
 */
@Composable
fun SelectPlansB(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
) {
    // The padding is applied before the constraints, so the guideline and the parent links below
    // measure against the padded area.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.zm_margin_medium))
            .semantics { },
    ) {
        // Only one of the two selector Rows exists at a time, so both branches reuse
        // planSelectorRef, and the badge can always anchor to it.
        val (planSelectorRef, saveBadgeRef) = createRefs()
        val bigMargin24dp = dimensionResource(R.dimen.zm_margin_largest)
        val normalMargin = dimensionResource(R.dimen.zm_margin_normal)
        // getDiscountPercent must return non-null for the current monthly and annual amounts,
        // because the !! throws during composition otherwise. The "%" is appended after
        // formatting, so it always ends the text wherever the resource places its argument.
        val discountText = stringResource(
            R.string.zm_subscription_btn_pro_discount_287238,
            getDiscountPercent(
                onUiStateChanged.value.monthlyPriceAmount,
                onUiStateChanged.value.annualPriceAmount,
            )!!
        ) + "%"
        val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
        // A vertical line at 50% of the padded width. The badge anchors its start edge to it.
        val halfGuideline = createGuidelineFromStart(0.5f)
        val smallMargin = dimensionResource(R.dimen.zm_margin_small)
        // Joins the annual label and the discount text. The badge itself is cleared from
        // semantics, so this is the node that lets a screen reader announce the saving.
        val annualDescription = stringResource(R.string.zm_subscription_annual_501873) + " " + discountText
        val selectedDescription = stringResource(R.string.zm_accessibility_icon_item_selected_19247)
        val unselectedDescription = stringResource(R.string.zm_accessibility_icon_item_unselected_151495)

        // Plan selector: the selected plan is drawn as a highlighted pill, the other one as a button
        if (isAnnualSelected) {
            // RoundedCornerShape(50) gives a 50% corner radius, which turns the grey track into a
            // pill. The same constraints are repeated in the monthly branch so that the selector
            // sits in the same place in either state.
            Row(
                modifier = Modifier
                    .constrainAs(planSelectorRef) {
                        top.linkTo(parent.top, margin = bigMargin24dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clip(RoundedCornerShape(50))
                    .background(Color.LightGray),
            ) {
                // Row measures its children in order, so this half-width Column goes first and the
                // TextButton's fillMaxWidth gets only what is left. For example, a 312dp row
                // splits into 156dp for this Column and 156dp for the button.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .height(dimensionResource(R.dimen.zm_text_normal_height))
                        .fillMaxWidth(0.5f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // contentDescription replaces the spoken text with the label plus the
                    // discount, and stateDescription marks this option as selected.
                    Text(
                        modifier = Modifier.semantics {
                            contentDescription = annualDescription
                            stateDescription = selectedDescription
                        },
                        text = stringResource(R.string.zm_subscription_annual_501873),
                        color = colorResource(R.color.zm_v1_white),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Uses semantics rather than clearAndSetSemantics, so the button's own text is
                // still read, with the unselected state added to it.
                TextButton(
                    onClick = onMonthlyClicked,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.zm_text_normal_height))
                        .fillMaxWidth()
                        .background(Color.Transparent)
                        .semantics { stateDescription = unselectedDescription },
                    enabled = true,
                ) {
                    Text(text = stringResource(R.string.zm_subscription_monthly_501873))
                }
            }
        } else {
            Row(
                modifier = Modifier
                    .constrainAs(planSelectorRef) {
                        top.linkTo(parent.top, margin = bigMargin24dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clip(RoundedCornerShape(50))
                    .background(Color.LightGray),
            ) {
                // clearAndSetSemantics drops the child Text's semantics from the tree. A screen
                // reader hears annualDescription and the unselected state in place of the plain
                // label.
                TextButton(
                    onClick = onAnnualClicked,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.zm_text_normal_height))
                        .fillMaxWidth(0.5f)
                        .background(Color.Transparent)
                        .clearAndSetSemantics {
                            contentDescription = annualDescription
                            stateDescription = unselectedDescription
                        },
                    enabled = true,
                ) {
                    Text(text = stringResource(R.string.zm_subscription_annual_501873))
                }
                // Comes after the half-width button, so fillMaxWidth here fills the remaining half
                // of the track.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .height(dimensionResource(R.dimen.zm_text_normal_height))
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only the state is added here. The visible monthly label is still what gets
                    // read, with no discount text.
                    Text(
                        modifier = Modifier.semantics { stateDescription = selectedDescription },
                        text = stringResource(R.string.zm_subscription_monthly_501873),
                        color = colorResource(R.color.zm_v1_white),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        // Annual savings badge
        Row(
            modifier = Modifier
                .constrainAs(saveBadgeRef) {
                    // The badge's bottom edge sits normalMargin above the selector's top. Its
                    // start edge sits bigMargin24dp past the centre guideline, so the badge always
                    // starts to the right of the middle, whichever plan is selected.
                    bottom.linkTo(planSelectorRef.top, margin = normalMargin)
                    start.linkTo(halfGuideline, margin = bigMargin24dp)
                }
                .clip(RoundedCornerShape(smallMargin))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.zm_v2_annual_save_gradient_color_left),
                            colorResource(R.color.zm_v2_annual_save_gradient_color_right),
                        )
                    )
                )
                .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                .fillMaxWidth(0.2f)
                .height(18.dp)
                .clearAndSetSemantics { },
            horizontalArrangement = Arrangement.Center,
        ) {
            // The badge is 20% of the width and 18dp tall, so the text is held to one ellipsized
            // line. It is kept out of the semantics tree because the discount is already spoken
            // through annualDescription.
            Text(
                modifier = Modifier.clearAndSetSemantics { },
                text = discountText,
                color = colorResource(R.color.zm_v2_annual_save_txt_color),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}


/**
 * Only the outer Column receives the caller's modifier. The header with the back button is always
 * laid out, and the body below it is chosen by the when from isLoading, then isError, then falls
 * through to the plan picker.
 */
@Composable
fun SubscriptionDetailScreenB(
    onUiStateChanged: State<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // True when either plan has free-trial days. It is only used to pick a larger top padding for the
    // plan area.
    val isFreeTrial = onUiStateChanged.value.monthlyFreeTrialDays > 0 || onUiStateChanged.value.annualFreeTrialDays > 0

    // Resource values
    val normalMargin = dimensionResource(id = R.dimen.zm_margin_normal)
    // bigMargin is used only as the picker's top padding when isFreeTrial is true. Otherwise
    // normalMargin is used.
    val bigMargin = dimensionResource(id = R.dimen.zm_margin_32dp)
    val bigMargin24dp = dimensionResource(id = R.dimen.zm_margin_largest)
    val headerHeight = dimensionResource(id = R.dimen.zm_view_height_40dp)

    ZMTheme {
        Surface(color = MaterialTheme.colorScheme.background) {
            Column(modifier = modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(headerHeight)
                        .padding(start = normalMargin, end = normalMargin)
                ) {
                    // The back button is not shown while loading. The header Box keeps its fixed
                    // height, so the body below does not move when the button appears or
                    // disappears.
                    if (!onUiStateChanged.value.isLoading) {
                        IconButton(
                            onClick = onBackPressed,
                            modifier = Modifier.align(Alignment.CenterStart),
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }
                when {
                    // isLoading is checked before isError, so a state with both flags set shows
                    // the spinner. The spinner path is also the only place where onCallApi runs
                    // without a tap.
                    onUiStateChanged.value.isLoading -> LoadingContent(
                        loadingContent = {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        },
                        callApi = onCallApi,
                    )

                    // A tap on refresh only calls onCallApi. The screen stays on this branch until
                    // the caller clears isError or sets isLoading.
                    onUiStateChanged.value.isError -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        IconButton(onClick = onCallApi) {
                            Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                        }
                    }

                    else -> Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = bigMargin24dp,
                                end = bigMargin24dp,
                                top = if (isFreeTrial) bigMargin else normalMargin,
                            )
                    ) {
                        // The same State object is passed down, so SelectPlansB reads the values
                        // itself and recomposes when they change.
                        SelectPlansB(
                            onUiStateChanged = onUiStateChanged,
                            onMonthlyClicked = onMonthlyClicked,
                            onAnnualClicked = onAnnualClicked,
                            onSubscribeClicked = onSubscribeClicked,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Night-mode preview of the error body, built with the same state as ErrorSmallScreenB.
 */
@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 640,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    name = "Error : Sample - Normal screen",
)
@Composable
fun ErrorScreenB() {
    SubscriptionDetailScreenB(
        onUiStateChanged = MutableStateFlow(SubscriptionUiState(isError = true)).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * In this preview LaunchedEffect calls the empty onCallApi once. isLoading never changes, so the
 * spinner stays on screen and the back button stays hidden.
 */
@Preview(
    showBackground = true, widthDp = 360, heightDp = 640, uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun LoadingScreenB() {
    SubscriptionDetailScreenB(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(isLoading = true)
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Both trial-day counts are 0, so isFreeTrial is false and the plan area uses normalMargin as its top padding.
 */
@Preview(
    showBackground = true, widthDp = 360, heightDp = 640, uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun SelectPlanScreenB() {
    // isAnnualSelected is not set, so which half of the selector is highlighted follows
    // SubscriptionUiState's default.
    SubscriptionDetailScreenB(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                annualPrice = "$99.99",
                monthlyFreeTrialDays = 0,
                annualFreeTrialDays = 0
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 640,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    name = "Select Plan B : Dark Mode"
)
@Composable
fun SelectPlanScreenDarkB() {
    // The trial days are not given, so whether the picker uses bigMargin or normalMargin follows
    // SubscriptionUiState's defaults.
    SubscriptionDetailScreenB(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$", monthlyPrice = "$9.99", annualPrice = "$99.99"
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

@Preview(
    showBackground = true, widthDp = 360, heightDp = 640, uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * Trial days of 7 and 30 make isFreeTrial true, which shows the bigMargin top padding.
 */
@Composable
fun SelectPlanScreenHasFreeTrialB() {
    // The two prices match the other plan previews, so the only visible change is the padding
    // driven by the trial days.
    SubscriptionDetailScreenB(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                annualPrice = "$99.99",
                monthlyFreeTrialDays = 7,
                annualFreeTrialDays = 30
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Uses the same state as SelectPlanScreenB and differs only in uiMode and the missing name.
 */
@Preview(
    showBackground = true, widthDp = 360, heightDp = 640, uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun SelectPlanSmallScreenB() {
    SubscriptionDetailScreenB(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPrice = "$9.99",
                annualPrice = "$99.99",
                monthlyFreeTrialDays = 0,
                annualFreeTrialDays = 0
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}
