/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's buddy calls.
 */
package us.zoom.component.sdk.meetingsdk.api.buddy

interface BuddyNative
