/*
 * Draws a subscription plan row as an object that is called like a composable lambda. Invoking it
 * lays out a full-size, padded ConstraintLayout. Inside it, a nested layout holds a checkmark that
 * may or may not be shown and a column with two single-line texts. Every dynamic value comes from
 * the SubscriptionUiState held in the State passed in, so reading its value during invoke makes
 * the row recompose when that state changes. The label uses the stateSelected string, and the
 * second line formats monthlyPrice into a string resource.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import us.zoom.videomeetings.R

class SelectPlansContent(
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val stateSelected: String,
    private val stateNotSelected: String,
    private val onAnnualClicked: () -> Unit,
    private val onMonthlyClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.zm_margin_medium))
        ) {
            // The state is read inside the layout content, so composition tracks the read. When
            // isAnnualSelected flips, the next recomposition adds or removes the checkmark.
            val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
            // One margin value sets the checkmark's square size, its end inset, and the column's
            // start, top and bottom offsets. Changing this dimension moves and resizes all of them
            // together.
            val normalMargin = dimensionResource(R.dimen.zm_margin_medium)
            val month = stateSelected

            ConstraintLayout {
                val (annualCheck, monthlyCheck) = createRefs()

                // The checkmark marks the monthly plan while it is the selected one
                if (!isAnnualSelected) {
                    Image(
                        modifier = Modifier
                            .constrainAs(annualCheck) {
                                width = Dimension.value(normalMargin)
                                height = Dimension.value(normalMargin)
                                // Linking both top and bottom to the parent centers the checkmark
                                // vertically, and the end link keeps it one margin in from the end
                                // edge.
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end, normalMargin)
                            }
                            .clearAndSetSemantics {
                            },
                        painter = painterResource(id = R.drawable.ic_subscriptiopn_checkmark),
                        contentDescription = null,
                    )
                }

                Column(
                    modifier = Modifier
                        .constrainAs(monthlyCheck) {
                            width = Dimension.preferredWrapContent
                            height = Dimension.wrapContent
                            start.linkTo(parent.start, normalMargin)
                            top.linkTo(parent.top, normalMargin)
                            bottom.linkTo(parent.bottom, normalMargin)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.padding(dimensionResource(R.dimen.zm_margin_smallest)),
                        text = "$month (${stringResource(id = R.string.zm_subscription_period_current_plan_738041)})",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        modifier = Modifier.padding(
                            top = 0.dp,
                            start = dimensionResource(R.dimen.zm_margin_smallest),
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                        text = stringResource(
                            id = R.string.zm_subscription_monthly_price_501873,
                            onUiStateChanged.value.monthlyPrice
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
