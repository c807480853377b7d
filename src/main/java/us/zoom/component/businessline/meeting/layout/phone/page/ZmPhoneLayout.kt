/*
 * Builds the phone meeting screen from three child pages (a root page, a control page and a tip
 * page) and arranges them according to the screen's fold posture. The init block fills the
 * inherited children map with these pages, keyed by route strings. MainPage reads foldModeState on
 * each composition and picks one of three layouts. Flat mode composes all three pages in the same
 * space. Tabletop and book modes split the screen into two equal halves, with root and tip in one
 * half and the control page in the other.
 */
package us.zoom.component.businessline.meeting.layout.phone.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingControlPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingTipPage
import us.zoom.component.businessline.meeting.layout.phone.controller.PhoneLayoutController
import us.zoom.component.clientbase.uicore.ScreenFoldMode
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ComposeHost

class ZmPhoneLayout(
    private val controller: PhoneLayoutController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parent) {

    companion object {

        private const val TAG = "ZmPhoneLayout"

        // Keys of the child pages in the page map
        private val ROOT_ROUTE = "root_route"
        /**
         * Public read-only accessors expose the route keys, so other code can look up the same
         * entries in the children map.
         */
        val rootRoute get() = ROOT_ROUTE

        private val CTRL_ROUTE = "ctrl_route"
        val ctrlRoute get() = CTRL_ROUTE

        private val TIP_ROUTE = "tip_route"
        val tipRoute get() = TIP_ROUTE
    }

    init {
        // Each child receives the shared host and this layout as its parent, and takes its
        // controller from the meeting component's layout container.
        children = mutableMapOf(
            ROOT_ROUTE to ZmPhoneRootPage(
                MeetingComponent.container.layoutContainer.phoneRootPageController,
                host,
                this
            ),
            CTRL_ROUTE to ZmMeetingControlPage(
                MeetingComponent.container.layoutContainer.controlPageController,
                host,
                this
            ),
            TIP_ROUTE to ZmMeetingTipPage(
                MeetingComponent.container.layoutContainer.tipPageController,
                host,
                this
            ),
        )
    }

    @Composable
    override fun MainPage() {
        // The base page is composed before any child layout is chosen.
        super.MainPage()
        // Any fold mode other than Tabletop or Book falls through to the flat layout.
        when (foldModeState.value) {
            ScreenFoldMode.Tabletop -> {
                LayoutForTabletopMode()
            }

            ScreenFoldMode.Book -> {
                LayoutForBookMode()
            }

            else -> {
                LayoutForFlatMode()
            }
        }
    }

    /**
     * Phone layout 平铺显示的模式
     */
    @Composable
    private fun LayoutForFlatMode() {
        // The order of these calls sets the composition order: root first, then control, then tip.
        // The null-safe lookups skip any page whose key is missing from the map.
        children?.get(ROOT_ROUTE)?.MainPage()
        children?.get(CTRL_ROUTE)?.MainPage()
        children?.get(TIP_ROUTE)?.MainPage()
    }

    /**
     * Phone Layout 桌面模式的布局, 上下排列
     */
    @Composable
    private fun LayoutForTabletopMode() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both halves use weight(1f), so they split the space left after the spacer. For
            // example, 800dp of height minus 10dp leaves 395dp for each half.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Within the top half, tip is composed after root, so the Box draws it above root.
                children?.get(ROOT_ROUTE)?.MainPage()
                children?.get(TIP_ROUTE)?.MainPage()
            }

            Spacer(Modifier.height(10.dp))

            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                children?.get(CTRL_ROUTE)?.MainPage()
            }
        }
    }

    /**
     * Phone Layout Book 模型布局
     */
    @Composable
    private fun LayoutForBookMode() {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.fillMaxHeight().weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                children?.get(ROOT_ROUTE)?.MainPage()
                children?.get(TIP_ROUTE)?.MainPage()
            }

            // This gap separates the left and right halves. As in tabletop mode, both halves weigh
            // 1f and share the remaining width equally.
            Spacer(Modifier.width(10.dp))

            Box(
                modifier = Modifier.fillMaxHeight().weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The control page gets the right-hand half to itself.
                children?.get(CTRL_ROUTE)?.MainPage()
            }
        }
    }
}
