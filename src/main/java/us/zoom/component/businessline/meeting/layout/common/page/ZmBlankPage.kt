/*
 * A compose page tied to a BlankPageController that adds no content of its own. It renders only
 * what the base page's MainPage draws.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.runtime.Composable
import us.zoom.component.businessline.meeting.layout.common.controller.BlankPageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

class ZmBlankPage(
    private val controller: BlankPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parent) {
    companion object {
        private const val TAG = "ZmBlankPage"
    }

    @Composable
    override fun MainPage() {
        // All output comes from the base class, so changing it alters every page that relies on
        // it.
        super.MainPage()
    }
}
