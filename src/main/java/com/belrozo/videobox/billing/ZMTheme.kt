package com.belrozo.videobox.billing

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import us.zoom.videomeetings.R

/**
 * The Material theme of the app's Compose screens: light or dark as the device is, with the
 * app's blue for the picked plan and the main buttons.
 */
@Composable
fun ZMTheme(content: @Composable () -> Unit) {
    val blue = colorResource(R.color.zm_v1_blue_B400)
    val colorScheme = if (isSystemInDarkTheme()) {
        darkColorScheme(primary = blue, primaryContainer = blue)
    } else {
        lightColorScheme(primary = blue, primaryContainer = blue)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
