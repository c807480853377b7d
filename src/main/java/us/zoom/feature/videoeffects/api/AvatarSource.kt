package us.zoom.feature.videoeffects.api

/** The meeting's avatars. */
interface AvatarSource {
    /** Whether this device and meeting offer avatars. */
    fun isSupported(): Boolean
}
