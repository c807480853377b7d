/*
 * Shows the phone meeting layout as a navigation page with two routes: a blank page and the
 * meeting scene. PhoneController holds the current route. startRoute reads its value, routeFlow
 * exposes the flow itself, and setCurrentRoute writes back to it, so the page keeps no route state
 * of its own. createPage turns a route name into a new child page. It uses controllers from
 * MeetingComponent's layout container and passes this page as the parent. FloatingContent overlays
 * reaction effects, and their visibility comes from the controller's reaction state.
 */
package us.zoom.component.businessline.meeting.layout.phone.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.flow.StateFlow

import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.feature.reaction.boom.compose.BoomReaction
import us.zoom.component.businessline.meeting.feature.reaction.floating.compose.FloatingReaction
import us.zoom.component.businessline.meeting.layout.common.page.ZmBlankPage
import us.zoom.component.businessline.meeting.layout.phone.controller.PhoneController
import us.zoom.component.businessline.meeting.layout.phone.page.scene.ZmMeetingScenePage
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsNavComposePage

internal class ZmPhoneRootPage(
    private val controller: PhoneController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsNavComposePage(controller, host, parent) {

    /**
     * Only these two names have a case in createPage; any other route string yields null there.
     */
    override val routes: MutableList<String> = mutableListOf(BLANK_ROUTE, SCENE_ROUTE)

    /**
     * A getter rather than a stored value, so each read returns whatever route the controller
     * currently holds.
     */
    override val startRoute: String get() = controller.currentRoute.value

    /**
     * Writes go to the controller, the same object that supplies startRoute and routeFlow.
     */
    override fun setCurrentRoute(route: String?) {
        controller.setCurrentRoute(route)
    }

    override val routeFlow: StateFlow<String> get() = controller.currentRoute

    override fun createPage(route: String): ZmAbsComposePage? {
        return when (route) {
            // Each call constructs a new page object, so two calls with the same route give two
            // separate instances.
            BLANK_ROUTE -> ZmBlankPage(
                MeetingComponent.container.layoutContainer.blankPageController,
                host,
                this,
            )

            SCENE_ROUTE -> ZmMeetingScenePage(
                MeetingComponent.container.layoutContainer.meetingScenePageController,
                host,
                this,
            )

            else -> null
        }
    }

    override fun removePage(route: String) {
    }

    @Composable
    override fun FloatingContent() {
        // Recomposes on every reaction state change, and stops collecting while the lifecycle is
        // below STARTED.
        val state by controller.reactionState.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            if (state.isFloatingReactionVisible) {
                FloatingReaction(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .fillMaxHeight(1f)
                        .align(Alignment.BottomStart),
                )
            }
            // Both checks are independent, so both effects can show at once; because Box draws
            // later children on top, the boom reaction covers the floating one.
            if (state.isBoomReactionVisible) {
                BoomReaction(
                    modifier = Modifier
                        .padding(bottom = 90.dp)
                        .align(Alignment.BottomStart),
                )
            }
        }
    }

    companion object {
        // Navigation routes of the pages hosted by the phone root page
        val BLANK_ROUTE = "phone_root_blank"
        val SCENE_ROUTE = "phone_root_scene"

        private const val TAG = "ZmPhoneRootPage"
    }
}
