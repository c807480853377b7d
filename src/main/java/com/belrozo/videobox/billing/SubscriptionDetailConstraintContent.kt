/*
 * Lays out a subscription-plan screen inside a caller-supplied ConstraintLayoutScope. From top to
 * bottom it places a surface of plan controls, a title with a price subtitle, a rounded card of
 * feature rows, a subscribe button and an HTML footer in a WebView, each tied to its neighbour
 * through constraint references. Price and trial figures are read from a
 * State<SubscriptionUiState> during composition, so a change in that state recomposes the text.
 * Content first records the scope's helpers hash and resets the scope. After emitting all children
 * it compares the hash and calls onHelpersChanged if it moved.
 */
package com.belrozo.videobox.billing

import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import us.zoom.videomeetings.R

/**
 * Bundles everything one render needs. onUiStateChanged is a State that is read, not a callback,
 * and several of the values are only forwarded to surfaceContent, subscribeClick and
 * buttonContent.
 */
class SubscriptionDetailConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val normalMargin: Dp,
    private val bigMargin24dp: Dp,
    private val onSubscribeClicked: () -> Unit,
    private val isFreeTrial: Boolean,
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val bigMargin: Dp,
    private val onCallApi: () -> Unit,
    private val modifier: Modifier,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val isAnnualSelected: Boolean
) {
    /**
     * Must be called from inside the ConstraintLayout content lambda that owns scope, because
     * with(scope) supplies createRefs and constrainAs, and they only work on that layout.
     */
    @Composable
    fun Content() = with(scope) {
        // The hash is captured before reset so that the check at the end compares this pass's
        // helpers against the previous pass's.
        val helpersHashCode = scope.helpersHashCode
        // Clears the references and helpers registered by the previous composition so that
        // createRefs starts from an empty set and does not add to old ones.
        scope.reset()
        // Creates five references, and each one is used by exactly one constrainAs below; the
        // names only matter for the links between them.
        val (content, list, surface, button, webView) = createRefs()
        // One drawable id is shared by all five checkmark rows in the card.
        val zmGreenCheckmarks = R.drawable.zm_green_checkmarks
        Surface(
            modifier = Modifier.constrainAs(surface) {
                top.linkTo(parent.top)
                // The surface's bottom and the title column's top point at each other, which
                // chains the two blocks vertically instead of stacking them independently.
                bottom.linkTo(content.top)
            },
            color = MaterialTheme.colorScheme.background,
            content = {
                surfaceContent(
                    onUiStateChanged, onCallApi, modifier, normalMargin, onMonthlyClicked,
                    onAnnualClicked, onSubscribeClicked
                )
            }
        )
        Column(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(surface.bottom, normalMargin)
                bottom.linkTo(list.top)
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title depends only on the annual trial days, so it is the same whichever plan is
            // selected.
            val title = if (onUiStateChanged.value.annualTrialDays > 0) {
                R.string.zm_subscription_plan_title_738041
            } else {
                R.string.zm_subscription_plan_title_no_trail_738041
            }
            Text(
                text = stringResource(title),
                modifier = Modifier.padding(0.dp, normalMargin, 0.dp, 0.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            // The subtitle is left out entirely while loading or after an error, so no price built
            // from an incomplete state is shown.
            if (!onUiStateChanged.value.isLoading && !onUiStateChanged.value.isError) {
                // Four cases are chosen by the selected plan and whether its trial days are above
                // zero, and every branch except monthly-without-trial appends currencySymbol
                // between two formatted strings.
                Text(
                    text = if (isAnnualSelected) {
                        if (onUiStateChanged.value.annualTrialDays > 0) {
                            stringResource(
                                R.string.zm_subscription_plan_sub_title_free_738041,
                                onUiStateChanged.value.annualTrialDays
                            ) + onUiStateChanged.value.currencySymbol + stringResource(
                                R.string.zm_subscription_plan_sub_title_free_per_year_738041,
                                String.format("%.2f", onUiStateChanged.value.annualPrice)
                            )
                        } else {
                            // The annual case without a trial also shows a per-month figure; for
                            // example, an annualPrice of 119.88 divided by 12 gives 9.99, printed
                            // as "9.99".
                            stringResource(
                                R.string.zm_subscription_plan_sub_title_per_year_1_738041,
                                onUiStateChanged.value.annualPriceText
                            ) + onUiStateChanged.value.currencySymbol + stringResource(
                                R.string.zm_subscription_plan_sub_title_per_year_2_738041,
                                String.format("%.2f", onUiStateChanged.value.annualPrice / 12)
                            )
                        }
                    } else {
                        if (onUiStateChanged.value.monthlyTrialDays > 0) {
                            stringResource(
                                R.string.zm_subscription_plan_sub_title_free_738041,
                                onUiStateChanged.value.monthlyTrialDays
                            ) + onUiStateChanged.value.currencySymbol + stringResource(
                                R.string.zm_subscription_plan_sub_title_per_year_2_738041,
                                String.format("%.2f", onUiStateChanged.value.monthlyPrice)
                            )
                        } else {
                            // This is the only branch that uses the prebuilt monthlyPriceText on
                            // its own, without a currency symbol or number formatting.
                            stringResource(
                                R.string.zm_subscription_plan_sub_title_per_month_738041,
                                onUiStateChanged.value.monthlyPriceText
                            )
                        }
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // The feature card sits bigMargin24dp below the title block and is inset by normalMargin
        // from both parent edges; it is clipped to 8dp corners before the background is drawn so
        // the fill follows the rounding.
        Column(
            modifier = Modifier.constrainAs(list) {
                top.linkTo(content.bottom, bigMargin24dp)
                start.linkTo(parent.start, normalMargin)
                end.linkTo(parent.end, normalMargin)
            }.clip(RoundedCornerShape(8.dp)).background(
                if (isSystemInDarkTheme()) {
                    colorResource(R.color.zm_v1_gray_500_alpha15)
                } else {
                    colorResource(R.color.zm_v1_white)
                }
            )
        ) {
            // The dimension is read as a Dp and used as the checkmark's width and height in every
            // row.
            val sizeValue = dimensionResource(R.dimen.zm_ui_kit_text_size_24sp)
            // The explicit 20.sp replaces the font size from bodyMedium while keeping its other
            // style attributes.
            Text(
                text = stringResource(R.string.zm_subscription_plan_description_1_738041),
                modifier = Modifier.padding(normalMargin, normalMargin, normalMargin, 0.dp),
                fontSize = 20.sp,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                modifier = Modifier.padding(normalMargin, normalMargin, normalMargin, 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(zmGreenCheckmarks),
                    contentDescription = null,
                    modifier = Modifier.size(sizeValue).padding()
                )
                Text(
                    text = stringResource(R.string.zm_subscription_plan_description_2_738041),
                    modifier = Modifier.padding(normalMargin, 0.dp, 0.dp, 0.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Row(
                modifier = Modifier.padding(normalMargin, normalMargin, normalMargin, 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(zmGreenCheckmarks),
                    contentDescription = null,
                    modifier = Modifier.size(sizeValue).padding()
                )
                Text(
                    text = stringResource(R.string.zm_subscription_plan_description_3_738041),
                    modifier = Modifier.padding(normalMargin, 0.dp, 0.dp, 0.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Row(
                modifier = Modifier.padding(normalMargin, normalMargin, normalMargin, 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(zmGreenCheckmarks),
                    contentDescription = null,
                    modifier = Modifier.size(sizeValue).padding()
                )
                Text(
                    text = stringResource(R.string.zm_subscription_plan_description_4_738041),
                    modifier = Modifier.padding(normalMargin, 0.dp, 0.dp, 0.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Row(
                modifier = Modifier.padding(normalMargin, normalMargin, normalMargin, 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(zmGreenCheckmarks),
                    contentDescription = null,
                    modifier = Modifier.size(sizeValue).padding()
                )
                Text(
                    text = stringResource(R.string.zm_subscription_plan_description_5_738041),
                    modifier = Modifier.padding(normalMargin, 0.dp, 0.dp, 0.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Only the last row adds bottom padding, which gives the card an inset below its final
            // line.
            Row(
                modifier = Modifier.padding(normalMargin, normalMargin, normalMargin, normalMargin),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(zmGreenCheckmarks),
                    contentDescription = null,
                    modifier = Modifier.size(sizeValue).padding()
                )
                Text(
                    text = stringResource(R.string.zm_subscription_plan_description_6_738041),
                    modifier = Modifier.padding(normalMargin, 0.dp, 0.dp, 0.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // The button has a fixed height from resources, and its width stretches between the two
        // normalMargin insets because of fillToConstraints.
        val buttonHeight = dimensionResource(R.dimen.zm_item_height_normal)
        TextButton(
            onClick = subscribeClick(onSubscribeClicked, isFreeTrial),
            modifier = Modifier.constrainAs(button) {
                top.linkTo(list.bottom, normalMargin)
                start.linkTo(parent.start, normalMargin)
                end.linkTo(parent.end, normalMargin)
                width = Dimension.fillToConstraints
                height = Dimension.value(buttonHeight)
            },
            enabled = true,
            shape = RoundedCornerShape(normalMargin),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer
            )
        ) {
            // The label is built by buttonContent from the current selection and state.
            buttonContent(isAnnualSelected, onUiStateChanged)
        }
        // The footer markup is rebuilt on each composition and is flagged as a trial if either
        // plan has more than zero trial days.
        val text = SubscriptionFooterText.build(
            LocalContext.current,
            onUiStateChanged.value.annualTrialDays > 0 || onUiStateChanged.value.monthlyTrialDays > 0
        )
        // The factory creates the WebView once for this slot, and update loads the current markup
        // into that same view as "text/html" with "UTF-8" encoding.
        AndroidView(
            factory = { context -> WebView(context) },
            modifier = Modifier.constrainAs(webView) {
                // Only the top is linked here, a bigMargin gap below the button, and the bottom
                // padding is applied after constrainAs so it pads the WebView inside its
                // constrained bounds.
                top.linkTo(button.bottom, bigMargin)
            }.padding(0.dp, 0.dp, 0.dp, normalMargin),
            update = { view -> view.loadData(text, "text/html", "UTF-8") }
        )
        // Tell the layout to re-measure when helper constraints changed during this pass
        if (scope.helpersHashCode != helpersHashCode) {
            // This runs at most once per composition, and only when the helpers hash differs from
            // the value recorded before reset.
            onHelpersChanged.invoke()
        }
    }
}
