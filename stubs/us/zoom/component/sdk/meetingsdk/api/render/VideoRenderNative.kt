package us.zoom.component.sdk.meetingsdk.api.render

/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's VideoRenderNative calls.
 */
interface VideoRenderNative
