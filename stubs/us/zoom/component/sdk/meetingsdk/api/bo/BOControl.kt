/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's BOControl calls.
 */
package us.zoom.component.sdk.meetingsdk.api.bo

interface BOControl
