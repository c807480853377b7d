/*
 * Navigation events for the live transcript screen; FINISH is the only one.
 */
package us.zoom.zphone.zpbx.ui.livetranscript

enum class PBXLiveTranscriptNavigationEvent {
    FINISH
}
