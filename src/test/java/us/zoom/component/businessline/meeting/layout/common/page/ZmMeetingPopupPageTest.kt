package us.zoom.component.businessline.meeting.layout.common.page

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.events.ZmMeetingPopupEvent
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.component.features.joinflow.callin.page.ZmCallInPage

@RunWith(RobolectricTestRunner::class)
class ZmMeetingPopupPageTest {

    private val scope = MainScope()

    @After
    fun releaseTheJoinFlow() {
        MeetingComponent.container.dependencyContainer.joinflowMgr.release(JOIN_FLOW_TYPE.CALL_IN)
        scope.cancel()
    }

    @Test
    fun anIncomingCallPopupShowsTheJoinFlowsCallInPageUntilItIsDismissed() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        val layouts = MeetingComponent.container.layoutContainer
        val page = ZmMeetingPopupPage(layouts.popupPageController, host, null)
        activity.setContent { page.MainPage() }
        ShadowLooper.idleMainLooper()
        val content = page.children!!.values.single() as ZmMeetingContentPage

        MeetingComponent.eventBus.emitPopupEventInScope(scope, ZmMeetingPopupEvent.ActionPopupEvent(ZmMeetingPopupEvent.Action.SHOW))
        ShadowLooper.idleMainLooper()
        assertEquals("popup_content_call_incoming", layouts.popupContentPageController.routeStateFlow.value)
        assertTrue(content.children!!["popup_content_call_incoming"] is ZmCallInPage)

        MeetingComponent.eventBus.emitPopupEventInScope(scope, ZmMeetingPopupEvent.ActionPopupEvent(ZmMeetingPopupEvent.Action.DISMISS))
        ShadowLooper.idleMainLooper()
        assertTrue(content.children.isNullOrEmpty())
    }
}
