/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's AudioSession calls.
 */
package us.zoom.component.sdk.meetingsdk.api.audio

interface AudioSession
