package us.zoom.zimmsg.teamchat.chatlist.all

/**
 * Resolves the class name of [CLAllFragment], ignoring its argument.
 */
object CLAllFragmentFactoryClassName : (Any?) -> String {
    /**
     * Returns the same name for every argument, including null.
     */
    override fun invoke(arg: Any?): String = CLAllFragment::class.java.name
}
