package com.belrozo.videobox.conference.ui.bottomsheet

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZmAICompanionNoticeBottomSheetTest {

    @Test
    fun withoutANoticeFromTheMeetingTheSheetClosesItself() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        ZmAICompanionNoticeBottomSheet.show(fm)
        ShadowLooper.idleMainLooper()
        assertNull(fm.findFragmentByTag(ZmAICompanionNoticeBottomSheet.TAG))
    }
}
