/*
 * These tests check `SecondaryPageController` inside `TeamChatHost`, a fragment that inflates the
 * team chat layout. The host builds the controller on that layout, logs each stack action, and
 * calls `initContainer`. The tests drive the controller only through `IMTeamChatViewModel`:
 * `notifyChangeContentFragment` pushes a tab page by name, `setSubpageData` pushes a page made
 * from a class name, and `postSubpageAction(null)` pops the top page. After each step the tests
 * check the child fragments, which of the two containers is visible, the top page name, and the
 * logged actions.
 */
package us.zoom.zimmsg.teamchat

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.databinding.ZmImTeamChatBinding
import us.zoom.zimmsg.teamchat.chatlist.dm.CLDMsFragment
import us.zoom.zimmsg.teamchat.external.IMExternalFragment
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel

@RunWith(RobolectricTestRunner::class)
class SecondaryPageControllerTest {

    /** Hosts the team chat layout the way the team chat body does, with the controller on it. */
    class TeamChatHost : Fragment() {
        lateinit var binding: ZmImTeamChatBinding
        lateinit var controller: SecondaryPageController
        val navigation = ZmNavigationViewModel(SavedStateHandle())
        val chatViewModel = IMTeamChatViewModel(navigation)
        /**
         * Each entry pairs a stack action with the stack size the controller reported with it.
         */
        val actions = mutableListOf<Pair<SecondaryPageController.StackAction, Int>>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = ZmImTeamChatBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Built in `onViewCreated` because the binding exists only after `onCreateView` has
            // run.
            controller = SecondaryPageController(requireActivity() as ZMActivity, this, binding, chatViewModel, navigation)
            controller.onStackActionListener = object : SecondaryPageController.OnStackActionListener {
                override fun onStackAction(actionType: SecondaryPageController.StackAction, stackElementNum: Int) {
                    actions += actionType to stackElementNum
                }
            }
            // Called last, once the controller and its listener are in place.
            controller.initContainer()
        }
    }

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

    private fun open(): TeamChatHost {
        val host = TeamChatHost()
        // `commitNow` plus the idle leave the host's view created and the controller ready.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        return host
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun enteringATabPageShowsItOverTheChatWithItsArguments() {
        val host = open()
        // "DMs" is both the page's name and its fragment tag, and the bundle becomes the page's
        // arguments.
        host.chatViewModel.notifyChangeContentFragment("DMs", bundleOf("from" to "more"))
        idle()

        val page = host.childFragmentManager.findFragmentByTag("DMs")
        assertTrue(page is CLDMsFragment)
        assertEquals("more", page!!.requireArguments().getString("from"))
        assertEquals(View.VISIBLE, host.binding.secondaryPageContainer.visibility)
        // While a page is up, the secondary container is shown and the team chat container is
        // hidden.
        assertEquals(View.GONE, host.binding.teamChatContainer.visibility)
        assertEquals("DMs", host.controller.getTopPageName())
        // A single push leaves one page on the stack.
        assertEquals(listOf(SecondaryPageController.StackAction.PUSH to 1), host.actions)
    }

    @Test
    fun aPageMadeByClassNamePushedOverAnotherPopsBackToIt() {
        val host = open()
        host.chatViewModel.notifyChangeContentFragment("DMs", null)
        idle()
        // Pushes a second page, built from the name "External", over "DMs".
        host.chatViewModel.setSubpageData(us.zoom.zimmsg.teamchat.pager.SubpageData.create("External"))
        idle()
        assertTrue(host.childFragmentManager.findFragmentByTag("External") is IMExternalFragment)
        assertEquals("External", host.controller.getTopPageName())

        // A null action pops the top page. The stack goes from 2 pages to 1, and the next pop
        // takes it to 0.
        host.chatViewModel.postSubpageAction(null)
        idle()
        assertEquals("DMs", host.controller.getTopPageName())
        assertTrue(host.childFragmentManager.findFragmentById(host.binding.secondaryPageContainer.id) is CLDMsFragment)

        host.chatViewModel.postSubpageAction(null)
        idle()
        // With the stack empty there is no top page, and the containers swap back.
        assertEquals(null, host.controller.getTopPageName())
        assertEquals(View.GONE, host.binding.secondaryPageContainer.visibility)
        assertEquals(View.VISIBLE, host.binding.teamChatContainer.visibility)
        assertEquals(
            listOf(
                SecondaryPageController.StackAction.PUSH to 1,
                SecondaryPageController.StackAction.PUSH to 2,
                SecondaryPageController.StackAction.POP to 1,
                SecondaryPageController.StackAction.POP to 0,
            ),
            host.actions,
        )
    }
}
