/*
 * Renders the phone meeting layout's ASL scene as a full-screen gray box with a centered "ASL
 * Page" label, tied to an AslPageController through the shared ZmAbsComposePage base it extends.
 */
package us.zoom.component.businessline.meeting.layout.phone.page.scene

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
import us.zoom.component.businessline.meeting.layout.phone.controller.scene.AslPageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

public class ZmASLScenePage public constructor(
    private val controller: AslPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parent) {

    @Composable
    override fun MainPage() {
        // Runs the base page's MainPage before drawing this page's own box, so any base content is
        // emitted first in the same composition.
        super.MainPage()
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Gray),
            contentAlignment = Alignment.TopStart
        ) {
            // The box aligns children to the top start, but this label overrides that with its own
            // align modifier, so it sits in the center of the full-screen box.
            Text(
                text = "ASL Page",
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 30.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )

        }
    }

    public companion object {
        private const val TAG = "ZmASLScenePage"
    }
}
