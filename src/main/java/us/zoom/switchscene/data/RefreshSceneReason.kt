package us.zoom.switchscene.data

/** Why the current scene is checked again: the share presenter's view has closed. */
enum class RefreshSceneReason {
    OnShareViewClosed
}
