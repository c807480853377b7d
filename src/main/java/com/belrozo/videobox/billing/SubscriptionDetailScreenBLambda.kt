/*
 * Renders a subscription detail screen as a callable composable object: the constructor captures
 * the UI state, layout sizes and click callbacks, and invoke() builds the screen from them.
 * Because invoke() reads onUiStateChanged.value during composition, a change to that State
 * recomposes the screen. The screen has a fixed header row with a back button and a title. Below
 * it is a vertically scrolling ConstraintLayout whose content comes from
 * SubscriptionDetailScreenBConstraintContent. Every constructor value except headerHeight and
 * onBackPressed is forwarded to that content, along with the derived isPro flag.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import us.zoom.videomeetings.R

internal class SubscriptionDetailScreenBLambda(
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val headerHeight: Dp,
    private val onBackPressed: () -> Unit,
    private val normalMargin: Dp,
    private val bigMargin24dp: Dp,
    private val onSubscribeClicked: () -> Unit,
    private val isFreeTrial: Boolean,
    private val bigMargin: Dp,
    private val onCallApi: () -> Unit,
    private val modifier: Modifier,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // isPro decides which trial count sets the title. It is also handed to the body content,
        // so header and body use the same plan type.
        val isPro = onUiStateChanged.value.isPro()
        // The title shows the free trial label when the relevant plan has a trial period
        val title = if (isPro) {
            // Example: a pro plan with proFreeTrialDays() of 7 gets the free trial string, while 0
            // gets the plain subscription title. freeTrialDays() is not consulted on this path.
            if (onUiStateChanged.value.proFreeTrialDays() > 0) {
                stringResource(R.string.zm_subscription_plan_free_trial_738041)
            } else {
                stringResource(R.string.zm_subscription_title_378649)
            }
        } else {
            // The non-pro path checks freeTrialDays() instead, and any value of zero or below
            // falls back to the plain title.
            if (onUiStateChanged.value.freeTrialDays() > 0) {
                stringResource(R.string.zm_subscription_plan_free_trial_738041)
            } else {
                stringResource(R.string.zm_subscription_title_378649)
            }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header has a fixed height of headerHeight and sits outside the scrolling column,
            // so it stays in place while the body scrolls.
            Row(
                modifier = Modifier
                    .height(headerHeight)
                    .fillMaxWidth()
                    .background(colorResource(R.color.zm_v1_gray_F500)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Tapping the icon only calls onBackPressed; this class performs no navigation
                // itself.
                IconButton(onClick = onBackPressed) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
                // End padding of the header height keeps the title centered opposite the back button
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = headerHeight
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        color = colorResource(R.color.zm_v1_white),
                        fontSize = 18.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // rememberScrollState(0) starts the body at the top and keeps the scroll position
            // across recompositions.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState(0))
            ) {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    // The caller's modifier is applied to this content rather than to the outer
                    // column. isPro is passed as computed above, so the content receives the same
                    // value the title was based on.
                    SubscriptionDetailScreenBConstraintContent(
                        normalMargin = normalMargin,
                        bigMargin24dp = bigMargin24dp,
                        onSubscribeClicked = onSubscribeClicked,
                        isFreeTrial = isFreeTrial,
                        onUiStateChanged = onUiStateChanged,
                        bigMargin = bigMargin,
                        onCallApi = onCallApi,
                        modifier = modifier,
                        onMonthlyClicked = onMonthlyClicked,
                        onAnnualClicked = onAnnualClicked,
                        isPro = isPro
                    )
                }
            }

        }
    }
}
