/*
 * Compose preview that renders RichText with a small HTML sample in the light Prism theme. It is
 * used to check markup rendering in the IDE, and JvmName fixes the name of the generated class.
 */
@file:JvmName("ArchiveReminderDisclaimerDialogKt")

package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.uinova.compose.RichText

@Preview(showBackground = true)
@Composable
fun PreviewRichText() {
    ZMPrismTheme(flavor = ThemeFlavor.Light) {
        RichText(
            text = "<p><strong>Hello</strong>, World!</p>",
            modifier = Modifier,
        )
    }
}
