package us.zoom.component.features.joinflow.videopreview.data

/**
 * The virtual background download panel: shown or not, the download's status and its text.
 */
data class VBDownloadUIState(
    val isPanelVisible: Boolean = false,
    var downloadStatus: Int = 0,
    var downloadDesc: String = "",
)
