/*
 * Checks how the phone driving-scene page hosts its fragment. A page built over a
 * DriverPageController, the shared meeting event bus and the activity is composed only while the
 * shown flag is true. The Before method composes it once, and each test then finds the fragment by
 * tag in the activity's support fragment manager. One test expects the fragment to leave the
 * manager when the page leaves composition. The other clears the page first and expects the same
 * instance to be detached, kept when the page leaves, and attached again when it returns.
 */
package us.zoom.component.businessline.meeting.layout.phone

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.layout.phone.controller.scene.DriverPageController
import us.zoom.component.businessline.meeting.layout.phone.page.scene.ZmDriverScenePage
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.features.driver.business.fragment.ZmDriverFragment
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmDriverScenePageTest {

    private lateinit var activity: FragmentActivity
    private lateinit var page: ZmDriverScenePage
    /**
     * Compose state read inside setContent, so flipping it and idling the looper recomposes with
     * or without the page.
     */
    private var shown by mutableStateOf(true)

    @Before
    fun showPage() {
        ComposeSandbox.bindToThisTestsChoreographer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        page = ZmDriverScenePage(DriverPageController(MeetingSdkHolder, MeetingComponent.eventBus, activity), host, null)
        activity.setContent { if (shown) page.MainPage() }
        ShadowLooper.idleMainLooper()
    }

    /**
     * The tests find the fragment only through this tag string.
     */
    private fun driverFragment() = activity.supportFragmentManager.findFragmentByTag("ZmDriverFragmentTag")

    @Test
    fun theDrivingModeFragmentShowsWhileThePageIsShown() {
        val fragment = driverFragment()
        assertTrue(fragment is ZmDriverFragment)
        // requireView throws if the fragment has no view, so this also shows its layout was
        // created with btnLeave in it.
        assertNotNull(fragment!!.requireView().findViewById(R.id.btnLeave))

        shown = false
        ShadowLooper.idleMainLooper()
        assertNull(driverFragment())
    }

    @Test
    fun aClearedPageKeepsItsFragmentAndTakesItBackWhenShownAgain() {
        val fragment = driverFragment()
        // After a clear the fragment is expected to be detached rather than removed, so it stays
        // in the manager.
        page.onRequestClear()
        ShadowLooper.idleMainLooper()
        assertTrue(fragment!!.isDetached)

        shown = false
        ShadowLooper.idleMainLooper()
        assertSame(fragment, driverFragment())

        shown = true
        ShadowLooper.idleMainLooper()
        assertSame(fragment, driverFragment())
        // Same instance and no longer detached: showing the page again reuses the kept fragment
        // instead of making a new one.
        assertFalse(fragment.isDetached)
    }
}
