/*
 * Keeps the phone scene page's route in a state flow that the page reads. The route starts blank
 * and is set from the scene manager's current scene when the controller activates. After that, it
 * changes on each SHOW feature display event of the three mapped types.
 */
package us.zoom.component.businessline.meeting.layout.phone.controller.scene

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingScene
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.layout.phone.page.scene.ZmMeetingScenePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The phone root page's scene page's controller (`meetingScenePageController`): the scene page's
 * route follows the meeting's scene, the scene manager's current one when the page starts and
 * each scene the manager shows later (its SHOW events, as the tablet root page reads them).
 */
class MeetingScenePageController(
    sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    /**
     * Blank until onActivate runs, so a page that reads the route before then starts on the blank
     * page.
     */
    private val route = MutableStateFlow(ZmMeetingScenePage.BLANK_ROUTE)
    val routeStateFlow: StateFlow<String> = route

    override val context: Context
        get() = appCtx

    /**
     * The when has no else branch, so a new scene value needs its route added here; None maps to
     * the blank page.
     */
    private fun routeForScene(scene: IZmMeetingScene) = when (scene) {
        IZmMeetingScene.None -> ZmMeetingScenePage.BLANK_ROUTE
        IZmMeetingScene.Speaker -> ZmMeetingScenePage.SPEAKER_ROUTE
        IZmMeetingScene.Gallery -> ZmMeetingScenePage.GALLERY_ROUTE
        IZmMeetingScene.ShareViewer -> ZmMeetingScenePage.SHARE_VIEWER_ROUTE
    }

    override fun onActivate() {
        super.onActivate()
        // Collecting starts in clearedScope before the current scene is read below; an event with
        // any other action or of any other type leaves the route unchanged.
        eventBus.collectFeatureDisplayEvents(clearedScope) {
            if (it.action != ZmFeatureDisplayEvent.Action.SHOW) return@collectFeatureDisplayEvents
            route.value = when (it) {
                is ZmFeatureDisplayEvent.UpdateFeatureEvent -> ZmMeetingScenePage.SPEAKER_ROUTE
                is ZmFeatureDisplayEvent.HideFeatureEvent -> ZmMeetingScenePage.GALLERY_ROUTE
                is ZmFeatureDisplayEvent.ResetFeatureEvent -> ZmMeetingScenePage.SHARE_VIEWER_ROUTE
                else -> return@collectFeatureDisplayEvents
            }
        }
        // Sets the route from the scene at activation, so Gallery gives the gallery route; a later
        // SHOW event replaces it.
        route.value = routeForScene(MeetingComponent.container.bizCenter.sceneManager.getCurrentScene())
    }
}
