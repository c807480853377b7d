package us.zoom.component.features.joinflow.videopreview.data

/**
 * What the video preview page shows: the meeting's topic, the name to join with and whether it is
 * asked for, the join button, the preview settings, the terms and privacy text and the page it
 * opens (none while the link is empty), the progress (the leave confirmation shows meanwhile), and
 * the sign-in button (while no one is signed in).
 */
data class VideoPreviewUiConfig(
    val meetingTopic: String = "",
    val screenName: String = "",
    val needPromptInputScreenName: Boolean = false,
    val isScreenNameInputVisible: Boolean = false,
    val joinButtonText: String = "",
    val isVideoPreviewEnabled: Boolean = false,
    val isAlwaysShowPreview: Boolean = false,
    val termsAndPrivacyText: String = "",
    val webViewLinkUrl: String = "",
    val webViewTitle: String = "",
    val isProgressVisible: Boolean = false,
    val showSignInButton: Boolean = false,
)
