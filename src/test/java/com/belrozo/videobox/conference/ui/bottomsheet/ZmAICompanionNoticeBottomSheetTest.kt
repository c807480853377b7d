/*
 * Shows the AI companion notice sheet with no notice from a meeting and checks that it is created
 * once and then removes itself. A lifecycle callback records every fragment the manager creates.
 */
package com.belrozo.videobox.conference.ui.bottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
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
        val created = mutableListOf<Fragment>()
        // With `false` for recursive, only fragments added directly to this manager are recorded.
        fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                created += f
            }
        }, false)
        ZmAICompanionNoticeBottomSheet.show(fm)
        ShadowLooper.idleMainLooper()
        // Exactly one fragment, the sheet, must have been created.
        assertEquals(listOf(ZmAICompanionNoticeBottomSheet::class.java), created.map { it.javaClass })
        // After idling, no fragment remains under the sheet's tag, which means it dismissed
        // itself.
        assertNull(fm.findFragmentByTag(ZmAICompanionNoticeBottomSheet.TAG))
    }
}
