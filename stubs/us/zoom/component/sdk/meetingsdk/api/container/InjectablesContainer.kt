/**
 * Stand-in for the meeting engine's API (no engine runs here): the sinks that take the app's implementations.
 */
package us.zoom.component.sdk.meetingsdk.api.container

interface InjectablesContainer
