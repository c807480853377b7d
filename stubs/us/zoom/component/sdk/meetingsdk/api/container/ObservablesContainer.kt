package us.zoom.component.sdk.meetingsdk.api.container

/**
 * Stand-in for the meeting engine's API (no engine runs here): the sinks that the app observes.
 */
interface ObservablesContainer
