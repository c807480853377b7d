/*
 * Composable content that wraps the compat's alert page in the mobile Prism theme and draws
 * nothing when the page is null.
 */
package com.belrozo.videobox.conference.ui.dialog

import androidx.compose.runtime.Composable
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

private class ZmComposeDialogCompatInitializeContent(private val compat: ZmComposeDialogCompat) {

    /**
     * The invoke operator lets an instance be called like a composable function, as content().
     */
    @Composable
    operator fun invoke() {
        ZMPrismTheme(
            themeFlavor = ThemeFlavor.mobile,
        ) {
            ZmComposeDialogCompat.getAlertPage(compat)?.MainPage()
        }
    }
}
