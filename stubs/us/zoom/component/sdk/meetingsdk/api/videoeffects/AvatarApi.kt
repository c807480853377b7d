/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's AvatarApi calls.
 */
package us.zoom.component.sdk.meetingsdk.api.videoeffects

interface AvatarApi {
    /** Whether this device and meeting offer the effect. */
    fun isSupported(): Boolean

    /** Records that the user opened the avatars tab. */
    fun trackClickAvatarTab()
}
