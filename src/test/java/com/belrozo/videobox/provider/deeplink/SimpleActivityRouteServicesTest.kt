package com.belrozo.videobox.provider.deeplink

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.belrozo.videobox.model.SimpleActivityModel
import com.belrozo.videobox.service.ISimpleActivityCategeryService
import com.belrozo.videobox.service.SimpleActivityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.bridge.core.ServiceLocator
import us.zoom.core.helper.AppContextHelper

@RunWith(RobolectricTestRunner::class)
class SimpleActivityRouteServicesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHelper.setContext(context)
    }

    private fun runIn(processName: String) {
        val info = ActivityManager.RunningAppProcessInfo(processName, Process.myPid(), arrayOf(context.packageName))
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setProcesses(listOf(info))
    }

    private fun category(): ISimpleActivityCategeryService =
        ServiceLocator.getService(ISimpleActivityCategeryService::class.java)!!

    @Test
    fun theRoutedCategoryServiceGivesTheCommonActivityOutsideTheMeetingProcess() {
        runIn(context.packageName)

        assertEquals("/ui_common/activity/simpleActivity", category().getSimpleActivityPath(0))
    }

    @Test
    fun anUnnamedProcessTypeInTheMeetingProcessGetsTheMeetingActivity() {
        runIn(context.packageName + ":conf")

        assertEquals("/videobox/activity/simpleMeeting", category().getSimpleActivityPath(0))
    }

    @Test
    fun typeOneIsAlwaysCommonAndTypeTwoAlwaysMeeting() {
        runIn(context.packageName + ":conf")
        assertEquals("/ui_common/activity/simpleActivity", category().getSimpleActivityPath(1))

        runIn(context.packageName)
        assertEquals("/videobox/activity/simpleMeeting", category().getSimpleActivityPath(2))
    }

    @Test
    fun showingAPageStartsNothingWhileNoActivityHoldsTheSimpleActivityRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = ServiceLocator.getService(SimpleActivityService::class.java)!!

        service.show(
            SimpleActivityModel(
                activity, "/videobox/fragment/settingsV2", Bundle(), Bundle().apply { putBoolean("x", true) },
                requestCode = 3
            )
        )

        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
