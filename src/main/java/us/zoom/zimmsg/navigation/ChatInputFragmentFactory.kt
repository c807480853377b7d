package us.zoom.zimmsg.navigation

import android.content.Intent
import android.os.Bundle
import us.zoom.zimmsg.fragment.IMChatInputFragment
import us.zoom.zmsg.fragment.MMChatInputFragment

/**
 * Makes the team chat's chat inputs.
 */
class ChatInputFragmentFactory {

    /**
     * The input of the chat [sessionId] (in its thread [threadId], if any), with the [intent]'s
     * extras and [args] as its arguments; none without a chat.
     */
    fun createChatInputFragment(intent: Intent?, sessionId: String?, threadId: String?, args: Bundle?): MMChatInputFragment? {
        if (sessionId.isNullOrEmpty()) {
            return null
        }
        val arguments = Bundle()
        args?.let { arguments.putAll(it) }
        intent?.extras?.let { arguments.putAll(it) }
        arguments.putString(MMChatInputFragment.ARG_SESSION_ID, sessionId)
        arguments.putString(MMChatInputFragment.ARG_THREAD_ID, threadId)
        return IMChatInputFragment().also { it.arguments = arguments }
    }
}
