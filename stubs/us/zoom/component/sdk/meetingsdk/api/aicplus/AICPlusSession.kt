/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's AICPlusSession calls.
 */
package us.zoom.component.sdk.meetingsdk.api.aicplus

interface AICPlusSession
