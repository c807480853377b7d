package us.zoom.clinical.notes.web.js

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
    }
}
