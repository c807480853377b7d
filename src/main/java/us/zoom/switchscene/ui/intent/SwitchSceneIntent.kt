package us.zoom.switchscene.ui.intent

import us.zoom.switchscene.data.SwitchSceneReason
import us.zoom.switchscene.ui.data.InsideScene
import us.zoom.switchscene.ui.data.PrincipleScene

/** Show the given inside scene of the given principal scene. */
class SwitchSceneIntent(
    val principleScene: PrincipleScene,
    val insideScene: InsideScene,
    val reason: SwitchSceneReason,
) : ISwitchSceneIntent
