/*
 * Ignores its argument and returns the fully qualified class name of MMFoldersFragment.
 */
package us.zoom.zimmsg.teamchat.folders

import us.zoom.zimmsg.folderv2.MMFoldersFragment

internal object FoldersFragmentClassName : (@ParameterName(name = "it") Any?) -> String {
  override fun invoke(it: Any?): String = MMFoldersFragment::class.java.name
}
