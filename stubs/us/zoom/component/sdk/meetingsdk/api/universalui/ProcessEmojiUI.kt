/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ProcessEmojiUI calls.
 */
package us.zoom.component.sdk.meetingsdk.api.universalui

interface ProcessEmojiUI
