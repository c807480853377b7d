package us.zoom.switchscene.ui.data

/**
 * A scene shown inside one of the principal scenes.
 */
interface InsideScene
