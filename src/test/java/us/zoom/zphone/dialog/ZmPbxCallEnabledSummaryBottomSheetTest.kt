/*
 * Checks that ZmPbxCallEnabledSummaryBottomSheet.show opens the sheet and then closes it, both for
 * a call id the call manager does not hold and for a held call with no summary on. A lifecycle
 * callback counts view creations of the sheet to prove it opened. After the looper drains, the
 * missing fragment tag proves it closed. tearDown ends "call-1" so the shared call manager does
 * not carry the call into later tests.
 */
package us.zoom.zphone.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zphone.server.CmmSIPCallManager

@RunWith(RobolectricTestRunner::class)
class ZmPbxCallEnabledSummaryBottomSheetTest {

    @After
    fun tearDown() {
        CmmSIPCallManager.getInstance().OnCallTerminate("call-1", 0)
    }

    @Test
    fun theSheetClosesAsItOpensForAnEndedCallAndForACallWithNoSummaryOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        var opened = 0
        fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is ZmPbxCallEnabledSummaryBottomSheet) opened++
            }
        }, false)

        ZmPbxCallEnabledSummaryBottomSheet.show(fm, "ended-call")
        ShadowLooper.idleMainLooper()
        assertEquals(1, opened)
        // The sheet is looked up under the tag "ZmPbxCallEnabledSummaryBottomSheet". Null means it
        // was removed after its view was created.
        assertNull(fm.findFragmentByTag("ZmPbxCallEnabledSummaryBottomSheet"))

        // The phone still has this call, but the engine stand-in knows no one's summary on it.
        CmmSIPCallManager.getInstance().onNewCallGenerated("call-1", 0)
        ZmPbxCallEnabledSummaryBottomSheet.show(fm, "call-1")
        ShadowLooper.idleMainLooper()
        // The second show creates the view again, so the count goes from 1 to 2 before the sheet
        // closes.
        assertEquals(2, opened)
        assertNull(fm.findFragmentByTag("ZmPbxCallEnabledSummaryBottomSheet"))
    }
}
