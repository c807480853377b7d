/**
 * Stand-in for the meeting engine's API (no engine runs here): the AI Companion's control, which
 * applies a host's or an attendee's choice on AI Companion features to a meeting. With no engine
 * the choice reaches no meeting; the last one is kept so a test can read what was asked.
 */
package us.zoom.component.sdk.meetingsdk.api.aicplus

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface AicApi {
    fun getControl(): AicControl

    interface AicControl {
        fun applyAsHost(conf: ConfInstInfo, options: Int, enable: Boolean)

        fun applyAsAttendee(conf: ConfInstInfo, options: Int, enable: Boolean)
    }

    /** No engine: the last choice applied ("host" or "attendee", options, enable). */
    object NoEngine : AicApi, AicControl {
        var lastApplied: Triple<String, Int, Boolean>? = null

        override fun getControl(): AicControl = this

        override fun applyAsHost(conf: ConfInstInfo, options: Int, enable: Boolean) {
            lastApplied = Triple("host", options, enable)
        }

        override fun applyAsAttendee(conf: ConfInstInfo, options: Int, enable: Boolean) {
            lastApplied = Triple("attendee", options, enable)
        }
    }
}
