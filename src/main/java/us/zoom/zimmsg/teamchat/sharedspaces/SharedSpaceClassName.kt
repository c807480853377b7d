package us.zoom.zimmsg.teamchat.sharedspaces

/**
 * Maps any input to the shared-space fragment class name. The argument is ignored.
 */
internal object SharedSpaceClassName : (Any?) -> String {
	override fun invoke(p1: Any?): String = IMShareSpaceFragment::class.java.name
}
