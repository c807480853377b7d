/*
 * Shows a placeholder chat screen: a full-size cyan box with a large black "Chat Page" label in
 * its center. The controller and host are only handed to the base page, and no chat data is drawn.
 */
package us.zoom.component.businessline.meeting.feature.chat.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import us.zoom.component.businessline.meeting.feature.chat.controller.ChatPageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

/**
 * Takes the same three arguments as its base page and passes them on by name.
 */
class ZmChatPage(
    private val controller: ChatPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(
    controller = controller,
    host = host,
    parent = parent,
) {

    companion object {
        private const val TAG = "ZmChatPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        // TopStart is the default position for children that set no alignment of their own.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Cyan),
            contentAlignment = Alignment.TopStart,
        ) {
            // The label's own align(Center) overrides the box's TopStart, so the text sits in the
            // middle of the screen.
            Text(
                text = "Chat Page",
                modifier = Modifier
                    .align(Alignment.Center),
                color = Color.Black,
                fontSize = 30.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        }
    }
}
