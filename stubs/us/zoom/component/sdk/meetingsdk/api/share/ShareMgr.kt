/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ShareMgr calls.
 */
package us.zoom.component.sdk.meetingsdk.api.share

interface ShareMgr
