package us.zoom.feature.videoeffects.api

/**
 * Where the video-effects pages register for the meeting's video-effects events.
 */
interface VideoEffectsCallbackSource {
    fun registerVECallback(callback: VideoEffectsCallback)

    fun unregisterVECallback(callback: VideoEffectsCallback)
}
