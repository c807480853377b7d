package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * Makes the "Meeting chats" tab's page, [CLMeetingChatFragment], for the team chat pager (IMPageDef).
 */
class CLMeetingChatFragmentFactory : IFragmentConstructor {

    /**
     * Ignores className and args and always builds a new CLMeetingChatFragment.
     */
    override fun instantiateFragment(className: String?, args: Bundle?): Fragment {
        return CLMeetingChatFragment()
    }

    override val classNameFunction: (Any?) -> String
        get() = CLMeetingChatFragmentClassName

    override val name: String
        get() = "Meeting chats"
}
