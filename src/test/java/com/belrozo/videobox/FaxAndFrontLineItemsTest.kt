/*
 * Checks the fax, front-line today and front-line shifts items, each registered on a test host's
 * supervisor with its configurer. host() registers the three items in a fixed order, and the tests
 * start the activity, idle the main looper, and read the bar's item ids and the view model's
 * content pages. Tapping a bar view selects its item, and the page created for it carries the
 * arguments its configurer set. Calling invalidate on every item makes it re-run its enabled
 * check, which drops disabled items from the bar.
 */
package com.belrozo.videobox

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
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
import us.zoom.frontline.fragment.shifts.ZmFrontLineShiftsFragment
import us.zoom.frontline.fragment.today.ZmFrontLineTodayFragment
import us.zoom.prism.navigationbar.ZMPrismNavigationBar
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.ui.efax.PBXFaxHistoryFragment

@RunWith(RobolectricTestRunner::class)
class FaxAndFrontLineItemsTest {

    /** An activity laid out as the bar's host, with the items registered by their configurers. */
    private fun host(): Pair<ActivityController<AppCompatActivity>, ZmNavigationSupervisor> {
        val (controller, supervisor) = NavigationTestHost.create()
        // The registration order here sets the bar order that the taps by index depend on.
        supervisor.registerItem("Fax", R.string.zm_pbx_tab_title_fax_644913, configure = ConfigureFaxItem)
        supervisor.registerItem("flwtoday", R.string.zm_my_status_today_468926, configure = ConfigureFlwTodayItem)
        supervisor.registerItem("flwshifts", R.string.zm_tab_shifts_782825, configure = ConfigureFlwShiftItem)
        return controller to supervisor
    }

    private fun bar(activity: AppCompatActivity): ZMPrismNavigationBar = NavigationTestHost.bar(activity)

    private fun barIds(activity: AppCompatActivity) = NavigationTestHost.barIds(activity)

    @Test
    fun eachTabOpensItsPage() {
        val (controller, _) = host()
        val activity = controller.start().resume().visible().get()
        val viewModel = ViewModelProvider(activity)[ZmNavigationViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Fax", "flwtoday", "flwshifts"), barIds(activity))
        // The first item's page exists before any tap, so it is shown when the activity starts.
        assertTrue(viewModel.getContentFragment("Fax") is PBXFaxHistoryFragment)

        // Index 1 is the front-line today item, because the bar follows registration order.
        bar(activity).navigationItems[1].getViewRef()!!.get()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val today = viewModel.getContentFragment("flwtoday")
        assertTrue(today is ZmFrontLineTodayFragment)
        // The today page receives 35 as its module_type argument, and the shifts page below
        // receives 36.
        assertEquals(35, today!!.requireArguments().getInt("module_type"))

        bar(activity).navigationItems[2].getViewRef()!!.get()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shifts = viewModel.getContentFragment("flwshifts")
        assertTrue(shifts is ZmFrontLineShiftsFragment)
        assertEquals(36, shifts!!.requireArguments().getInt("module_type"))
    }

    @Test
    fun withoutAPhoneSystemOrFrontLineTheChecksTakeTheTabsAway() {
        val (controller, supervisor) = host()
        val activity = controller.start().resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        // no account: not cloud PBX, no SIP calling, no fax; frontline off
        supervisor.getItems().forEach { it.invalidate() }
        shadowOf(Looper.getMainLooper()).idle()

        // The item's uniqueId is the assertion message, so a failure names the item that stayed
        // enabled.
        supervisor.getItems().forEach { assertFalse(it.uniqueId, it.isEnabled) }
        assertEquals(emptyList<String>(), barIds(activity))
    }

    /**
     * FaxEnabledCheck is built from its flags and invoked directly as a function, with no activity
     * or bar involved.
     */
    @Test
    fun withFaxOffASipCallWithoutCloudPbxHasNoFaxTab() {
        // fax off (no account), on an active SIP calling account that is not a cloud PBX
        assertFalse(FaxEnabledCheck(isSipCall = true, isCloudPBX = false, isPBXActive = true)())
    }
}
