package us.zoom.switchscene.ui.data

/**
 * The scenes inside PrincipleScene.MainScene.
 */
enum class MainInsideScene : InsideScene {
    SpeakerScene,
    ShareViewerScene,
    SharePresentScene,
    WhiteboardScene
}
