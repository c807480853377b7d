package us.zoom.switchscene.ui.data

/**
 * The scenes inside PrincipleScene.GalleryViewScene.
 */
enum class GalleryInsideScene : InsideScene {
    NormalScene
}
