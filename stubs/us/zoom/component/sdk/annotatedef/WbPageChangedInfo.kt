/**
 * Stand-in for the meeting engine's annotation definitions (no engine runs here): the whiteboard page
 * change that the annotation engine reports. The type alone: no caller reads a member.
 */
package us.zoom.component.sdk.annotatedef

class WbPageChangedInfo
