/*
 * Ignores its argument and returns IMExternalFragment's fully qualified class name.
 */
package us.zoom.zimmsg.teamchat.external

internal object ExternalFragmentClassName : (@ParameterName(name = "it") Any?) -> String {
  override fun invoke(it: Any?): String = IMExternalFragment::class.java.name
}
