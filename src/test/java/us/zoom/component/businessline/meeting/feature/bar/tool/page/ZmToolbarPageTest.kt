/*
 * Builds the toolbar page from ZmToolbarDIContainer in a ZmBaseActivity, composes its MainPage,
 * and checks that the video effects item in the controller's items launches
 * ZmMeetingVideoEffectsActivity. Before building, the test sets shared state: tablet UI mode on
 * MeetingComponent, and video filter support on the filter object from MeetingSdkHolder. reset()
 * restores both, clears the page, destroys the screen and cancels the scope the container was
 * given.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.page

import androidx.activity.compose.setContent
import app.ComposeSandbox
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.di.feature.bar.tool.ZmToolbarDIContainer
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.feature.videoeffects.ZmMeetingVideoEffectsActivity
import us.zoom.component.clientbase.uicore.activity.ZmBaseActivity
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.jni.videoeffects.ZmVideoFilterNative
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmToolbarPageTest {

    private val scope = MainScope()
    /**
     * Cast so the test can switch filter support on and off.
     */
    private val filters = MeetingSdkHolder.getVideoEffectsController().getVideoFilter() as ZmVideoFilterNative
    private lateinit var screen: ActivityController<ZmBaseActivity>
    private lateinit var page: ZmToolbarPage

    /** Clears the page and destroys its screen, so the controller stops observing the meeting's UI sink. */
    @After
    fun reset() {
        page.requestClear()
        screen.destroy()
        filters.supported = false
        MeetingComponent.setUIMode(-1)
        scope.cancel()
    }

    @Test
    fun theVideoEffectsButtonOpensTheMeetingsVideoEffectsScreen() {
        ComposeSandbox.bindToThisTestsChoreographer()
        MeetingComponent.setUIMode(ZmMeetingUIMode.TABLET.ordinal)
        filters.supported = true
        screen = Robolectric.buildActivity(ZmBaseActivity::class.java).setup()
        val activity = screen.get()
        // Gives the page its activity; close requests are ignored.
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        // A fresh event bus is passed in, not MeetingComponent's.
        val controller = ZmToolbarDIContainer(activity, MeetingSdkHolder, ZmMeetingEventBus(), scope).pageController
        page = ZmToolbarPage(controller, host, null)

        activity.setContent { page.MainPage() }
        // Lets the composition run before the items are read.
        ShadowLooper.idleMainLooper()

        // The button leads the rows of the bar's More menu (the menu itself opens in a popup window).
        controller.itemsFlow.value.first { it.nameId == R.string.zm_title_setting_vb_and_effects_327545 }.onClick()
        // Runs any work the click posted before the started activity is checked.
        ShadowLooper.idleMainLooper()

        // Robolectric records the activity start; the intent must name the video effects screen.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ZmMeetingVideoEffectsActivity::class.java.name, opened.component!!.className)
    }
}
