package us.zoom.component.sdk.meetingsdk.api.webinar

/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's AttendeeComponentApi calls.
 */
interface AttendeeComponentApi
