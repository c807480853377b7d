/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's CustomAvatarDataApi calls.
 */
package us.zoom.component.sdk.meetingsdk.api.videoeffects

interface CustomAvatarDataApi
