package us.zoom.component.sdk.meetingsdk.api.buddy

/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's buddy calls.
 */
interface BuddyNative
