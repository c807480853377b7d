/*
 * UI dialog events for the live transcript screen.
 */
package us.zoom.zphone.zpbx.ui.livetranscript

enum class PBXLiveTranscriptDialogEvent {
    TRY_AGAIN,
    SWITCH_LANGUAGE_FAILED,
    MISS_MATCH
}
