/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ASSharePortMgr calls.
 */
package us.zoom.component.sdk.meetingsdk.api.share

interface ASSharePortMgr
