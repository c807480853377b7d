package com.belrozo.videobox

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.fragment.profile.MainProfileFragment
import com.belrozo.videobox.utils.FeatureUtils
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.android.navigation.NavigationTestHost
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.business.tab.TabReselectEvent
import us.zoom.libtools.eventbus.EventBus
import us.zoom.videomeetings.R
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.fragment.ZappLauncherFragment
import us.zoom.zimmsg.chatlist.MMChatsListFragment
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/** The home screen IMActivity with the navigation bar ZmNavigationBarConfigure fills. */
@RunWith(RobolectricTestRunner::class)
class IMActivityNavigationBarTest {

    /** A signed-in chat account whose chats are the ones added to it. */
    private class ChatAccount : ZoomMessenger() {
        private val ids = mutableListOf<String>()
        override fun addSession(session: ZoomChatSession) {
            super.addSession(session)
            ids.add(session.sessionId)
        }

        override fun getChatSessionIds(): List<String> = ids
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
        FeatureUtils.setZoomAppsEnabled(false)
    }

    private fun open(): ActivityController<IMActivity> {
        val intent = Intent().putExtra(ZmNavigationViewModel.featureFlagKey, true)
        val controller = Robolectric.buildActivity(IMActivity::class.java, intent)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.create().start().resume().visible()
        idle()
        // the items read their enabled checks again, as after a sign-in
        controller.get().viewModel().unmodifiableItems.forEach { it.invalidate() }
        idle()
        return controller
    }

    private fun IMActivity.viewModel() = ViewModelProvider(this)[ZmNavigationViewModel::class.java]

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(activity: IMActivity, uniqueId: String) {
        // past the double-tap time of any earlier tap, so the tap selects
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val index = NavigationTestHost.barIds(activity).indexOf(uniqueId)
        NavigationTestHost.bar(activity).navigationItems[index].getViewRef()!!.get()!!.performClick()
        idle()
    }

    @Test
    fun signedInToChatTheBarShowsTheChatItemsAndATapOpensTheTeamChatPage() {
        ZoomMessenger.setSignedIn(ChatAccount())
        val activity = open().get()

        // no service module, phone calling or feature switch on this account: meetings, team chat and contacts
        assertEquals(setOf("meetings", "teamchat", "contacts"), NavigationTestHost.barIds(activity).toSet())

        tap(activity, "teamchat")
        val page = activity.viewModel().getContentFragment("teamchat")
        // the team chat UI switch is off, so the tab shows the chat list
        assertTrue(page is MMChatsListFragment)
        assertEquals(activity.getString(R.string.zm_tab_content_team_chat_419860), (page!!.requireView() as TextView).text)
        assertEquals("teamchat", activity.viewModel().getCurrentUniqueId())
    }

    @Test
    fun aRecreatedScreenShowsTheRestoredPageOfTheSelectedTab() {
        ZoomMessenger.setSignedIn(ChatAccount())
        val controller = open()
        tap(controller.get(), "teamchat")

        controller.recreate()
        idle()
        val activity = controller.get()

        // after recreation the page reaches its parent fragment again
        val page = activity.viewModel().getNavigationItemByUniqueId("teamchat")!!.page
        assertFalse(page.isHidden)
        assertTrue(activity.viewModel().getContentFragment("teamchat") is MMChatsListFragment)
    }

    @Test
    fun withoutChatOnlyTheMeetingsTabStays() {
        val activity = open().get()

        assertEquals(listOf("meetings"), NavigationTestHost.barIds(activity))
    }

    @Test
    fun theTeamChatTabCountsTheUnreadMessagesOfAllChats() {
        val account = ChatAccount()
        account.addSession(ZoomChatSession("a", false, 2))
        account.addSession(ZoomChatSession("b", true, 3))
        ZoomMessenger.setSignedIn(account)
        val activity = open().get()

        assertEquals(5, activity.viewModel().getNavigationItemByUniqueId("teamchat")!!.tab.badgeCount)
    }

    @Test
    fun tappingTheSelectedTabAgainPostsItsReselection() {
        ZoomMessenger.setSignedIn(ChatAccount())
        val activity = open().get()
        tap(activity, "contacts")
        val reselected = mutableListOf<String>()
        val subscriber = object {
            @com.google.common.eventbus.Subscribe
            fun onReselect(event: TabReselectEvent) {
                reselected.add(event.uniqueId)
            }
        }
        EventBus.getInstance().register(subscriber)
        try {
            tap(activity, "contacts")
        } finally {
            EventBus.getInstance().unregister(subscriber)
        }

        assertEquals(listOf("contacts"), reselected)
    }

    @Test
    fun aColourTheBarHandsOnColoursTheSystemBars() {
        val activity = open().get()

        // the more sheet hands on colour values (its background, blended with its scrim), not resources
        activity.viewModel().navigationContext!!.navigationConfig.statusBarController.setNavigationBarColor(Color.BLACK)

        assertEquals(Color.BLACK, activity.window.statusBarColor)
        assertEquals(Color.BLACK, activity.window.navigationBarColor)
    }

    @Test
    fun theTopBarsAvatarOpensTheProfilePage() {
        val activity = open().get()

        // the framework's avatar click goes to the global top bar's callback
        activity.viewModel().topBarModel!!.actionCallback!!.openProfile("meetings")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleActivity::class.java.name, started.component!!.className)
        assertEquals(MainProfileFragment::class.java.name, started.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
    }

    @Test
    fun withZoomAppsOnTheAppsTabOpensTheAppsLauncher() {
        FeatureUtils.setZoomAppsEnabled(true)
        val activity = open().get()
        assertEquals(listOf("meetings", "apps"), NavigationTestHost.barIds(activity))
        val engine = ZappImplProvider.forInstance(ZappAppInst.PT_INST).commonZapp!!
        val requests = engine.launcherContextRequests

        tap(activity, "apps")

        assertTrue(activity.viewModel().getContentFragment("apps") is ZappLauncherFragment)
        // the page starts on the launcher, so it asks the engine for the launcher app
        assertEquals(requests + 1, engine.launcherContextRequests)
    }

    @Test
    fun theAppsLauncherTakesBackOnlyOnItsTabAndThereHandsItOn() {
        FeatureUtils.setZoomAppsEnabled(true)
        val activity = open().get()
        tap(activity, "apps")
        val launcher = activity.viewModel().getContentFragment("apps")!!

        tap(activity, "meetings")
        // off screen the launcher takes no Back
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())

        tap(activity, "apps")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // with no page to go back to, the tab page hands Back on to the activity and stays
        assertTrue(activity.isFinishing)
        assertTrue(launcher.isAdded)
    }
}
