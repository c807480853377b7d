/*
 * Shows a centred popup whose content page is driven by a route in the controller's popup state. A
 * single content page is created with a controller from the MeetingComponent layout container and
 * registered as the only child. While the route is non-null, the popup is sized from the available
 * constraints and hosts that content page. A keyed effect pushes each new route to the content
 * controller and clears the content page when the route is null or empty.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.layout.common.controller.MeetingPopupContentController
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingPopupPageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.uinova.compose.ZmBasePopup

class ZmMeetingPopupPage constructor(
    private val controller: ZmMeetingPopupPageController,
    host: ComposeHost,
    parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {
    companion object {
        private const val TAG: String = "ZmMeetingPopupPage"

        private const val CONTENT_KEY: String = "meeting_popup_content"
    }

    /**
     * This controller is shared with contentPage, so calling updateRoute here changes what the
     * content page shows.
     */
    private val contentController: MeetingPopupContentController =
        MeetingComponent.container.layoutContainer.popupContentPageController
    private val contentPage = ZmMeetingContentPage(contentController, host, this)

    init {
        val childPageMap = mutableMapOf<String, ZmAbsComposePage>()
        childPageMap[CONTENT_KEY] = contentPage
        children = childPageMap
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        val popupUiState by controller.popupState.collectAsStateWithLifecycle()
        val route = popupUiState.popupContentRoute

        if (route != null) {
            BoxWithConstraints(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Keep a 3:4 / 1:1 / 4:3 dialog depending on the screen's aspect ratio.
                val fitDialogWidth: Dp
                val fitDialogHeight: Dp
                // Dividing Dp by Dp yields a plain Float ratio of width to height.
                val screenAspectRatio = maxWidth / maxHeight
                when {
                    // A ratio of exactly 0.75 lands in this portrait branch. For example,
                    // 400x800dp gives a ratio of 0.5, a width of 320dp and a height of about
                    // 426.7dp.
                    screenAspectRatio <= 0.75f -> {
                        fitDialogWidth = maxWidth * 0.8f
                        fitDialogHeight = fitDialogWidth / 3 * 4
                    }
                    // For example, 600x600dp gives a ratio of 1, which produces a 480x480dp
                    // square.
                    screenAspectRatio > 0.75f && screenAspectRatio < 4f / 3f -> {
                        fitDialogWidth = minOf(maxWidth, maxHeight) * 0.8f
                        fitDialogHeight = fitDialogWidth
                    }
                    else -> {
                        // A ratio of exactly 4/3 lands here. For example, 1200x600dp gives a ratio
                        // of 2, a height of 480dp and a width of 640dp.
                        fitDialogHeight = maxHeight * 0.8f
                        fitDialogWidth = fitDialogHeight / 3 * 4
                    }
                }

                // With both dismiss flags off, back presses and outside taps leave the popup open.
                // It leaves composition when the route becomes null.
                ZmBasePopup(
                    modifier = Modifier
                        .size(fitDialogWidth, fitDialogHeight)
                        .background(LocalZMPrismColors.current.popupBackground(), RoundedCornerShape(10.dp)),
                    properties = PopupProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false
                    )
                ) {
                    contentPage.MainPage()
                }
            }
        }

        // This effect sits outside the if block, so it also restarts when the route changes to
        // null. An empty route still shows the popup and is passed to updateRoute, after which
        // clearPage runs.
        LaunchedEffect(route) {
            route?.let {
                contentController.updateRoute(it)
            }

            if (route.isNullOrEmpty()) {
                contentPage.clearPage()
            }
        }
    }
}
