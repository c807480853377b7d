package us.zoom.component.sdk.meetingsdk.api.aicplus

/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's AICPlusSession calls.
 */
interface AICPlusSession
