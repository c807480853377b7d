/*
 * Shows the simulive sheet for a user who is neither simulive host nor attendee, and checks that
 * it builds its view, removes itself, and can be shown again afterwards. Views are counted through
 * a view-created lifecycle callback.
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
class ZmSimuliveBottomSheetTest {

    @Test
    fun whenIAmNeitherSimuliveHostNorAttendeeTheSheetClosesItself() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val viewsCreated = mutableListOf<Fragment>()
        fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Views are counted instead of creations, so each show must get as far as creating its
            // view.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: android.view.View, savedInstanceState: Bundle?) {
                viewsCreated += f
            }
        }, false)
        ZmSimuliveBottomSheet.show(fm)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(ZmSimuliveBottomSheet::class.java), viewsCreated.map { it.javaClass })
        // The sheet is looked up under the base sheet's tag, which must be gone after idling.
        assertNull(fm.findFragmentByTag("ZmBaseInMeetingInfoBottomSheet"))
        // A second show finds no sheet left in the way and opens it again.
        ZmSimuliveBottomSheet.show(fm)
        ShadowLooper.idleMainLooper()
        // The second show creates a second view, so the first sheet did not stay in the way.
        assertEquals(2, viewsCreated.size)
        // `dismiss` reports false because no sheet is left to close.
        assertEquals(false, ZmSimuliveBottomSheet.dismiss(fm))
    }
}
