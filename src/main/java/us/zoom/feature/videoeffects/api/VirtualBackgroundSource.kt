package us.zoom.feature.videoeffects.api

/** The meeting's virtual backgrounds. */
interface VirtualBackgroundSource {
    /** Whether this device and meeting offer virtual backgrounds. */
    fun isSupported(): Boolean
}
