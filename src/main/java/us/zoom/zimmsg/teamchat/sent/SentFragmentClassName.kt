/*
 * Ignores its argument and always returns MMRecentSentMessagesFragment's class name.
 */
package us.zoom.zimmsg.teamchat.sent

internal object SentFragmentClassName : (Any?) -> String {
	override fun invoke(p1: Any?): String {
		return MMRecentSentMessagesFragment::class.java.name
	}
}
