package us.zoom.feature.videoeffects.api

/** The meeting's video filters. */
interface VideoFilterSource {
    /** Whether this device and meeting offer video filters. */
    fun isSupported(): Boolean
}
