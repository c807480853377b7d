package us.zoom.feature.videoeffects.api

/** Records what the user does on the video-effects pages. */
interface VideoEffectsTrackSource {
    fun trackClickAvatarTab()
}
