/*
 * Chooses the body of the subscription detail screen from the current SubscriptionUiState: a
 * centered progress ring while loading, a centered error message on error, and the plan selection
 * otherwise. Loading is checked first, so a state that reports both loading and error shows the
 * ring. onCallApi goes only to LoadingContent and the monthly, annual and subscribe callbacks only
 * to SelectPlansB, so none of them are wired in the error branch. Reading the State during
 * composition lets a state change switch branches.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import us.zoom.videomeetings.R

class SubscriptionDetailBody(
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val onCallApi: () -> Unit,
    private val modifier: Modifier,
    private val normalMargin: Dp,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (onUiStateChanged.value.isLoading()) {
            LoadingContent(
                content = {
                    Column(
                        modifier = modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A fixed progress of 0.5f draws a half-filled determinate ring rather
                        // than an indeterminate spinner.
                        CircularProgressIndicator(
                            progress = 0.5f,
                            color = MaterialTheme.colorScheme.primaryContainer
                        )
                    }
                },
                onCallApi = onCallApi,
            )
        } else if (onUiStateChanged.value.isError()) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(start = normalMargin, top = 0.dp, end = normalMargin, bottom = 0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.zm_subscription_error_message_287238),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        } else {
            SelectPlansB(
                onUiStateChanged = onUiStateChanged,
                onMonthlyClicked = onMonthlyClicked,
                onAnnualClicked = onAnnualClicked,
                onSubscribeClicked = onSubscribeClicked,
            )
        }
    }
}
