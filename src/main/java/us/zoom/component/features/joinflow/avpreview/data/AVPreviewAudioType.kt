/*
 * Enumerates three audio choices for the AV preview, one of which means no audio.
 */
package us.zoom.component.features.joinflow.avpreview.data

enum class AVPreviewAudioType {
    AUDIO_VOIP,
    AUDIO_PHONE,
    AUDIO_NONE,
}
