package com.belrozo.videobox.conference.model.data

/**
 * How the meeting screen shows the conference: normally, or in silent view (the attendee waits
 * without the meeting's UI, and the AI Companion dialogs close).
 */
enum class ZmConfViewMode {
    NORMAL_VIEW,
    SILENT_VIEW
}
