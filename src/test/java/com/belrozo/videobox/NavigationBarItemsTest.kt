package com.belrozo.videobox

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.fragment.IMContactFragment
import com.belrozo.videobox.fragment.IMMyMeetingsFragment
import com.belrozo.videobox.fragment.whiteboard.ZMPtWbFragment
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
import us.zoom.android.navigation.NavigationBarColorListener
import us.zoom.android.navigation.NavigationConfig
import us.zoom.android.navigation.NavigationLogger
import us.zoom.android.navigation.NavigationUserProvider
import us.zoom.android.navigation.ZmNavigationGlobalTopBar
import us.zoom.android.navigation.ZmNavigationSupervisor
import us.zoom.android.navigation.ZmNavigationTab
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.prism.navigationbar.ZMPrismNavigationBar
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.NavigationContainerBinding
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zphone.zpbx.ui.PhonePBXTabFragment

/** The meetings, contacts, whiteboard and phone items, registered by their configurers the way the bar registers them. */
@RunWith(RobolectricTestRunner::class)
class NavigationBarItemsTest {

    private object NoLog : NavigationLogger {
        override fun error(message: String, tag: String, e: Throwable?) {}
        override fun debug(message: String, tag: String) {}
        override fun i(message: String, tag: String) {}
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    private fun host(): Pair<ActivityController<AppCompatActivity>, ZmNavigationSupervisor> {
        val intent = Intent().putExtra(ZmNavigationViewModel.featureFlagKey, true)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, intent).create()
        val activity = controller.get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.setContentView(R.layout.navigation_container)
        val supervisor = ZmNavigationSupervisor(activity) {
            NavigationConfig(
                isAicEnabled = { false },
                zmNavigationSettings = { name -> activity.getSharedPreferences(name, Context.MODE_PRIVATE) },
                userNameProvider = object : NavigationUserProvider {
                    override fun getUserId(): String = "u1"
                    override fun getUserName(): String = "Ann"
                },
                activityStarter = {},
                statusBarController = object : NavigationBarColorListener {
                    override fun setNavigationBarColor(color: Int) {}
                },
                logger = NoLog,
                navigationFactory = { ZmNavigationGlobalTopBar.Builder().build(it) },
            )
        }
        supervisor.registerItem("meetings", R.string.zm_tab_meeting, configure = ConfigureMeetingsItem)
        supervisor.registerItem("contacts", R.string.zm_tab_content_contact_52777, configure = ConfigureContactsItem)
        supervisor.registerItem("whiteboard", R.string.zm_dashboard_title_new_296308, configure = WhiteBoardItemConfigurer)
        supervisor.registerItem("phone", R.string.zm_tab_sip_14480, configure = PhoneItemConfigurer)
        return controller to supervisor
    }

    private fun bar(activity: AppCompatActivity): ZMPrismNavigationBar =
        NavigationContainerBinding.bind(activity.findViewById(R.id.navigation_container)).navigationTabs

    private fun barIds(activity: AppCompatActivity) =
        bar(activity).navigationItems.map { (it.tag as ZmNavigationTab).item.uniqueId }

    @Test
    fun signedInToChatTheMeetingsAndContactsTabsOpenTheirPages() {
        ZoomMessenger.setSignedIn(ZoomMessenger())
        val (controller, supervisor) = host()
        val activity = controller.start().resume().visible().get()
        val viewModel = ViewModelProvider(activity)[ZmNavigationViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        supervisor.getItems().forEach { it.invalidate() }
        shadowOf(Looper.getMainLooper()).idle()
        // no whiteboard feature and no phone calling on this account: only meetings and contacts
        assertEquals(listOf("meetings", "contacts"), barIds(activity))
        val meetings = viewModel.getContentFragment("meetings")
        assertTrue(meetings is IMMyMeetingsFragment)
        assertEquals(activity.getString(R.string.zm_tab_meeting), (meetings!!.requireView() as TextView).text)

        bar(activity).navigationItems[1].getViewRef()!!.get()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val contacts = viewModel.getContentFragment("contacts")
        assertTrue(contacts is IMContactFragment)
        assertEquals(activity.getString(R.string.zm_tab_content_contact_52777), (contacts!!.requireView() as TextView).text)
    }

    @Test
    fun withoutChatTheContactsTabGoesAndTheMeetingsTabStays() {
        val (controller, supervisor) = host()
        val activity = controller.start().resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        supervisor.getItems().forEach { it.invalidate() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("meetings"), barIds(activity))
        assertFalse(supervisor.findItem("contacts")!!.isEnabled)
    }

    @Test
    fun theWhiteboardAndPhonePagesAreTheBoardAndThePbxTab() {
        val (_, supervisor) = host()
        // the whiteboard page makes the board for the navigation (from type 3)
        val board = supervisor.findItem("whiteboard")!!.page.fragmentProvider.create()
        assertTrue(board is ZMPtWbFragment)
        assertEquals(3, board.requireArguments().getInt(ZMPtWbFragment.FROM_TYPE_KEY))
        // with no phone-system integration (ZPSI) the phone page is the PBX tab
        assertTrue(supervisor.findItem("phone")!!.page.fragmentProvider.create() is PhonePBXTabFragment)
    }
}
