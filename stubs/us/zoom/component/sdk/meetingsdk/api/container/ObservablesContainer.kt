/**
 * Stand-in for the meeting engine's API (no engine runs here): the sinks that the app observes.
 */
package us.zoom.component.sdk.meetingsdk.api.container

interface ObservablesContainer
