/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's VideoInfoProvider calls.
 */
package us.zoom.component.sdk.meetingsdk.api.video

interface VideoInfoProvider
