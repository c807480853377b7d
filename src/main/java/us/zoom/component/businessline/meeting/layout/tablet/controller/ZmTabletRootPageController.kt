/*
 * Publishes the tablet root page route and a reaction state to the UI as StateFlows. On activation
 * it subscribes to feature display events, sets the route from the current meeting state and
 * scene, and fills the reaction state with default emoji data. After that, an update, hide or
 * reset feature event with a SHOW action replaces the route with the speaker, gallery or
 * share-viewer route. The route stays blank until activation.
 */
package us.zoom.component.businessline.meeting.layout.tablet.controller

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.api.LifecycleManager
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingScene
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.layout.common.data.ReactionState
import us.zoom.component.businessline.meeting.layout.tablet.page.ZmTabletRootPage
import us.zoom.component.businessline.meeting.utils.EmojiAnimationLookup
import us.zoom.component.businessline.meeting.utils.ReactionDefaults
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

class ZmTabletRootPageController(
    private val lifecycleMgr: LifecycleManager,
    private val sdk: MeetingSdk,
    private val sceneMgr: SceneManager,
    private val eventBus: MeetingEventBus,
    private val appCtx: Context,
) : ZmAbsComposePageController() {
    /**
     * Only written through setCurrentRoute and kept separate from routeState.
     */
    private var currentRoute: String? = null

    private val routeState: MutableStateFlow<String> = MutableStateFlow(ZmTabletRootPage.getBlankRoute())
    val routeStateFlow: StateFlow<String> = routeState
    private val sceneState: MutableStateFlow<ReactionState> = MutableStateFlow(ReactionState())
    val sceneStateFlow: StateFlow<ReactionState> = sceneState

    companion object {
        private const val TAG = "ZmTabletRootPageController"
    }

    override val context: Context
        get() = appCtx

    /**
     * The when has no else branch, so a new IZmMeetingScene value needs its own branch here.
     */
    private fun routeForScene(scene: IZmMeetingScene) =
        when (scene) {
            IZmMeetingScene.None -> ZmTabletRootPage.getBlankRoute()
            IZmMeetingScene.Speaker -> ZmTabletRootPage.getSpeakerRoute()
            IZmMeetingScene.Gallery -> ZmTabletRootPage.getGalleryRoute()
            IZmMeetingScene.ShareViewer -> ZmTabletRootPage.getShareViewerRoute()
        }

    private fun listenToFeatureDisplayEvents() {
        eventBus.collectFeatureDisplayEvents(clearedScope) {
            // The event type alone picks the page. For example, HideFeatureEvent selects the
            // gallery route, not a blank one.
            val route = when (it) {
                is ZmFeatureDisplayEvent.UpdateFeatureEvent -> ZmTabletRootPage.getSpeakerRoute()
                is ZmFeatureDisplayEvent.HideFeatureEvent -> ZmTabletRootPage.getGalleryRoute()
                is ZmFeatureDisplayEvent.ResetFeatureEvent -> ZmTabletRootPage.getShareViewerRoute()
                else -> return@collectFeatureDisplayEvents
            }
            // Only SHOW changes the route, and every other action leaves it as it is.
            when (it.action) {
                ZmFeatureDisplayEvent.Action.SHOW -> routeState.value = route
                else -> return@collectFeatureDisplayEvents
            }
        }
    }

    /**
     * Every call sets the same default frames and source, so this does not depend on meeting
     * state.
     */
    private fun updateSceneState() {
        sceneState.value = ReactionState(
            EmojiAnimationLookup.defaultEmoji.frames(),
            ReactionDefaults.defaultSet.source()
        )
    }

    private fun updateRouteFromMeetingState() {
        // The conference instance comes from the MeetingSdkHolder singleton rather than the
        // injected sdk.
        val confInstInfo: ConfInstInfo =
            MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        val meetingState = lifecycleMgr.getMeetingState(confInstInfo)
        // For example, a Ready meeting in the Gallery scene gets the gallery route, and any state
        // other than Ready gets the blank route whatever the scene.
        if (meetingState == IZmMeetingState.Ready) {
            routeState.value = routeForScene(sceneMgr.getCurrentScene())
        } else {
            routeState.value = ZmTabletRootPage.getBlankRoute()
        }
    }

    override fun onActivate() {
        super.onActivate()
        // The listener is registered before the meeting-state route is set, so the route from
        // updateRouteFromMeetingState is the one published when activation finishes unless an
        // event arrives later.
        listenToFeatureDisplayEvents()
        updateRouteFromMeetingState()
        updateSceneState()
    }

    /**
     * Accepts null, which clears the stored value.
     */
    fun setCurrentRoute(route: String?) {
        currentRoute = route
    }
}
