/*
 * Checks which activity route the category service, looked up through ServiceLocator, returns for
 * a given type in a given process. Each test first uses the ActivityManager shadow to fake the
 * running process list, so the current pid reports a chosen process name, and then asks the
 * service for a path. Type 0 follows the process, while types 1 and 2 give the same route wherever
 * they are asked.
 */
package com.belrozo.videobox.provider.deeplink

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import org.robolectric.RuntimeEnvironment
import com.belrozo.videobox.service.ISimpleActivityCategeryService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.bridge.core.ServiceLocator
import us.zoom.core.helper.AppContextHelper

@RunWith(RobolectricTestRunner::class)
class SimpleActivityRouteServicesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The shared app context is set before each test so that code under test reading it finds
        // the Robolectric application.
        AppContextHelper.setContext(context)
    }

    private fun runIn(processName: String) {
        // The fake entry carries the current pid, so a lookup of this process by pid resolves to
        // processName, with the app's own package as its only package.
        val info = ActivityManager.RunningAppProcessInfo(processName, Process.myPid(), arrayOf(context.packageName))
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The list replaces any earlier one, which lets a single test switch processes by calling
        // runIn again.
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
        // The ":conf" suffix makes this the meeting process, where type 0 is expected to give the
        // meeting route.
        runIn(context.packageName + ":conf")

        assertEquals("/videobox/activity/simpleMeeting", category().getSimpleActivityPath(0))
    }

    @Test
    fun typeOneIsAlwaysCommonAndTypeTwoAlwaysMeeting() {
        // Type 1 is asked inside the meeting process and type 2 outside it, the opposite of what
        // type 0 gives, so both are shown to ignore the process.
        runIn(context.packageName + ":conf")
        assertEquals("/ui_common/activity/simpleActivity", category().getSimpleActivityPath(1))

        runIn(context.packageName)
        assertEquals("/videobox/activity/simpleMeeting", category().getSimpleActivityPath(2))
    }
}
