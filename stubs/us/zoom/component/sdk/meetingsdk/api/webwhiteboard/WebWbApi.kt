package us.zoom.component.sdk.meetingsdk.api.webwhiteboard

/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's WebWbApi calls.
 */
interface WebWbApi
