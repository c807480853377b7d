package us.zoom.component.features.joinflow.waitingroom.data

/**
 * The host's waiting room branding: its layout, texts, pictures and video, and the video's download
 * progress (0..1) and mute.
 */
data class WaitingRoomBrandInfo(
    val layoutType: WaitingRoomLayoutType = WaitingRoomLayoutType.DEFAULT,
    val title: String = "",
    val description: String = "",
    val imagePath: String = "",
    val logoPath: String = "",
    val videoPath: String = "",
    val videoDownloadStatus: Int = 0,
    val downloadProgress: Float = 0f,
    val isVideoMuted: Boolean = false,
)
