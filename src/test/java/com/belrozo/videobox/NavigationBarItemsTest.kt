/*
 * Checks the meetings, contacts, whiteboard and phone items as their configurers set them up.
 * host() registers the four items in a fixed order on a test host's supervisor. The ZoomMessenger
 * signed-in state decides which items stay enabled after invalidate makes them re-run their
 * checks. The tests read the bar's ids and the pages in the view model, and the last test creates
 * pages straight from their fragment providers without starting the activity. signOut clears the
 * static signed-in account after every test so that it does not reach other tests.
 */
package com.belrozo.videobox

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.android.navigation.NavigationTestHost
import us.zoom.android.navigation.ZmNavigationSupervisor
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.prism.navigationbar.ZMPrismNavigationBar
import us.zoom.videomeetings.R
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zphone.zpbx.ui.PhonePBXTabFragment

/** The meetings, contacts, whiteboard and phone items, registered by their configurers the way the bar registers them. */
@RunWith(RobolectricTestRunner::class)
class NavigationBarItemsTest {

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    /** An activity laid out as the bar's host, with the items registered by their configurers. */
    private fun host(): Pair<ActivityController<AppCompatActivity>, ZmNavigationSupervisor> {
        val (controller, supervisor) = NavigationTestHost.create()
        supervisor.registerItem("meetings", R.string.zm_tab_meeting, configure = ConfigureMeetingsItem)
        supervisor.registerItem("contacts", R.string.zm_tab_content_contact_52777, configure = ConfigureContactsItem)
        supervisor.registerItem("whiteboard", R.string.zm_dashboard_title_new_296308, configure = WhiteBoardItemConfigurer)
        supervisor.registerItem("phone", R.string.zm_tab_sip_14480, configure = PhoneItemConfigurer)
        return controller to supervisor
    }

    private fun bar(activity: AppCompatActivity): ZMPrismNavigationBar = NavigationTestHost.bar(activity)

    private fun barIds(activity: AppCompatActivity) = NavigationTestHost.barIds(activity)

    @Test
    fun signedInToChatTheMeetingsAndContactsTabsOpenTheirPages() {
        // The account is signed in before the items are invalidated, so their checks see it.
        ZoomMessenger.setSignedIn(ZoomMessenger())
        val (controller, supervisor) = host()
        val activity = controller.start().resume().visible().get()
        val viewModel = ViewModelProvider(activity)[ZmNavigationViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        // Every item re-runs its enabled check, and idling lets the bar drop the items that are
        // now disabled.
        supervisor.getItems().forEach { it.invalidate() }
        shadowOf(Looper.getMainLooper()).idle()
        // no whiteboard feature and no phone calling on this account: only meetings and contacts
        assertEquals(listOf("meetings", "contacts"), barIds(activity))
        val meetings = viewModel.getContentFragment("meetings")
        assertTrue(meetings is IMMyMeetingsFragment)
        // Each page's view is a TextView whose text is that tab's title string.
        assertEquals(activity.getString(R.string.zm_tab_meeting), (meetings!!.requireView() as TextView).text)

        // Index 1 is contacts, because the disabled whiteboard and phone items are no longer in
        // the bar.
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

        // With no signed-in account, the contacts check fails while meetings has no such
        // dependency.
        supervisor.getItems().forEach { it.invalidate() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("meetings"), barIds(activity))
        // The contacts item stays registered with the supervisor and is only marked disabled.
        assertFalse(supervisor.findItem("contacts")!!.isEnabled)
    }

    @Test
    fun theWhiteboardAndPhonePagesAreTheBoardAndThePbxTab() {
        // The controller is ignored; fragmentProvider.create() builds each page without an
        // activity.
        val (_, supervisor) = host()
        // the whiteboard page makes the board for the navigation (from type 3)
        val board = supervisor.findItem("whiteboard")!!.page.fragmentProvider.create()
        assertTrue(board is ZMPtWbFragment)
        assertEquals(3, board.requireArguments().getInt(ZMPtWbFragment.FROM_TYPE_KEY))
        // with no phone-system integration (ZPSI) the phone page is the PBX tab
        assertTrue(supervisor.findItem("phone")!!.page.fragmentProvider.create() is PhonePBXTabFragment)
    }
}
