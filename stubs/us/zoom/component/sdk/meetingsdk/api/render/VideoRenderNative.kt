/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's VideoRenderNative calls.
 */
package us.zoom.component.sdk.meetingsdk.api.render

interface VideoRenderNative
