/*
 * Exercises ZmJoinFlowDependencyMgr, which builds join-flow pages for the meeting side and fills
 * JoinFlowRegistry with the APIs those pages use. A new manager is made on each call, but the
 * registry is reached statically, so what it holds carries between calls. The first test builds a
 * call-out page, shows it, checks the registry's APIs and releases them. The other two tests
 * create a page only to reach the registry's AV preview API, then check camera switching and
 * launchVEPage.
 */
package us.zoom.component.businessline.meeting.feature.joinflow

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.feature.joinflow.callout.ZmCallOutApiImpl
import us.zoom.component.businessline.meeting.feature.videoeffects.ZmMeetingVideoEffectsActivity
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.component.features.joinflow.callout.page.ZmCallOutPage
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

@RunWith(RobolectricTestRunner::class)
class ZmJoinFlowDependencyMgrTest {

    private val app = RuntimeEnvironment.getApplication()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private val host = object : ComposeHost {
        override fun getAttachedActivity() = activity
        override fun requestClosePage(params: Any?) {}
    }

    /**
     * An anonymous page whose controller only supplies the application as its context. It is
     * passed as the parent page to createComposePage.
     */
    private val meetingPage = object : ZmAbsComposePage(object : ZmAbsComposePageController() {
        override val context: Context get() = app
    }, host, null) {}

    @Before
    fun bindComposeToThisTestsChoreographer() = ComposeSandbox.bindToThisTestsChoreographer()

    /**
     * Each call makes a new manager on a new MainScope. All managers share the global meeting
     * event bus and MeetingSdkHolder.
     */
    private fun manager() = ZmJoinFlowDependencyMgr(app, MainScope(), MeetingComponent.eventBus, MeetingSdkHolder)

    @Test
    fun theMeetingSideAsksForAPageAndTheRegistryBuildsAndShowsItOnItsApisUntilReleased() {
        val mgr = manager()

        val page = mgr.createComposePage(JOIN_FLOW_TYPE.CALL_OUT, host, meetingPage)

        assertTrue(page is ZmCallOutPage)
        activity.setContent { page.MainPage() }
        ShadowLooper.idleMainLooper()
        assertTrue(page.isOnScreen)
        assertTrue(JoinFlowRegistry.getJoinFlowApi()!!.callOutApi is ZmCallOutApiImpl)
        assertTrue(JoinFlowRegistry.callOutApi != null && JoinFlowRegistry.waitingRoomApi != null)

        // After release, callOutApi is null, and the later CALL_IN request returns a page object
        // different from the first one.
        mgr.release(JOIN_FLOW_TYPE.CALL_OUT)
        assertNull(JoinFlowRegistry.callOutApi)
        assertTrue(mgr.createComposePage(JOIN_FLOW_TYPE.CALL_IN, host, meetingPage) !== page)
        mgr.release(JOIN_FLOW_TYPE.CALL_IN)
    }

    @Test
    fun thePreviewsCameraSwitchGoesRoundTheDevicesCameras() {
        val cameras = shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        // Cameras "0" and "1" are registered before the page is made. The selection starts at "0",
        // moves to "1", then wraps back to "0".
        listOf("0", "1").forEach { cameras.addCamera(it, ShadowCameraCharacteristics.newCameraCharacteristics()) }
        // also runs page creation only for its effect on the registry, then hands back
        // JoinFlowRegistry itself for the API lookup.
        val preview = JoinFlowRegistry.also { manager().createComposePage(JOIN_FLOW_TYPE.CALL_OUT, host, meetingPage) }
            .getJoinFlowApi()!!.avPreviewApi!!

        assertEquals("0", preview.getUserSelectedCamera())
        assertTrue(preview.isSupportSwitchCamera() && preview.switchToNextCam(true))
        assertEquals("1", preview.getUserSelectedCamera())
        preview.switchToNextCam(true)
        assertEquals("0", preview.getUserSelectedCamera())
    }

    @Test
    fun thePreviewsVideoEffectsButtonOpensTheMeetingsVideoEffectsScreen() {
        val preview = JoinFlowRegistry.also { manager().createComposePage(JOIN_FLOW_TYPE.CALL_OUT, host, meetingPage) }
            .getJoinFlowApi()!!.avPreviewApi!!

        preview.launchVEPage(activity)

        // The shadow's next started intent must name ZmMeetingVideoEffectsActivity, started from
        // the activity that was passed in.
        assertEquals(ZmMeetingVideoEffectsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
