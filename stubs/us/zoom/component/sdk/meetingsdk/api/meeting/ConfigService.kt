/**
 * Stand-in for the meeting engine's API (no engine runs here): the conference's settings that the
 * meeting lifecycle hands to the app when the meeting ends (the end message's config and option).
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

interface ConfigService {
    fun getEndMsgConfig(confInstInfo: ConfInstInfo): String?

    fun getEndMsgOption(confInstInfo: ConfInstInfo): Int

    /** No engine: no end message is configured. */
    object NoEngine : ConfigService {
        override fun getEndMsgConfig(confInstInfo: ConfInstInfo): String? = null

        override fun getEndMsgOption(confInstInfo: ConfInstInfo): Int = 0
    }
}
