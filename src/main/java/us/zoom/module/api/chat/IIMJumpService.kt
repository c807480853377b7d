/*
 * Declares the chat module's screens that other modules open from a fragment they pass in. A call
 * names what to open by a session id, a Bundle of arguments, a shared space's id and name, or a
 * request code.
 */
package us.zoom.module.api.chat

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * Opens the chat module's screens for other modules.
 */
interface IIMJumpService : IBaseService {
    fun jumpToCreateChannel(fragment: Fragment)

    fun jumpToCreateFolder(fragment: Fragment)

    fun jumpToDraft(fragment: Fragment, startScheduleTab: Boolean)

    /**
     * sessionId is nullable here and in the session methods below, so callers may pass none; the
     * implementation decides what opens then.
     */
    fun jumpToGroupChat(fragment: Fragment, sessionId: String?)

    fun jumpToOneToOneChat(fragment: Fragment, sessionId: String?)

    fun jumpToSessionById(fragment: Fragment, sessionId: String?)

    fun jumpToSessionMembers(fragment: Fragment, sessionId: String?)

    fun jumpToSelectCustomGroup(fragment: Fragment, sessionId: String?)

    fun jumpToInviteNewContact(fragment: Fragment, args: Bundle)

    fun jumpToJoinChannel(fragment: Fragment)

    fun jumpToJoinConsentRequest(fragment: Fragment, args: Bundle)

    fun jumpToSearch(fragment: Fragment)

    /**
     * args is typed Any?, so its expected type is set by the implementation and not checked here.
     */
    fun jumpToSelectContacts(fragment: Fragment, args: Any?, resultData: Bundle?, requestCode: Int)

    fun jumpToSelectRecentSessions(fragment: Fragment, args: Any)

    fun jumpToSharedSpaceChannels(fragment: Fragment, sharedSpaceId: String, sharedSpaceName: String)
}
