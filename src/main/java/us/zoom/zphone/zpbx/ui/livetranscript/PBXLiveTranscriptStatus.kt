/*
 * States the live transcript can be in.
 */
package us.zoom.zphone.zpbx.ui.livetranscript

enum class PBXLiveTranscriptStatus {
    SUCCESS,
    PREPARING,
    SWITCHING,
    FAILED
}
