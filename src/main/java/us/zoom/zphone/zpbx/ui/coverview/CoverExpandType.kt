/*
 * Two kinds of content a voicemail cover can expand to show.
 */
package us.zoom.zphone.zpbx.ui.coverview

enum class CoverExpandType {
    TYPE_SUMMARY,
    TYPE_TRANSCRIPTION,
}
