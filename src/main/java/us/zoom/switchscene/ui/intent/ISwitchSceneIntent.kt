package us.zoom.switchscene.ui.intent

/** What the meeting screen's scene switcher (SwitchSceneViewModel.dispatchIntent) is asked to do. */
sealed interface ISwitchSceneIntent
