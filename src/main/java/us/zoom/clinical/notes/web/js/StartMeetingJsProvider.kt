package us.zoom.clinical.notes.web.js

import us.zoom.hybrid.safeweb.data.SafeWebData

/**
 * The script that tells the float page a meeting starts. Nothing in the app tells or sets that
 * script, so there is none and the float web view sends nothing (it still refreshes its headers).
 */
class StartMeetingJsProvider private constructor() {

    val startMeetingJs: String? = null

    companion object {
        private val instance = StartMeetingJsProvider()

        @JvmStatic
        fun getInstance(): StartMeetingJsProvider = instance

        /** The script that hands the float page the meeting link the clinical notes page sent. */
        @JvmStatic
        fun build(url: String): SafeWebData = ClinicalNotesJsBuilder.build("startMeeting", "url" to url)
    }
}
