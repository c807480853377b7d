/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's NVFNative calls.
 */
package us.zoom.component.sdk.meetingsdk.api.nvf

interface NVFNative
