/*
 * Picks one of three views from the current subscription UI state: loading content, a centered
 * error message, or plan selection. Reading the State's value during composition makes Compose
 * recompose this content whenever the state changes. The loading branch also gets onCallApi, and
 * the plan branch gets the three click callbacks.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import us.zoom.videomeetings.R

internal class ErrorOrPlansContent(
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val onCallApi: () -> Unit,
    private val modifier: Modifier,
    private val bigMargin: Dp,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Loading is checked before error, so a state reporting both shows the loading content.
        when {
            onUiStateChanged.value.isLoading() -> {
                loadingContent(LoadingProgressContent(modifier), onCallApi)
            }

            onUiStateChanged.value.isError() -> {
                // The error view fills the space, insets it by bigMargin on all sides and centers
                // a single message.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(bigMargin),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.zm_subscription_error_message_287238),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            else -> {
                // Every state that is neither loading nor error reaches plan selection, with the
                // click callbacks passed through unchanged.
                selectPlans(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked)
            }
        }
    }
}
