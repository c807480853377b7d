/*
 * Defines two Compose previews that draw the default and phone preview content inside the default
 * Prism theme. The JvmName fixes the generated class name for these top-level functions.
 */
@file:JvmName("ZmWaitingRoomPageKt")

package us.zoom.component.features.joinflow.waitingroom.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

@Composable
@Preview
fun PreviewContentUI() {
    ZMPrismTheme(ThemeFlavor.Default) {
        PreviewContent()
    }
}

@Composable
@Preview
fun PreviewPhoneContentUI() {
    ZMPrismTheme(ThemeFlavor.Default) {
        PreviewPhoneContent()
    }
}
