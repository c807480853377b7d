package us.zoom.component.businessline.meeting.layout.phone

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingScene
import us.zoom.component.businessline.meeting.feature.scene.gallery.page.ZmGalleryPage
import us.zoom.component.businessline.meeting.layout.phone.page.scene.ZmMeetingScenePage
import us.zoom.component.clientbase.uicore.compose.ComposeHost

@RunWith(RobolectricTestRunner::class)
class ZmMeetingScenePageTest {

    private val sceneManager = MeetingComponent.container.bizCenter.sceneManager
    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var page: ZmMeetingScenePage

    // The gallery's video views draw on every frame: frames run only as the test moves the clock.
    // The page is cleared and its screen destroyed, so the container's scene controllers stop collecting the bus;
    // their cancelled collectors finish on the looper (dropped at the test's end, they would stay subscribed and
    // hold up the bus's later events).
    @After
    fun noScene() {
        page.requestClear()
        screen.destroy()
        ShadowLooper.idleMainLooper()
        sceneManager.setScene(IZmMeetingScene.None)
        ShadowChoreographer.setPaused(false)
    }

    private fun runFrames() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun thePhonesScenePageShowsTheSceneTheSceneManagerSets() {
        ComposeSandbox.bindToThisTestsChoreographer()
        ShadowChoreographer.setPaused(true)
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        val controller = MeetingComponent.container.layoutContainer.meetingScenePageController
        page = ZmMeetingScenePage(controller, host, null)
        activity.setContent { page.MainPage() }
        runFrames()
        // No scene yet: the blank page.
        assertEquals(ZmMeetingScenePage.BLANK_ROUTE, controller.routeStateFlow.value)

        sceneManager.setScene(IZmMeetingScene.Gallery)
        runFrames()
        assertEquals(ZmMeetingScenePage.GALLERY_ROUTE, controller.routeStateFlow.value)
        assertTrue(page.children!![ZmMeetingScenePage.GALLERY_ROUTE] is ZmGalleryPage)
    }
}
