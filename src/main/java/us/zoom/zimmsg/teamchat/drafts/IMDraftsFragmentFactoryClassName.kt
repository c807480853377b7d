package us.zoom.zimmsg.teamchat.drafts

/**
 * Ignores its argument and always returns the IMDraftsFragment class name.
 */
private object IMDraftsFragmentFactoryClassName : (Any) -> String {
    override fun invoke(arg: Any): String {
        return IMDraftsFragment::class.java.name
    }
}
