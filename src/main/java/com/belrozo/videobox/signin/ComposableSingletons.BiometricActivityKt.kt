/*
 * Holds composable lambdas as values of a singleton object, so each is created once and the same
 * instance is reused on every composition. The background surface fills all available space with
 * the theme's background color. The cancel label renders centered 17sp text from a string
 * resource, using the button text color resource, inside a row.
 */
package com.belrozo.videobox.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import us.zoom.videomeetings.R

/**
 * Cached ComposableLambda instances for BiometricActivity.kt
 */
internal object `ComposableSingletons$BiometricActivityKt` {

    // Empty content placed inside the background surface
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Draws nothing but the background, because its content is the empty lambda declared above.
     */
    val backgroundSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = emptyContent
        )
    }

    // Label of the cancel text button
    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.zm_biometric_cancel_697820),
            color = colorResource(R.color.zm_v2_btn_txt_blue_normal),
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
