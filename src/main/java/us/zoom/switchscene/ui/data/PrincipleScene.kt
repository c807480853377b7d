package us.zoom.switchscene.ui.data

/**
 * The meeting screen's principal scenes: the main (speaker/share) scene and the gallery.
 */
enum class PrincipleScene {
    MainScene,
    GalleryViewScene
}
