/*
 * These tests cover the chat jump service as pages reach it through `ServiceLocator`. Before and
 * after each test a `ZoomMessenger` is signed in or cleared, and any registered `IIMJumpService`
 * is removed so the locator gives its own. Each test builds a `ZMActivity` host, adds a calling
 * fragment, and calls one jump method. It then checks either the intent the host's shadow
 * recorded, meaning a `SimpleActivity` whose extras name a fragment class and its arguments, or a
 * fragment added to the host under its class name. `tapClosesPage` also checks that a page's
 * cancel or back control dismisses it.
 */
package us.zoom.zimmsg.module

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.core.ServiceLocator
import us.zoom.module.api.chat.IIMJumpService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.zimmsg.contacts.MMAddBuddySearchFragment
import us.zoom.zimmsg.sharedspaces.SharedSpaceChannelsFragment
import us.zoom.zimmsg.teamchat.drafts.IMDraftsFragment
import us.zoom.zimmsg.teamchat.drafts.idleMain
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModelFactory
import us.zoom.zimmsg.view.mm.MMCreateGroupFragment
import us.zoom.zimmsg.view.mm.MMJoinPublicGroupFragment
import us.zoom.zimmsg.view.mm.MMSessionMembersListFragment
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class ZmIMJumpServiceTest {

    @Before
    fun signIn() {
        ZoomMessenger.setSignedIn(ZoomMessenger())
        // Removes any `IIMJumpService` left registered, such as the proxy the shared space tests
        // register, so `service()` resolves the router's own.
        ServiceBridge.getInstance().unregister(IIMJumpService::class.java)
    }

    @After
    fun signOut() {
        // Clears the signed-in messenger so later tests do not inherit it.
        ZoomMessenger.setSignedIn(null)
        ServiceBridge.getInstance().unregister(IIMJumpService::class.java)
    }

    /** The jump service as the chat pages reach it: through the router. */
    private fun service(): IIMJumpService = ServiceLocator.getService(IIMJumpService::class.java)!!

    private fun host(): ZMActivity {
        val controller = Robolectric.buildActivity(ZMActivity::class.java)
        // The theme is set before `setup()` so it applies when the activity is created.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    /** A calling page of [host], added as the chat pages are. */
    private fun <F : Fragment> caller(host: ZMActivity, page: F): F {
        // `commitNow` attaches the caller before the jump uses it, for example to find its
        // activity.
        host.supportFragmentManager.beginTransaction().add(page, "caller").commitNow()
        return page
    }

    /**
     * Reads the fragment class name that `SimpleActivity` is told to host.
     */
    private fun Intent.fragmentClass() = getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS)

    /**
     * Reads the argument bundle that `SimpleActivity` hands to that fragment.
     */
    private fun Intent.fragmentArgs() = getBundleExtra(SimpleActivity.ARG_FRAGMENT_ARGUMENTS)

    @Test
    fun theRouterGivesTheChatJumpServiceAndItOpensASharedSpacesChannelPage() {
        val service = service()
        // The router's answer is the `ZmIMJumpService` implementation, not a registered
        // replacement.
        assertTrue(service is ZmIMJumpService)
        val host = host()
        service.jumpToSharedSpaceChannels(caller(host, ZMDialogFragment()), "space1", "Design team")

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SimpleActivity::class.java.name, intent.component?.className)
        assertEquals(SharedSpaceChannelsFragment::class.java.name, intent.fragmentClass())
        // The space id and name travel under these keys in the page's arguments.
        assertEquals("space1", intent.fragmentArgs()?.getString("SHARED_SPACE_ID_KEY"))
        assertEquals("Design team", intent.fragmentArgs()?.getString("SHARED_SPACE_NAME_KEY"))
    }

    @Test
    fun aSharedSpaceJumpFromAPageThatIsNoDialogFragmentOpensNothing() {
        val host = host()
        // The caller is a plain `Fragment` rather than a `ZMDialogFragment`, and no activity is
        // started.
        service().jumpToSharedSpaceChannels(caller(host, Fragment()), "space1", "Design team")
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aDraftJumpOpensTheDraftsPageOnTheScheduledTabWhenAsked() {
        val host = host()
        // The drafts page reads the team chat's view model, which its host, the team chat, makes.
        ViewModelProvider(host, IMTeamChatViewModelFactory(ZmNavigationViewModel(SavedStateHandle())))[IMTeamChatViewModel::class.java]
        service().jumpToDraft(caller(host, ZMDialogFragment()), true)
        // The drafts page is looked up only after this idle.
        idleMain(1100)

        val page = host.supportFragmentManager.findFragmentByTag(IMDraftsFragment::class.java.name) as IMDraftsFragment
        // The `true` passed to `jumpToDraft` arrives as the page's "start_schedule_tab" argument.
        assertEquals(true, page.arguments?.getBoolean("start_schedule_tab"))
    }

    @Test
    fun anInviteJumpOpensTheAddContactsPageWithTheCallersArguments() {
        val host = host()
        val args = Bundle().apply { putString("from", "chat list") }
        service().jumpToInviteNewContact(caller(host, ZMDialogFragment()), args)

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MMAddBuddySearchFragment::class.java.name, intent.fragmentClass())
        // The caller's bundle reaches the add-contacts page unchanged.
        assertEquals("chat list", intent.fragmentArgs()?.getString("from"))
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp")
    fun onATabletAJoinChannelJumpShowsTheChannelPageAsADialogThroughTheRoutedHelper() {
        val host = host()
        service().jumpToJoinChannel(caller(host, ZMDialogFragment()))
        idleMain()
        assertNull(shadowOf(host).nextStartedActivity)
        // The dialog is added under its class name as the tag.
        assertNotNull(host.supportFragmentManager.findFragmentByTag(MMJoinPublicGroupFragment::class.java.name))
    }

    @Test
    fun jumpsToAChatTheMessengerDoesNotHaveEndQuietly() {
        val host = host()
        val page = caller(host, ZMDialogFragment())
        // An unknown chat id fails in showChatSession; the failure is logged and not passed on.
        service().jumpToSessionById(page, "no-such-chat")
        // An unknown contact ends the jump without a throw (showChat opens nothing for any chat yet).
        service().jumpToOneToOneChat(page, "nobody@xmpp")
        // Neither jump started an activity.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    /** Shows [page] as a dialog in [host], taps the button [buttonId] and answers whether the page is gone. */
    private fun tapClosesPage(host: ZMActivity, page: ZMDialogFragment, buttonId: Int): Boolean {
        // `show` only schedules the commit, and `executePendingTransactions` runs it so the page's
        // view exists.
        page.show(host.supportFragmentManager, "page")
        host.supportFragmentManager.executePendingTransactions()
        // Fails with a clear assertion, not a null pointer, if the layout lacks the control.
        assertNotNull(page.requireView().findViewById<View>(buttonId))
        page.requireView().findViewById<View>(buttonId).performClick()
        // Lets the dismissal posted by the click run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.findFragmentByTag("page") == null
    }

    @Test
    fun aCreateChannelJumpOpensTheChannelFormWhoseCancelClosesIt() {
        val host = host()
        service().jumpToCreateChannel(caller(host, ZMDialogFragment()))
        // The intent is not launched. Only the fragment class it names is checked.
        assertEquals(MMCreateGroupFragment::class.java.name, shadowOf(host).nextStartedActivity.fragmentClass())

        // A fresh instance is shown directly, because the started activity was never built.
        val page = MMCreateGroupFragment()
        assertTrue(tapClosesPage(host, page, us.zoom.videomeetings.R.id.btnCancel))
    }

    @Test
    fun aMembersJumpOpensTheMembersPageWhoseTopBarBackClosesIt() {
        val host = host()
        service().jumpToSessionMembers(caller(host, ZMDialogFragment()), "chat1")
        assertEquals(MMSessionMembersListFragment::class.java.name, shadowOf(host).nextStartedActivity.fragmentClass())

        // On the members page, the top bar's navigation control is the one that closes it.
        assertTrue(tapClosesPage(host, MMSessionMembersListFragment(), us.zoom.videomeetings.R.id.navigation))
    }
}
