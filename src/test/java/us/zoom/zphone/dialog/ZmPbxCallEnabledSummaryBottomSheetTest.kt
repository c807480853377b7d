package us.zoom.zphone.dialog

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZmPbxCallEnabledSummaryBottomSheetTest {

    @Test
    fun forACallThePhoneNoLongerHasTheSheetClosesAsItOpens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager

        ZmPbxCallEnabledSummaryBottomSheet.show(fm, "ended-call")
        ShadowLooper.idleMainLooper()

        assertNull(fm.findFragmentByTag("ZmPbxCallEnabledSummaryBottomSheet"))
    }
}
