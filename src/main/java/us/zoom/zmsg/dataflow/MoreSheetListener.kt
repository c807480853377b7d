package us.zoom.zmsg.dataflow

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import us.zoom.bridge.core.ServiceLocator
import us.zoom.module.api.chat.IIMJumpService
import us.zoom.zmsg.util.collectInViewScope
import us.zoom.zmsg.util.resolveFragmentManager

/**
 * Carries out a chat view model's reactions on its screen while the screen's view lives: a
 * reaction waits for the screen to be resumed unless it was posted to run in background.
 */
object MoreSheetListener {

    fun observeReactions(fragment: Fragment, reactions: Flow<ChatAlert>) {
        fragment.collectInViewScope(reactions) { react(fragment, it) }
    }

    private fun react(fragment: Fragment, reaction: ChatAlert) {
        when (reaction) {
            is ChatAlert.ShowToast -> Toast.makeText(fragment.requireContext(), reaction.message, reaction.duration).show()
            is ChatAlert.ShowDialog -> fragment.resolveFragmentManager()?.let { reaction.dialog.show(it, reaction.tag) }
            is ChatAlert.DismissDialog ->
                (fragment.resolveFragmentManager()?.findFragmentByTag(reaction.tag) as? DialogFragment)?.dismissAllowingStateLoss()
            is ChatAlert.Jump -> jump(fragment, reaction)
        }
    }

    /**
     * Opens the chat page through the chat module's jump service; the jump service opens nothing yet
     * for a chat: the chat page is absent (NavigationLimits.showChat).
     */
    private fun jump(fragment: Fragment, jump: ChatAlert.Jump) {
        val service = ServiceLocator.getService(IIMJumpService::class.java) ?: return
        when (jump.action) {
            CommJumpAction.GroupChat -> service.jumpToGroupChat(fragment, jump.id)
            CommJumpAction.OneToOneChat -> service.jumpToOneToOneChat(fragment, jump.id)
            // the view models post no other jump
            else -> {}
        }
    }
}
