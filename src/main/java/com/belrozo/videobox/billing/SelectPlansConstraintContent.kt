/*
 * Renders one subscription-plan row inside a ConstraintLayout scope the caller owns: a radio icon,
 * a label column, a price column and, for non-annual rows, a divider. Selection is read from the
 * shared SubscriptionUiState, while the isAnnual constructor flag picks this row's layout
 * (discount badge, yearly price lines). invoke must run during composition of the scope's content.
 * Each call resets and recreates the scope's refs, then calls onHelpersChanged if the scope's
 * helper hash moved during the pass.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import us.zoom.videomeetings.R
import us.zoom.videomeetings.R.string as R_String

@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
class SelectPlansConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val label: String,
    private val annual: String,
    private val month: String,
    private val normalMargin: Float,
    private val smallMargin: Float,
    private val isAnnual: Boolean,
    private val discount: String
) {
    /**
     * Builds the row's children in order; each child is tied to its ref through a constraint block
     * object rather than an inline lambda.
     */
    @Composable
    operator fun invoke() {
        with(scope) {
            // The hash is captured before any refs or constraints are created, so the check at the
            // end can see whether this pass changed the layout's helpers.
            val helpersHashCode = scope.helpersHashCode
            // reset lets each recomposition reuse the same refs instead of accumulating new ones
            // from createRefs.
            reset()
            // Four refs are created on every pass, but the divider ref is attached only when
            // isAnnual is false.
            val (rowselectplanradioradioid, rowselectplansLabelsid, rowselectplanpriceid, dividerDividerid) =
                createRefs()
            // Reading value here subscribes this composition to the state, so a change of
            // selection recomposes the row.
            val uiState = onUiStateChanged.value
            // With the state annual and label equal to annual, selected is true; a row labelled
            // month in that same state gets false.
            val selected = if (uiState.isAnnual()) {
                label == annual
            } else {
                label == month
            }
            // The selection only swaps the radio drawable; nothing else in the row reacts to it.
            val radioIcon = if (selected) {
                R.drawable.zm_ic_radio_button_active
            } else {
                R.drawable.zm_ic_radio_button_inactive
            }
            Image(
                painter = painterResource(
                    id = radioIcon
                ),
                contentDescription = null,
                modifier = Modifier.constrainAs(
                    rowselectplanradioradioid,
                    SelectPlanRadioConstraint(
                        /**中边距*/
                        normalMargin
                    )
                )
            )
            // The label column is constrained against the radio ref with smallMargin, so it
            // follows wherever the radio icon is placed.
            Column(
                modifier = Modifier.constrainAs(
                    rowselectplansLabelsid,
                    constrainBlock = SelectPlanLabelConstraint(
                        annualRef = rowselectplanradioradioid,
                        /**小边距*/
                        margin = smallMargin
                    )
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(
                        dimensionResource(
                            id =
                            R.dimen.zm_margin_smallest
                        )
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The badge depends on the row's isAnnual flag, not on selection, so it shows
                // whether or not this row is chosen.
                if (isAnnual) {
                    // Clipping before background rounds the gradient's corners; padding after
                    // background adds only horizontal inner space, keeping the badge as tall as
                    // its text.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(smallMargin.dp))
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFF493AB7),
                                        Color(0xFF925DFF)
                                    )
                                )
                            )
                            .padding(smallMargin.dp, 0.dp, smallMargin.dp, 0.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = discount,
                            color = MaterialTheme.colorScheme.background,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.constrainAs(
                    rowselectplanpriceid,
                    constrainBlock = SelectPlanPriceConstraint(
                        /**中边距*/
                        normalMargin
                    )
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                if (isAnnual) {
                    // The average is the monthly total divided by 12 and shown with two decimals;
                    // a total of 119.88 gives "9.99".
                    val averageMonthlyPrice = stringResource(
                        R_String.zm_subscription_monthly_price_501873,
                        String.format("%.2f", uiState.monthlyTotal() / 12)
                    )
                    // The two strings are joined with no separator, so any spacing has to come
                    // from the texts themselves.
                    Text(
                        text = uiState.annualMonthlyText() + averageMonthlyPrice,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // A second, smaller line shows the yearly total through its own string
                    // resource.
                    Text(
                        text = stringResource(
                            R_String.zm_subscription_annual_price_501873,
                            uiState.annualText()
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                } else {
                    // Monthly rows show monthlyText as given, with no arithmetic or formatting.
                    val monthlyPrice = stringResource(
                        R_String.zm_subscription_monthly_price_501873,
                        uiState.monthlyText()
                    )
                    Text(
                        text = monthlyPrice,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // Only monthly rows draw a divider; annual rows leave dividerDividerid unconstrained.
            if (!isAnnual) {
                Divider(
                    modifier = Modifier.constrainAs(
                        dividerDividerid,
                        constrainBlock = SelectPlanDividerConstraint(
                            /**中边距*/
                            normalMargin
                        )
                    ),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.zm_v1_gray_400)
                )
            }
            // A different hash means this pass changed the helpers, and onHelpersChanged lets the
            // caller react.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
