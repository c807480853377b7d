package us.zoom.switchscene.ui.intent

import us.zoom.switchscene.data.ExtralState

/** A state beside the scene (ExtralState) turned on or off. */
class ExtralStateChangedIntent(val state: ExtralState, val isOn: Boolean) : ISwitchSceneIntent
