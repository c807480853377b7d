/*
 * Function object that ignores its argument and returns CLDMsFragment's class name.
 */
package us.zoom.zimmsg.teamchat.chatlist.dm

internal object CLDMsFragmentClassName : (Any?) -> String {
    override fun invoke(whatever: Any?): String {
        return CLDMsFragment::class.java.name
    }

}
