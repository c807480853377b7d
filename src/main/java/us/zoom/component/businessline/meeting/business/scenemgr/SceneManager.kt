package us.zoom.component.businessline.meeting.business.scenemgr

import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingScene
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.core.helper.Logger2

/**
 * Keeps the meeting's current scene (none until one is set) and tells the layout when it changes:
 * a SHOW feature-display event per scene, the events the tablet root page maps to its routes
 * (Update: speaker, Hide: gallery, Reset: share viewer). The default scene is the speaker.
 */
class SceneManager(
    private val eventBus: MeetingEventBus,
    private val scope: CoroutineScope
) {
    companion object {
        private const val TAG = "SceneManager"
    }

    private var scene: IZmMeetingScene = IZmMeetingScene.None

    fun currentScene(): IZmMeetingScene = scene

    fun getCurrentScene(): IZmMeetingScene = scene

    /** [guide] is true where the user picked the scene from the layout menu. */
    fun setScene(scene: IZmMeetingScene, guide: Boolean = false) {
        Logger2.info(TAG, "setScene $scene guide=$guide")
        if (scene == this.scene) {
            return
        }
        this.scene = scene
        val action = ZmFeatureDisplayEvent.Action.SHOW
        val event = when (scene) {
            IZmMeetingScene.Speaker -> ZmFeatureDisplayEvent.UpdateFeatureEvent(action)
            IZmMeetingScene.Gallery -> ZmFeatureDisplayEvent.HideFeatureEvent(action)
            IZmMeetingScene.ShareViewer -> ZmFeatureDisplayEvent.ResetFeatureEvent(action)
            IZmMeetingScene.None -> return
        }
        eventBus.emitFeatureDisplayEventInScope(scope, event)
    }

    fun switchToScene(scene: IZmMeetingScene) = setScene(scene)

    fun switchToDefaultScene() = setScene(IZmMeetingScene.Speaker)
}
