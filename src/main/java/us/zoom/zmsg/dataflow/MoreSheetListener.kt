package us.zoom.zmsg.dataflow

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import us.zoom.zmsg.util.collectInViewScope

/**
 * Carries out a chat view model's reactions on its screen while the screen's view lives: a
 * reaction waits for the screen to be resumed unless it was posted to run in background.
 */
object MoreSheetListener {

    fun observeReactions(fragment: Fragment, reactions: Flow<ChatAlert>) {
        fragment.collectInViewScope(reactions) { react(fragment, it) }
    }

    private fun react(fragment: Fragment, reaction: ChatAlert) {
        val manager = fragment.childFragmentManager
        when (reaction) {
            is ChatAlert.ShowToast -> Toast.makeText(fragment.requireContext(), reaction.message, reaction.duration).show()
            is ChatAlert.ShowDialog -> reaction.dialog.show(manager, reaction.tag)
            is ChatAlert.DismissDialog -> (manager.findFragmentByTag(reaction.tag) as? DialogFragment)?.dismissAllowingStateLoss()
            // The chat pages a jump opens (the chat, the contact's chat) are absent from the first
            // commit, so a jump opens nothing yet.
            is ChatAlert.Jump -> {}
        }
    }
}
