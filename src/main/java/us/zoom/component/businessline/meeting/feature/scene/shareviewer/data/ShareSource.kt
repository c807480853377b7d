package us.zoom.component.businessline.meeting.feature.scene.shareviewer.data

/**
 * A shared source as the share chooser's label and menu show it: its kind (a Zoom Docs document, a
 * screen, a whiteboard) and the sharer's name.
 */
sealed class ShareSource(private val name: String) {
    fun name(): String = name

    class ZoomDocs(name: String) : ShareSource(name)

    class Screen(name: String) : ShareSource(name)

    class WhiteBoard(name: String) : ShareSource(name)
}
