package us.zoom.component.sdk.meetingsdk.api.annotate

/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's AnnotateSession calls.
 */
interface AnnotateSession
