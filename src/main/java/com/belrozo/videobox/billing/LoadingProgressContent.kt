/*
 * Shows a progress indicator centered in the full space available to the given modifier.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class LoadingProgressContent(private val modifier: Modifier) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Passing progress selects the determinate indicator, so it draws a fixed half-filled
            // ring rather than an indefinite spinner, tinted with the theme's primaryContainer
            // color.
            CircularProgressIndicator(
                progress = 0.5f, color = MaterialTheme.colorScheme.primaryContainer
            )
        }
    }
}
