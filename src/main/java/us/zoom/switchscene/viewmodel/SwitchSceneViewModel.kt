package us.zoom.switchscene.viewmodel

import androidx.lifecycle.ViewModel
import us.zoom.core.helper.Logger2
import us.zoom.switchscene.data.RefreshSceneReason
import us.zoom.switchscene.ui.data.InsideScene
import us.zoom.switchscene.ui.data.MainInsideScene
import us.zoom.switchscene.ui.data.PrincipleScene
import us.zoom.switchscene.ui.intent.ExtralStateChangedIntent
import us.zoom.switchscene.ui.intent.ISwitchSceneIntent
import us.zoom.switchscene.ui.intent.RefreshSceneIntent
import us.zoom.switchscene.ui.intent.SwitchSceneIntent

/**
 * The meeting screen's scene switcher, one per activity (SwitchSceneHelper): the principal scene
 * and the scene inside it that are shown, the main scene's speaker scene until a switch.
 */
class SwitchSceneViewModel : ViewModel() {
    private var principleScene = PrincipleScene.MainScene
    private var insideScene: InsideScene = MainInsideScene.SpeakerScene

    fun isInScene(principleScene: PrincipleScene, insideScene: InsideScene): Boolean =
        this.principleScene == principleScene && this.insideScene == insideScene

    /**
     * A switch shows its scene. When the share presenter's view closes, its scene is left for the
     * main scene's speaker scene. An extra state is not kept: the scene fragments that read it are
     * not in the build.
     */
    fun dispatchIntent(intent: ISwitchSceneIntent) {
        Logger2.info(TAG, "[dispatchIntent] $intent")
        when (intent) {
            is SwitchSceneIntent -> showScene(intent.principleScene, intent.insideScene)
            is RefreshSceneIntent -> if (intent.reason == RefreshSceneReason.OnShareViewClosed &&
                isInScene(PrincipleScene.MainScene, MainInsideScene.SharePresentScene)
            ) {
                showScene(PrincipleScene.MainScene, MainInsideScene.SpeakerScene)
            }
            is ExtralStateChangedIntent -> Unit
        }
    }

    private fun showScene(principleScene: PrincipleScene, insideScene: InsideScene) {
        this.principleScene = principleScene
        this.insideScene = insideScene
    }

    companion object {
        private const val TAG = "SwitchSceneViewModel"
    }
}
