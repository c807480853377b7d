/*
 * Ignores its argument and always returns IMSharedSpacesFragment's fully qualified class name.
 */
package us.zoom.zimmsg.teamchat.sharedspaces

import us.zoom.zimmsg.sharedspaces.IMSharedSpacesFragment

internal object SharedSpaceClassName : (Any?) -> String {
	override fun invoke(p1: Any?): String = IMSharedSpacesFragment::class.java.name
}
