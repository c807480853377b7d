/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's UI calls.
 */
package us.zoom.component.sdk.meetingsdk.api.uiManagement

interface UI
