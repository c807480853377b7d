/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's AnnotateSession calls.
 */
package us.zoom.component.sdk.meetingsdk.api.annotate

interface AnnotateSession
