/*
 * Drives a stack of secondary pages shown over the team chat, keeping the view model's
 * subpageDataStack in step with the parent fragment's child back stack. initContainer wires
 * view-model LiveData to the private handlers: contentFragmentLiveData starts a fresh stack,
 * subpageActionLiveData pushes, subpageLiveData pops, searchActionLiveData can clear everything,
 * and dropdownVisible asks the top page to scroll up. Each push or pop swaps a fragment in
 * secondaryPageContainer, and the first push or the last pop toggles between that container and
 * teamChatContainer. Stack changes are reported to onStackActionListener with the new stack size.
 */
package us.zoom.zimmsg.teamchat

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmImTeamChatBinding
import us.zoom.zimmsg.teamchat.pager.SubpageData
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.zmsg.dataflow.DataFlowOwner

class SecondaryPageController(
    val activity: ZMActivity,
    val parentFragment: Fragment,
    val binding: ZmImTeamChatBinding,
    private val chatViewModel: IMTeamChatViewModel,
    private val navigationViewModel: ZmNavigationViewModel,
) {

    companion object {
        private const val TAG = "SecondaryPageController"
    }

    enum class StackAction {
        PUSH, POP, CLEAR
    }

    /**
     * Receives the action taken and the number of subpages left after it, for example 0 after
     * CLEAR or after popping the only page.
     */
    interface OnStackActionListener {
        fun onStackAction(actionType: StackAction, stackElementNum: Int)
    }

    var onStackActionListener: OnStackActionListener? = null

    /**
     * Throws IllegalStateException when the view-model stack is empty. When fragmentData is null
     * the pop still goes ahead after logging.
     */
    private fun popSubpage(fragmentData: SubpageData?) {
        if (fragmentData == null) {
            Logger2.a(TAG, "[onBack] fragment data is null.")
        }
        val subpageDataStack = chatViewModel.subpageDataStack
        if (subpageDataStack.isNotEmpty()) {
            val topFragmentData = subpageDataStack.pop()
            var stackId = topFragmentData.position
            var stackName: String? = topFragmentData.name
            val fragmentManager = parentFragment.childFragmentManager
            // Overrides the popped entry's id and name with the newest back-stack entry, so with
            // entries of ids 3 and 4 stackId ends at 4. It keeps the subpage's own values only if
            // the back stack is empty.
            for (i in 0 until fragmentManager.backStackEntryCount) {
                val entry = fragmentManager.getBackStackEntryAt(i)
                stackId = entry.id // record the last fragment entry
                stackName = entry.name
            }
            var result = false
            // Fallback order: pop to the requested subpage's name, else to the recorded id, then
            // to the recorded name, and finally a plain pop of the top entry. Flag 0 keeps the
            // named or numbered entry itself.
            if (fragmentData != null) {
                result = fragmentManager.popBackStackImmediate(fragmentData.name, 0)
                Logger2.e(TAG, "[onBack] popBackStackImmediate result=$result")
            } else if (stackId > -1) {
                result = fragmentManager.popBackStackImmediate(stackId, 0)
                Logger2.e(TAG, "[onBack] popBackStackImmediate id[$stackId] result=$result")
            }
            if (!result) {
                result = fragmentManager.popBackStackImmediate(stackName, 0)
                Logger2.e(TAG, "[onBack] popBackStackImmediate name[$stackName] result=$result")
            }
            if (!result) {
                fragmentManager.popBackStackImmediate()
            }
            // The chat comes back only once no subpage data is left.
            if (subpageDataStack.isEmpty()) {
                setSecondaryPageVisible(false)
            }
            onStackActionListener?.onStackAction(StackAction.POP, subpageDataStack.size)
        } else {
            throw IllegalStateException("subpageDataStack is empty but expected to back.")
        }
    }

    /**
     * Nothing happens for null data, so no PUSH is reported.
     */
    @SuppressLint("SafeTransaction")
    private fun pushSubpage(fragmentData: SubpageData?) {
        if (fragmentData == null) {
            Logger2.a(TAG, "[onPushPageData] fragment data is null.")
            return
        }
        val subpageDataStack = chatViewModel.subpageDataStack
        // Only the first page of a stack switches the containers over.
        if (subpageDataStack.isEmpty()) {
            setSecondaryPageVisible(true)
        }
        // commit() on a transaction added to the back stack returns that entry's id, which
        // popSubpage later uses as stackId.
        fragmentData.position = parentFragment.childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.zm_slide_in_right,
                R.anim.zm_fade_out,
                R.anim.zm_fade_in,
                R.anim.zm_slide_out_right
            )
            .addToBackStack(fragmentData.name)
            .replace(binding.secondaryPageContainer.id, fragmentData.createFragment()!!, fragmentData.name)
            .setReorderingAllowed(true)
            .commit()

        // A separate copy carrying the committed id and the arguments goes on the stack.
        val data = fragmentData.copy()
        data.position = fragmentData.position
        data.arguments = fragmentData.arguments
        subpageDataStack.push(data)
        onStackActionListener?.onStackAction(StackAction.PUSH, subpageDataStack.size)
    }

    /**
     * Replaces any current stack with fragmentData as its only page.
     */
    @SuppressLint("SafeTransaction")
    private fun enterSecondaryPage(fragmentData: SubpageData?) {
        if (fragmentData == null) {
            Logger2.a(TAG, "[enterSecondaryPage] fragment data is null.")
            return
        }
        val subpageDataStack = chatViewModel.subpageDataStack
        if (subpageDataStack.isNotEmpty()) {
            // Popping from null with POP_BACK_STACK_INCLUSIVE removes every child back-stack
            // entry. With the stack emptied first, pushSubpage then counts as the first push and
            // shows the secondary container.
            subpageDataStack.clear()
            parentFragment.childFragmentManager
                .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        pushSubpage(fragmentData)
    }


    @SuppressLint("SafeTransaction")
    private fun backToMainPage(toMainPage: Boolean?) {
        // Posted to the root view's queue, so it runs after this call even when toMainPage is
        // false or null.
        binding.root.post {
            chatViewModel.postTabKeyAction("All")
        }
        if (toMainPage == true) {
            val stack = chatViewModel.subpageDataStack
            if (stack.isNotEmpty()) {
                val fragmentManager = parentFragment.childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // Removes every stacked page found by tag in one transaction. Names with no
                // fragment are logged and skipped, but are still popped from the stack.
                while (stack.isNotEmpty()) {
                    val fragmentData = stack.pop()
                    val name = fragmentData.name
                    val fragment = fragmentManager.findFragmentByTag(name)
                    if (fragment != null) {
                        transaction.remove(fragment).setCustomAnimations(
                            R.anim.zm_slide_in_right,
                            R.anim.zm_fade_out,
                            R.anim.zm_fade_in,
                            R.anim.zm_slide_out_right
                        )
                        Logger2.e(TAG, "[backToMainPage] remove fragment whose name is [$name].")
                    } else {
                        Logger2.e(TAG, "[backToMainPage] fragment whose name is [$name] is null.")
                    }
                }
                transaction.commit()
                setSecondaryPageVisible(false)
                onStackActionListener?.onStackAction(StackAction.CLEAR, 0)
            } else {
                setSecondaryPageVisible(false)
            }
        }
    }

    /**
     * true shows the secondary container and overlay and hides the chat, and false does the
     * reverse.
     */
    private fun setSecondaryPageVisible(hide: Boolean) {
        if (hide) {
            binding.secondaryPageContainer.visibility = View.VISIBLE
            binding.teamChatContainer.visibility = View.GONE
            chatViewModel.hideChat()
            chatViewModel.showOverlay()
        } else {
            binding.teamChatContainer.visibility = View.VISIBLE
            binding.secondaryPageContainer.visibility = View.GONE
            chatViewModel.showChat()
            chatViewModel.hideOverlay()
        }
    }

    /**
     * Runs on every dropdownVisible change. Only a top fragment that is a DataFlowOwner and is
     * both resumed and visible is told to scroll.
     */
    private fun scrollSecondaryPageToTop() {
        val stack = chatViewModel.subpageDataStack
        if (stack.isEmpty()) {
            return
        }
        val topPageName = getTopPageName()
        topPageName?.let {
            val currentFragment = parentFragment.childFragmentManager.findFragmentByTag(it)
            if (currentFragment is DataFlowOwner) {
                if (currentFragment.isResumed && currentFragment.isVisible) {
                    currentFragment.notifyScrollToTheTop()
                } else {
                    Logger2.e(TAG, "[scrollSecondaryPageScroll] cur frag is invisible.")
                }
            }
        }
    }

    /**
     * Reads the top subpage's name without removing it. Returns null when the stack is empty.
     */
    fun getTopPageName(): String? {
        val stack = chatViewModel.subpageDataStack
        if (stack.isEmpty()) {
            return null
        }
        return stack.peek().name
    }

    /**
     * Every observer uses parentFragment.viewLifecycleOwner, so this must be called once the
     * parent fragment has a view. The observers then stop when that view is destroyed.
     */
    fun initContainer() {
        chatViewModel.contentFragmentLiveData.observe(parentFragment.viewLifecycleOwner) {
            val element = it.data
            enterSecondaryPage(element)
        }
        chatViewModel.subpageLiveData.observe(parentFragment.viewLifecycleOwner) {
            val element = it.data
            popSubpage(element)
        }
        chatViewModel.subpageActionLiveData.observe(parentFragment.viewLifecycleOwner) {
            val element = it.data
            pushSubpage(element)
        }
        chatViewModel.searchActionLiveData.observe(parentFragment.viewLifecycleOwner) {
            val element = it.data
            backToMainPage(element)
        }
        chatViewModel.dropdownVisible.observe(parentFragment.viewLifecycleOwner) {
            scrollSecondaryPageToTop()
        }
    }
}
