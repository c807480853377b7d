/*
 * Composes ZmGalleryPage over a page controller from ZmGalleryDIContainer. The SDK delegates to
 * MeetingSdkHolder except for the user list, which returns thirty users. After the page is laid
 * out in a 1920x1080 dp box and the looper runs for 3 seconds, the test reads the controller's
 * item, page-count and current-page flows. It then checks that nextPage moves to the second page.
 */
package us.zoom.component.businessline.meeting.feature.scene.gallery.page

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.di.feature.scene.gallery.ZmGalleryDIContainer
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserApi
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserListApi
import us.zoom.component.sdk.meetingsdk.scene.user.UserInfoImpl

@RunWith(RobolectricTestRunner::class)
class ZmGalleryPageTest {

    /** The engine with thirty users in its video order. */
    private val meeting = object : MeetingSdk by MeetingSdkHolder {
        // Only getUserList is replaced, and its list object only replaces getUsers. Everything
        // else forwards to MeetingSdkHolder.
        private val users = object : ZmUserApi by MeetingSdkHolder.getUserController() {
            override fun getUserList() = object : ZmUserListApi by MeetingSdkHolder.getUserController().getUserList() {
                // User ids 1 to 30, in order, are built with 0L as the third argument, for any
                // conference.
                override fun getUsers(confInstInfo: ConfInstInfo): List<UserInfo> =
                    (1L..30L).map { UserInfoImpl(confInstInfo, it, 0L) }
            }
        }

        override fun getUserController(): ZmUserApi = users
    }

    @Test
    fun theGalleryPagesTheMeetingsUsersAsItsViewFitsThemAndTurnsPages() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The host hands the page the test activity and ignores close requests.
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        val controller = ZmGalleryDIContainer(activity, meeting, MeetingComponent.eventBus, MeetingComponent.mainScope)
            .pageController
        val page = ZmGalleryPage(controller, host, null)

        // requiredSize forces the box to 1920x1080 dp whatever the window allows, so the page fit
        // is the same on every run.
        activity.setContent { Box(Modifier.requiredSize(1920.dp, 1080.dp)) { page.MainPage() } }
        // Three seconds of looper time lets layout and the flows' updates finish before they are
        // read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        // Thirty users at most twenty-five a page: two pages, the first one shown.
        assertEquals(30, controller.itemsFlow().value.size)
        // 30 users at 25 a page is ceil(30/25) = 2 pages.
        assertEquals(2, controller.pageCountFlow().value)
        assertEquals(0, controller.currentPageFlow().value)

        controller.nextPage()
        // The new page is already visible in the flow right after the call returns.
        assertEquals(1, controller.currentPageFlow().value)
    }
}
