/*
 * Shows one page per meeting scene route, following the route flow of MeetingScenePageController.
 * The navigation base reads routeFlow and startRoute, and createPage builds each route's page from
 * the feature containers' controllers. The page never sets or removes a route itself, so the
 * controller alone decides what is shown.
 */
package us.zoom.component.businessline.meeting.layout.phone.page.scene

import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.feature.scene.gallery.page.ZmGalleryPage
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.page.ZmShareViewerPage
import us.zoom.component.businessline.meeting.feature.scene.speaker.page.ZmSpeakerPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmBlankPage
import us.zoom.component.businessline.meeting.layout.phone.controller.scene.MeetingScenePageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsNavComposePage

/**
 * The phone root page's scene page: the meeting's current scene (speaker, gallery or share
 * viewer; blank before one is set), each on the feature's own page and controller.
 */
class ZmMeetingScenePage(
    private val controller: MeetingScenePageController,
    private val host: ComposeHost,
    parent: ZmAbsComposePage?,
) : ZmAbsNavComposePage(controller, host, parent) {

    /**
     * Every route the controller can emit must be listed here and handled in createPage.
     */
    override val routes: List<String> = listOf(BLANK_ROUTE, SPEAKER_ROUTE, GALLERY_ROUTE, SHARE_VIEWER_ROUTE)

    override val routeFlow: StateFlow<String>
        get() = controller.routeStateFlow

    /**
     * Read when asked, so it is the controller's route at that moment, which is blank before
     * activation.
     */
    override val startRoute: String
        get() = controller.routeStateFlow.value

    /**
     * Left empty because the route changes only through the controller's flow.
     */
    override fun setCurrentRoute(value: String?) {
    }

    /**
     * Each call builds a new page around the feature's shared controller; a route not handled here
     * gives null.
     */
    override fun createPage(route: String): ZmAbsComposePage? {
        val features = MeetingComponent.container.featureContainer
        return when (route) {
            BLANK_ROUTE -> ZmBlankPage(MeetingComponent.container.layoutContainer.blankPageController, host, this)
            SPEAKER_ROUTE -> ZmSpeakerPage(features.speakerContainer.speakerPageCtrl, host, this)
            GALLERY_ROUTE -> ZmGalleryPage(features.galleryContainer.pageController, host, this)
            SHARE_VIEWER_ROUTE -> ZmShareViewerPage(features.shareViewerContainer.shareViewerPageCtrl, host, this)
            else -> null
        }
    }

    override fun removePage(route: String) {
    }

    /**
     * The controller sets its route from these same constants, so changing a value here changes
     * both sides.
     */
    companion object {
        const val BLANK_ROUTE = "phone_scene_blank"
        const val SPEAKER_ROUTE = "phone_scene_speaker"
        const val GALLERY_ROUTE = "phone_scene_gallery"
        const val SHARE_VIEWER_ROUTE = "phone_scene_share_viewer"
    }
}
