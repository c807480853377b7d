/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's AttendeeComponentApi calls.
 */
package us.zoom.component.sdk.meetingsdk.api.webinar

interface AttendeeComponentApi
