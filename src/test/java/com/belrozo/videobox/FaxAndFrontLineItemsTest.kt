package com.belrozo.videobox

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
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
import us.zoom.frontline.fragment.shifts.ZmFrontLineShiftsFragment
import us.zoom.frontline.fragment.today.ZmFrontLineTodayFragment
import us.zoom.prism.navigationbar.ZMPrismNavigationBar
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.NavigationContainerBinding
import us.zoom.zphone.zpbx.ui.efax.PBXFaxHistoryFragment

@RunWith(RobolectricTestRunner::class)
class FaxAndFrontLineItemsTest {

    private object NoLog : NavigationLogger {
        override fun error(message: String, tag: String, e: Throwable?) {}
        override fun debug(message: String, tag: String) {}
        override fun i(message: String, tag: String) {}
    }

    /** An activity laid out as the navigation's host, with the fax and frontline items registered by their configurers. */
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
        supervisor.registerItem("Fax", R.string.zm_pbx_tab_title_fax_644913, configure = ConfigureFaxItem)
        supervisor.registerItem("flwtoday", R.string.zm_my_status_today_468926, configure = ConfigureFlwTodayItem)
        supervisor.registerItem("flwshifts", R.string.zm_tab_shifts_782825, configure = ConfigureFlwShiftItem)
        return controller to supervisor
    }

    private fun bar(activity: AppCompatActivity): ZMPrismNavigationBar =
        NavigationContainerBinding.bind(activity.findViewById(R.id.navigation_container)).navigationTabs

    private fun barIds(activity: AppCompatActivity) =
        bar(activity).navigationItems.map { (it.tag as ZmNavigationTab).item.uniqueId }

    @Test
    fun eachTabOpensItsPage() {
        val (controller, _) = host()
        val activity = controller.start().resume().visible().get()
        val viewModel = ViewModelProvider(activity)[ZmNavigationViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Fax", "flwtoday", "flwshifts"), barIds(activity))
        assertTrue(viewModel.getContentFragment("Fax") is PBXFaxHistoryFragment)

        bar(activity).navigationItems[1].getViewRef()!!.get()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val today = viewModel.getContentFragment("flwtoday")
        assertTrue(today is ZmFrontLineTodayFragment)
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

        supervisor.getItems().forEach { assertFalse(it.uniqueId, it.isEnabled) }
        assertEquals(emptyList<String>(), barIds(activity))
    }
}
