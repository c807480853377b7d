// Stand-in for the chat engine's switch between the team chat screen and the plain chat list (the
// account's setting, read by the native engine, which is not part of this build): with no engine and
// no account, the team chat UI is off and the chat list shows.
package us.zoom.zimmsg.utils

object TeamChatUtils {

    @JvmStatic
    fun isTeamChatUiEnabled(): Boolean = false
}
