/*
 * Composes the meeting popup page from the shared MeetingComponent container in a Robolectric
 * activity. It sends popup show and dismiss events on the component's bus and checks the content
 * page's route state and children. Before composing, it replaces the window recomposer factory so
 * infinite frame loops suspend, which lets the looper idle while a popup shows. reset restores the
 * lifecycle-aware factory and releases the call-in join flow, since the container and its join
 * flow manager are shared across tests.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.events.ZmMeetingPopupEvent
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.component.features.joinflow.callin.page.ZmCallInPage

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ZmMeetingPopupPageTest {

    /**
     * Used only to emit on the component bus; cancelled in reset.
     */
    private val scope = MainScope()
    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var page: ZmMeetingPopupPage

    /**
     * A shown pop-up polls its place on screen on every frame for as long as it shows, so the looper
     * would never idle: infinite frame loops wait, as Compose's own test rules make them.
     */
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        /**
         * Suspends until cancelled and never runs block, so an infinite frame loop schedules no
         * frames.
         */
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** Clears the page and destroys its screen, so the container's pop-up controllers stop collecting the bus. */
    @After
    fun reset() {
        page.requestClear()
        screen.destroy()
        // Releases the CALL_IN join flow held by the shared container, so a later test does not
        // find this one's.
        MeetingComponent.container.dependencyContainer.joinflowMgr.release(JOIN_FLOW_TYPE.CALL_IN)
        scope.cancel()
        // Puts back the default factory replaced at the start of the test; the policy is global,
        // so the replacement would otherwise last for later tests.
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    @Test
    fun anIncomingCallPopupShowsTheJoinFlowsCallInPageUntilItIsDismissed() {
        ComposeSandbox.bindToThisTestsChoreographer()
        // Set before setContent, because the window's recomposer is created when content is first
        // attached.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        // Both popup controllers come from the shared layout container, so the page and the
        // assertions see the same instances.
        val layouts = MeetingComponent.container.layoutContainer
        page = ZmMeetingPopupPage(layouts.popupPageController, host, null)
        activity.setContent { page.MainPage() }
        ShadowLooper.idleMainLooper()
        // After the first composition the page has exactly one child, the content page; single()
        // fails otherwise, and routed pages appear under its children.
        val content = page.children!!.values.single() as ZmMeetingContentPage

        MeetingComponent.eventBus.emitPopupEventInScope(scope, ZmMeetingPopupEvent.ActionPopupEvent(ZmMeetingPopupEvent.Action.SHOW))
        ShadowLooper.idleMainLooper()
        // Show on the plain popup event routes the content to the incoming call page.
        assertEquals("popup_content_call_incoming", layouts.popupContentPageController.routeStateFlow.value)
        // The content page holds a call-in page under the same route key.
        assertTrue(content.children!!["popup_content_call_incoming"] is ZmCallInPage)

        MeetingComponent.eventBus.emitPopupEventInScope(scope, ZmMeetingPopupEvent.ActionPopupEvent(ZmMeetingPopupEvent.Action.DISMISS))
        ShadowLooper.idleMainLooper()
        // Dismiss leaves the content page with no children; null and empty both pass.
        assertTrue(content.children.isNullOrEmpty())
    }
}
