/*
 * Draws the annual plan option in a subscription plan picker: a checkmark when the annual plan is
 * selected, then a column with the plan name, a discount badge and a price line. invoke saves the
 * scope's helper hash and resets the scope. It then creates two references and places children
 * with constraint blocks that are remembered per normalMargin. Prices are read from the current
 * value of onUiStateChanged, cast to SubscriptionUiState at each read. Once the children are
 * composed, the hash is compared again, and onHelpersChanged runs if composing changed the
 * constraint helpers.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.a4
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import us.zoom.videomeetings.R

/**
 * Content of the annual plan option inside the plan selection constraint layout.
 */
class SelectPlansAnnualContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val isAnnualSelected: Boolean,
    private val normalMargin: Dp,
    private val onUiStateChanged: a4<*>,
    private val annual: String,
    private val smallMargin: Dp,
    private val discount: String
) {
    /**
     * Must run inside composition, because it calls composables and resource lookups; each call
     * rebuilds the scope's references from the start.
     */
    @Composable
    operator fun invoke() {
        // Captured before reset and before any child is declared, so the check at the end sees
        // only the changes made by this pass.
        val helpersHashCode: Int = scope.helpersHashCode
        // Clears the references from an earlier pass so that createRefs starts fresh and
        // references don't pile up across recompositions.
        scope.reset()
        with(scope) {
            // contentRef is always attached; checkmarkRef gets a composable only when the annual
            // plan is selected.
            val (checkmarkRef, contentRef) = createRefs()
            // When the annual plan is not selected, the image is left out of composition entirely
            // rather than hidden, so checkmarkRef stays unused.
            if (isAnnualSelected) {
                // Each constraint block is keyed on normalMargin, so it is rebuilt only when that
                // margin changes, not on every recomposition.
                Image(
                    painter = painterResource(R.drawable.ic_subscriptiopn_checkmark),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(checkmarkRef, remember(normalMargin) { ImageConstraintBlock(normalMargin) })
                        .clearAndSetSemantics(ClearSemanticsBlock)
                )
            }
            // Children are centered vertically and start-aligned within the area that
            // AnnualTextConstraintBlock gives contentRef.
            Column(
                modifier = Modifier.constrainAs(
                    contentRef,
                    remember(normalMargin) { AnnualTextConstraintBlock(normalMargin) }
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The plan name and discount badge sit on one line, and each is cut to a single
                // ellipsized line.
                Row {
                    // Gets the smallest margin on both horizontal sides and none vertically.
                    Text(
                        text = annual,
                        modifier = Modifier.padding(
                            dimensionResource(R.dimen.zm_margin_smallest),
                            0.dp,
                            dimensionResource(R.dimen.zm_margin_smallest),
                            0.dp
                        ),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Order matters here: clip comes before background so the gradient follows the
                    // rounded corners, and padding comes after background so the gradient also
                    // fills the padded area around the discount text.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(smallMargin))
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        colorResource(R.color.zm_v2_annual_save_gradient_color_left),
                                        colorResource(R.color.zm_v2_annual_save_gradient_color_right)
                                    )
                                )
                            )
                            .padding(smallMargin, 0.dp, smallMargin, 0.dp)
                    ) {
                        Text(
                            text = discount,
                            color = colorResource(R.color.zm_v2_annual_save_txt_color),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                // The monthly figure is annualPriceAmount() divided by 12 and formatted with two
                // decimals. For example, 119.88 / 12 = 9.99 gives "9.99". String.format uses the
                // default locale, so the decimal separator can be a comma.
                val annualPeriod: String = stringResource(
                    R.string.zm_subscription_period_annual_738041,
                    (onUiStateChanged.value as SubscriptionUiState).annualPriceLabel()
                )
                // Annual period followed by the equivalent monthly price in parentheses
                val priceText: String = annualPeriod + " (" +
                    (onUiStateChanged.value as SubscriptionUiState).pricePrefix() +
                    stringResource(
                        R.string.zm_subscription_monthly_price_501873,
                        String.format(
                            "%.2f",
                            (onUiStateChanged.value as SubscriptionUiState).annualPriceAmount() / 12
                        )
                    ) + ")"
                // Indented only on the start side, so the price line lines up with the plan name
                // above it.
                Text(
                    text = priceText,
                    modifier = Modifier.padding(
                        dimensionResource(R.dimen.zm_margin_smallest),
                        0.dp,
                        0.dp,
                        0.dp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Constraint helpers changed while composing, so the layout has to be measured again
        if (scope.helpersHashCode != helpersHashCode) {
            // Runs at most once per invoke, and only after every child of this pass has been
            // declared.
            onHelpersChanged()
        }
    }
}
