package us.zoom.component.features.joinflow.avpreview.api

/**
 * The meeting's audio and video presets before joining, as one join flow page (waiting room,
 * call in, call out) hands them to the audio/video preview.
 */
interface AvPreviewDataSource {
    /**
     * The chosen audio: 1 none, 2 VoIP, 3 phone.
     */
    fun userConfirmAudioType(audioChoice: Int)
    fun getShowInThumbnail(): Boolean
    fun userJoinVoip(): Boolean
    fun userPresetAudioStatus(audioOn: Boolean): Boolean
    fun userPresetVideoStatus(videoOn: Boolean): Boolean
    fun getCanJoinVoIP(): Boolean

    /**
     * A page that doesn't say offers no join menu (join audio, background, camera switch).
     */
    fun isJoinEnabled(): Boolean = false

    fun isShowUserAvatar(): Boolean = false
}
