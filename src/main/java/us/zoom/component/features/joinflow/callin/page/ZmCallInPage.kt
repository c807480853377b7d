/*
 * Draws the call-in page body: first the base page's MainPage content, then a text label on a red
 * background. The controller, host and optional parent are used only by the base class
 * constructor, which wires them into the page.
 */
package us.zoom.component.features.joinflow.callin.page

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.features.joinflow.callin.controller.ZmCallInPageController

class ZmCallInPage(
    private val controller: ZmCallInPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(
    controller = controller,
    host = host,
    parent = parent
) {

    @Composable
    override fun MainPage() {
        // The base content is composed first, so the label is emitted after it in the same
        // composition.
        super.MainPage()

        Text(
            "ZmCallInPage",
            Modifier.background(color = Color.Red)
        )

    }

    companion object {
        private const val TAG = "ZmCallInPage"
    }
}
