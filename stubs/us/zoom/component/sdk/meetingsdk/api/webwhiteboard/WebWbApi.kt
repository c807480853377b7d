/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's WebWbApi calls.
 */
package us.zoom.component.sdk.meetingsdk.api.webwhiteboard

interface WebWbApi
