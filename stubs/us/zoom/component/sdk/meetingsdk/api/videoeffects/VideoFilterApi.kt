/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's VideoFilterApi calls.
 */
package us.zoom.component.sdk.meetingsdk.api.videoeffects

interface VideoFilterApi {
    /** Whether this device and meeting offer the effect. */
    fun isSupported(): Boolean
}
