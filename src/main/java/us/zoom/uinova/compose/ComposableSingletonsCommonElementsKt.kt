/*
 * Holds a composable lambda that renders FullScreenWaitingPanel with a fixed message.
 */
package us.zoom.uinova.compose

import androidx.compose.runtime.Composable

val ZmCommonElementsFullScreenWaitingPanelPreview = @Composable {
    FullScreenWaitingPanel(message = "Waiting...")
}
