/*
 * Lays out the meeting screen on a tablet as a Compose page. The page has a main area that stacks
 * the root, control and tip child pages, and beside it an optional right-side panel that the user
 * can resize. The child pages are built once in init and then looked up by the companion route
 * keys. MainPage reads the controller's route flow, and when that route is non-empty it shows the
 * panel at a clamped default width. Horizontal drags on a touch bar change the panel's width, and
 * after composition the current route is passed on to the side panel's controller.
 */
package us.zoom.component.businessline.meeting.layout.tablet.page

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingControlPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingTipPage
import us.zoom.component.businessline.meeting.layout.common.ui.VerticalTouchBar
import us.zoom.component.businessline.meeting.layout.tablet.controller.ZmTabletLayoutController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

class ZmTabletLayout(
    private val controller: ZmTabletLayoutController,
    private val host: ComposeHost,
    private val parentPage: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parentPage) {

    /**
     * The same controller drives the RightSidePage child and receives setCurrentRoute from
     * MainPage, so the panel follows the route this layout shows.
     */
    private val sideController = MeetingComponent.container.layoutContainer.rightSidePageController


    init {
        // MainPage looks up each entry by the same companion keys. A key missing from the map
        // renders nothing because of the safe calls.
        children = mutableMapOf<String, ZmAbsComposePage>().apply {
            put(
                rootRoute,
                ZmTabletRootPage(
                    controller = MeetingComponent.container.layoutContainer.tabletRootPageController,
                    host = host,
                    parent = this@ZmTabletLayout
                )
            )

            put(
                rightSideRoute,
                RightSidePage(
                    controller = sideController,
                    host = host,
                    parentPage = this@ZmTabletLayout
                )
            )
            put(
                controlRoute,
                ZmMeetingControlPage(
                    controller = MeetingComponent.container.layoutContainer.controlPageController,
                    host = host,
                    parent = this@ZmTabletLayout
                )
            )
            put(
                tipRoute,
                ZmMeetingTipPage(
                    controller = MeetingComponent.container.layoutContainer.tipPageController,
                    host = host,
                    parent = this@ZmTabletLayout
                )
            )
        }
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        val rightSidePageRoute =
            controller.routeStateFlow.collectAsStateWithLifecycle().value.route
        // An empty route removes the whole side panel from composition, which also discards its
        // remembered drag offset.
        val hasRightSidePage = rightSidePageRoute.isNotEmpty()
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight gives this area all the width left over beside the panel. Box draws later
            // children on top, so the tip page sits over the control page, which sits over the
            // root page.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                children?.get(rootRoute)?.MainPage()
                children?.get(controlRoute)?.MainPage()
                children?.get(tipRoute)?.MainPage()
            }
            if (hasRightSidePage) {
                BoxWithConstraints {
                    // Drag deltas arrive in pixels while widths are in dp, so the density converts
                    // between the two.
                    val density = LocalDensity.current

                    // The offset is keyed on maxWidth, so any change in available width resets the
                    // drag to zero. A positive offset narrows the panel.
                    val rightDragOffsetPx = remember(this.maxWidth) {
                        mutableStateOf(0f)
                    }

                    val sidePanelMaxWidth = remember(this.maxWidth) {
                        this.maxWidth / 3 * 2
                    }
                    val sidePanelMinWidth = remember(this.maxWidth) {
                        this.maxWidth / 5
                    }

                    val fixWidth: Dp = remember(this.maxWidth) {
                        300.dp
                    }
                    // The default width is 300dp, clamped to lie between one fifth and two thirds
                    // of maxWidth. For maxWidth 1200dp the bounds are 240 and 800, giving 300. For
                    // 300dp the bounds are 60 and 200, giving 200.
                    val sidePanelWidth = remember(this.maxWidth) {
                        max(min(fixWidth, sidePanelMaxWidth), sidePanelMinWidth)
                    }

                    // This is the offset at which the panel shrinks to its minimum width. It is
                    // never negative, because the clamped width is at least the minimum.
                    val maxOffsetPx = remember(this.maxWidth) {
                        with(density) {
                            (sidePanelWidth - sidePanelMinWidth).toPx()
                        }
                    }
                    // This is the offset at which the panel grows to its maximum width, and it is
                    // never positive. For maxWidth 1200dp it is 300 − 800 = −500dp, while the
                    // maximum offset is 60dp.
                    val minOffsetPx = remember(this.maxWidth) {
                        with(density) {
                            (sidePanelWidth - sidePanelMaxWidth).toPx()
                        }
                    }
                    val rightDragOffsetDp = with(density) {
                        rightDragOffsetPx.value.toDp()
                    }
                    // Dragging right raises the offset and narrows the panel, while dragging left
                    // widens it. For example, an offset of −500dp gives a width of 800dp.
                    val rightPageWidth = sidePanelWidth - rightDragOffsetDp

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        VerticalTouchBar(
                            modifier = Modifier
                                .padding(4.dp)
                                .align(Alignment.CenterVertically)
                                .draggable(
                                    state = rememberDraggableState {
                                        // Keep the side panel width between its min and max widths
                                        rightDragOffsetPx.value += it
                                        // The clamp runs after each delta is added, so a fast drag
                                        // past a limit stops exactly at that limit.
                                        if (rightDragOffsetPx.value > maxOffsetPx) {
                                            rightDragOffsetPx.value = maxOffsetPx
                                        }
                                        if (rightDragOffsetPx.value < minOffsetPx) {
                                            rightDragOffsetPx.value = minOffsetPx
                                        }
                                    },
                                    orientation = Orientation.Horizontal,
                                )
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(rightPageWidth),
                            contentAlignment = Alignment.TopStart
                        ) {
                            children?.get(rightSideRoute)?.MainPage()
                        }
                    }
                }
            }
        }
        // Keyed on the route, this runs after the first composition and again on every route
        // change, including a change to the empty route.
        LaunchedEffect(rightSidePageRoute) {
            sideController.setCurrentRoute(rightSidePageRoute)
        }
    }

    companion object {
        private const val TAG = "ZmTabletLayout"
        /**
         * These strings serve both as the map keys in init and as the lookup keys in MainPage.
         */
        val rootRoute = "root_route"
        val rightSideRoute = "right_side_route"
        val controlRoute = "ctrl_route"
        val tipRoute = "tip_route"
    }
}
