package us.zoom.component.sdk.meetingsdk.api.share

/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ASShareMgr calls.
 */
interface ASShareMgr
