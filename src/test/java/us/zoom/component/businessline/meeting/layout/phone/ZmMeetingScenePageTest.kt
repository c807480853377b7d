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
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingScene
import us.zoom.component.businessline.meeting.feature.scene.gallery.page.ZmGalleryPage
import us.zoom.component.businessline.meeting.layout.phone.page.scene.ZmMeetingScenePage
import us.zoom.component.clientbase.uicore.compose.ComposeHost

@RunWith(RobolectricTestRunner::class)
class ZmMeetingScenePageTest {

    private val sceneManager = MeetingComponent.container.bizCenter.sceneManager

    @After
    fun noScene() {
        sceneManager.setScene(IZmMeetingScene.None)
    }

    @Test
    fun thePhonesScenePageShowsTheSceneTheSceneManagerSets() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        val controller = MeetingComponent.container.layoutContainer.meetingScenePageController
        val page = ZmMeetingScenePage(controller, host, null)
        activity.setContent { page.MainPage() }
        ShadowLooper.idleMainLooper()
        // No scene yet: the blank page.
        assertEquals(ZmMeetingScenePage.BLANK_ROUTE, controller.routeStateFlow.value)

        sceneManager.setScene(IZmMeetingScene.Gallery)
        ShadowLooper.idleMainLooper()
        assertEquals(ZmMeetingScenePage.GALLERY_ROUTE, controller.routeStateFlow.value)
        assertTrue(page.children!![ZmMeetingScenePage.GALLERY_ROUTE] is ZmGalleryPage)
    }
}
