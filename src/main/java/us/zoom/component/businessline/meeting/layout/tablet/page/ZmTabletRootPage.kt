/*
 * Shows a tablet meeting root page that switches among four scene pages (blank, speaker, gallery
 * and share viewer) by route string, and draws reaction effects over them. The controller holds
 * the route state. routeFlow and startRoute both read its route state flow, and setCurrentRoute
 * passes route changes to it. createPage builds each child page when asked, using controllers from
 * the shared meeting component container, and makes this page the child's parent. FloatingContent
 * watches the controller's scene state to show or hide the floating and boom reactions.
 */
package us.zoom.component.businessline.meeting.layout.tablet.page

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
import us.zoom.component.businessline.meeting.feature.scene.gallery.page.ZmGalleryPage
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.page.ZmShareViewerPage
import us.zoom.component.businessline.meeting.feature.scene.speaker.page.ZmSpeakerPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmBlankPage
import us.zoom.component.businessline.meeting.layout.tablet.controller.ZmTabletRootPageController
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsNavComposePage
import us.zoom.component.clientbase.uicore.compose.ComposeHost

/**
 * The same host given here is handed to every child page that createPage builds.
 */
class ZmTabletRootPage(
    private val controller: ZmTabletRootPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsNavComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmTabletRootPage"

        /**
         * createPage matches routes by string equality, so each of these values must be distinct
         * and must match an entry in routes.
         */
        private val blankRoute = "tablet_root_blank"
        private val speakerRoute = "tablet_root_speaker"
        private val galleryRoute = "tablet_root_gallery"
        private val shareViewerRoute = "tablet_root_share_viewer"

        /**
         * These getters expose the private route constants, so other code can pick a scene with
         * the same strings that createPage checks.
         */
        fun getBlankRoute(): String {
            return blankRoute
        }

        fun getGalleryRoute(): String {
            return galleryRoute
        }

        fun getShareViewerRoute(): String {
            return shareViewerRoute
        }

        fun getSpeakerRoute(): String {
            return speakerRoute
        }
    }

    /**
     * createPage returns a non-null page for each of these four routes.
     */
    override val routes: List<String> = mutableListOf(blankRoute, speakerRoute, galleryRoute, shareViewerRoute)

    @Composable
    override fun FloatingContent() {
        // collectAsStateWithLifecycle recomposes this overlay when the scene state changes, and
        // collects only while the lifecycle is at least started.
        val reactionState by controller.sceneStateFlow.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The floating reaction takes the left half of the width and the full height, anchored
            // bottom-start.
            if (reactionState.isFloatingReactionVisible) {
                FloatingReaction(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .fillMaxHeight(1f)
                        .align(Alignment.BottomStart)
                )
            }
            if (reactionState.isBoomReactionVisible) {
                // The boom reaction sits bottom-start, raised 90 dp above the bottom edge. Both
                // overlays can be visible at once, and the boom reaction is drawn after the
                // floating one, so it appears on top.
                BoomReaction(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 90.dp,
                        )
                        .align(Alignment.BottomStart)
                )
            }
        }
    }

    /**
     * Each call builds a new page instance, and any route not listed in routes yields null.
     */
    override fun createPage(route: String): ZmAbsComposePage? {
        val page = if (route == blankRoute) {
            ZmBlankPage(
                controller = MeetingComponent.container.layoutContainer.blankPageController,
                host = host,
                parent = this,
            )
        } else if (route == speakerRoute) {
            ZmSpeakerPage(
                controller = MeetingComponent.container.featureContainer.speakerContainer.speakerPageCtrl,
                host = host,
                parent = this,
            )
        } else if (route == galleryRoute) {
            ZmGalleryPage(
                controller = MeetingComponent.container.featureContainer.galleryContainer.pageController,
                host = host,
                parent = this,
            )
        } else if (route == shareViewerRoute) {
            // These arguments are positional, in the same controller, host, parent order as the
            // named arguments in the other branches.
            ZmShareViewerPage(
                MeetingComponent.container.featureContainer.shareViewerContainer.shareViewerPageCtrl,
                host,
                this,
            )
        } else {
            null
        }
        return page
    }

    /**
     * The page keeps no route of its own; the route is only handed to the controller.
     */
    override fun setCurrentRoute(route: String?) {
        controller.setCurrentRoute(route)
    }

    override fun removePage(route: String) {

    }

    override val routeFlow: StateFlow<String>
        get() = controller.routeStateFlow

    /**
     * Reads the flow's value each time it is accessed, so it returns the controller's route at
     * that moment rather than a fixed initial route.
     */
    override val startRoute: String get() {
        return controller.routeStateFlow.value
    }
}
