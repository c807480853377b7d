package us.zoom.component.features.joinflow.avpreview.ui

/**
 * What the audio/video preview asks its page to do with the activity.
 */
sealed class AvPreviewUiEvent {
    data class RequestCameraPermission(val requestCode: Int) : AvPreviewUiEvent()
    object LaunchVideoEffect : AvPreviewUiEvent()
}
