package us.zoom.switchscene.viewmodel

import androidx.lifecycle.ViewModel
import us.zoom.switchscene.ui.data.InsideScene
import us.zoom.switchscene.ui.data.MainInsideScene
import us.zoom.switchscene.ui.data.PrincipleScene

/**
 * The meeting screen's scene switcher, one per activity (SwitchSceneHelper): the scene it shows,
 * the main scene's speaker scene. Nothing in the build switches scenes yet: the share presenter's
 * lifecycle delegate and the annotation api, which ask for switches, are not in it.
 */
class SwitchSceneViewModel : ViewModel() {
    private val principleScene = PrincipleScene.MainScene
    private val insideScene: InsideScene = MainInsideScene.SpeakerScene

    fun isInScene(principleScene: PrincipleScene, insideScene: InsideScene): Boolean =
        this.principleScene == principleScene && this.insideScene == insideScene
}
