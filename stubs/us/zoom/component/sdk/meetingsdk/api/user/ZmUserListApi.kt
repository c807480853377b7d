/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's user list calls.
 */
package us.zoom.component.sdk.meetingsdk.api.user

interface ZmUserListApi
