/*
 * Maps any argument to the CLStarredFragment class name, ignoring the argument.
 */
package us.zoom.zimmsg.teamchat.chatlist.starred

private object CLStarrredFragmentFactoryClassName : (Any) -> String {
    override fun invoke(arg: Any): String {
        return CLStarredFragment::class.java.name
    }
}
