package us.zoom.switchscene.ui.intent

import us.zoom.switchscene.data.RefreshSceneReason

/** Check the shown scene again after what the reason names. */
class RefreshSceneIntent(val reason: RefreshSceneReason) : ISwitchSceneIntent
