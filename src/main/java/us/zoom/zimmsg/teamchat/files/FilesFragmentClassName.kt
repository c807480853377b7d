/*
 * Ignores its argument and returns the fully qualified class name of MMContentFragment.
 */
package us.zoom.zimmsg.teamchat.files

import us.zoom.zimmsg.filecontentv2.MMContentFragment

internal object FilesFragmentClassName : (@ParameterName(name = "it") Any?) -> String {
  override fun invoke(it: Any?): String = MMContentFragment::class.java.name
}
