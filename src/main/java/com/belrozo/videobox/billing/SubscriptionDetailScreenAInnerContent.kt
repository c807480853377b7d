/*
 * Renders a subscription detail screen as a composable function object. Invoking it draws a fixed
 * header row with a back button and a title. Below that, a vertically scrollable ConstraintLayout
 * stacks four sections, each pinned under the one before. Every section gets the three margin
 * values. The UI state and onCallApi go only to the feature section, while the plan-selection and
 * subscribe callbacks go only to the purchase-option section.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import us.zoom.videomeetings.R

class SubscriptionDetailScreenAInnerContent(
    private val headerHeight: Dp,
    private val onBackPressed: () -> Unit,
    private val bigMargin24dp: Dp,
    private val bigMargin: Dp,
    private val normalMargin: Dp,
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val onCallApi: () -> Unit,
    private val modifier: Modifier,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit
) : @Composable () -> Unit {

    /**
     * Runs each time the instance is invoked as content, so every value it uses comes from the
     * constructor.
     */
    @Composable
    override fun invoke() {
        // The header sits outside the scrolling column, so it stays in place while the sections
        // below it scroll.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's height comes from headerHeight, and the same value is reused as the
            // title's end padding below.
            Row(
                modifier = Modifier
                    .height(headerHeight)
                    .fillMaxWidth()
                    .background(colorResource(R.color.zm_v1_gray_F500)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A tap calls onBackPressed directly, with no handling here.
                IconButton(onClick = onBackPressed) {
                    SubscriptionDetailScreenABackIcon()
                }
                // End padding equal to the header height keeps the title centred against the back button
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = headerHeight,
                            bottom = 0.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The explicit fontSize of 18.sp takes precedence over the font size in the
                    // titleLarge style.
                    Text(
                        text = stringResource(R.string.zm_subscription_title_378649),
                        color = colorResource(R.color.zm_v1_white),
                        fontSize = 18.sp,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
            // The scroll range is the 780dp content height minus the visible height below the
            // header. For example, a 600dp viewport can scroll 180dp.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val screenHeightDp = LocalConfiguration.current.screenHeightDp
                // The height is fixed at 780dp and does not depend on the screen or on the size of
                // the sections.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(780.dp)
                ) {
                    // Creates four references, one for each stacked section.
                    val (topWelcomeHeaderBox, topFeatureBox, topPurchaseOptionBox, topPurchaseFooterBox) = createRefs()
                    Box(
                        modifier = Modifier
                            .background(colorResource(R.color.us_zm_color_gray_f5f5f5))
                            .constrainAs(topWelcomeHeaderBox) {
                                // This is the only section anchored to the parent, and it starts
                                // the top-to-bottom chain. No horizontal constraint is set on any
                                // of the sections.
                                top.linkTo(parent.top)
                            }
                    ) {
                        SubscriptionDetailScreenAHeaderWelcome(
                            bigMargin,
                            bigMargin24dp,
                            normalMargin
                        )
                    }
                    Box(
                        modifier = Modifier
                            .constrainAs(topFeatureBox) {
                                // Placed directly under the welcome header. Changing the link
                                // target changes the stacking order.
                                top.linkTo(topWelcomeHeaderBox.bottom)
                            }
                    ) {
                        // The only section that receives the UI state and onCallApi. Its box sets
                        // no background.
                        SubscriptionDetailScreenAFeaturePlusActivity(
                            bigMargin,
                            bigMargin24dp,
                            normalMargin,
                            onUiStateChanged,
                            onCallApi
                        )
                    }
                    Box(
                        modifier = Modifier
                            .background(colorResource(R.color.us_zm_color_gray_f5f5f5))
                            .constrainAs(topPurchaseOptionBox) {
                                // Follows the feature section in the chain.
                                top.linkTo(topFeatureBox.bottom)
                            }
                    ) {
                        // The only section that receives the outer modifier and the monthly,
                        // annual and subscribe callbacks.
                        SubscriptionDetailScreenAPurchaseOption(
                            bigMargin,
                            bigMargin24dp,
                            normalMargin,
                            modifier,
                            onMonthlyClicked,
                            onAnnualClicked,
                            onSubscribeClicked
                        )
                    }
                    Box(
                        modifier = Modifier
                            .background(colorResource(R.color.us_zm_color_gray_f5f5f5))
                            .constrainAs(topPurchaseFooterBox) {
                                // The last link in the chain. Nothing is constrained to this
                                // section's bottom.
                                top.linkTo(topPurchaseOptionBox.bottom)
                            }
                    ) {
                        SubscriptionDetailScreenAPurchaseFooter(
                            bigMargin,
                            bigMargin24dp,
                            normalMargin
                        )
                    }
                }
            }
        }
    }
}
