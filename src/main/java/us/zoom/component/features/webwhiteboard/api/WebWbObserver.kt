package us.zoom.component.features.webwhiteboard.api

/**
 * Told by the meeting about the web whiteboard: its state changed (with its id and the user), a file
 * was exported, the cloud whiteboard is to show or hide, or a share of the whiteboard was tried.
 */
interface WebWbObserver {
    fun onWebWBStateChanged(state: Int, id: String, userId: Long)

    fun onExportFile(fileName: String, data: ByteArray)

    fun showCloudWhiteboardUI(show: Boolean)

    fun onTrySharePTWhiteboard()
}
