package us.zoom.zimmsg.teamchat.drafts

import us.zoom.zimmsg.teamchat.sent.MMRecentSentMessagesFragment

/**
 * Ignores its argument and always returns the MMRecentSentMessagesFragment class name.
 */
private object IMDraftsFragmentFactoryClassName : (Any) -> String {
    override fun invoke(arg: Any): String {
        return MMRecentSentMessagesFragment::class.java.name
    }
}
