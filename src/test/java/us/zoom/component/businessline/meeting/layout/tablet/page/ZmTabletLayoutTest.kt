/*
 * Checks the tablet layout's right side against the shared meeting container. The layout is built
 * from the container's tablet layout controller and composed on a FragmentActivity, and its
 * right-side child is taken from its children map by route. Toggle events go out on the shared
 * meeting event bus. After each idle the test reads the right-side controller's route and whether
 * the side page is on screen. Three toggles open, close and reopen the participants page, and the
 * last close goes through a clickable close node. The container and bus are shared, so the After
 * method also resets globals and drains the looper.
 */
package us.zoom.component.businessline.meeting.layout.tablet.page

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.features.plist.globals.PListGlobals
import us.zoom.component.features.plist.page.ZmPListPage
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmTabletLayoutTest {

    /**
     * Emitting scope only; it is cancelled in reset.
     */
    private val scope = MainScope()
    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var layout: ZmTabletLayout

    /** Clears the layout and destroys its screen, so the container's layout controllers stop collecting the bus. */
    @After
    fun reset() {
        layout.requestClear()
        screen.destroy()
        scope.cancel()
        // Puts the PListGlobals API back to null so the next test starts without it.
        PListGlobals.setPListApi(null)
        // The cleared controllers' collectors end here, before the next test resets the looper.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theParticipantsToggleAndTheListsCloseButtonOpenAndCloseItOnTheRightSide() {
        ComposeSandbox.bindToThisTestsChoreographer()
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        val layouts = MeetingComponent.container.layoutContainer
        layout = ZmTabletLayout(layouts.tabletLayoutController, host, null)
        activity.setContent { layout.MainPage() }
        ShadowLooper.idleMainLooper()
        // The !! and the cast fail the test if the layout has not made a RightSidePage child after
        // the first idle.
        val side = layout.children!![ZmTabletLayout.rightSideRoute] as RightSidePage

        // The same event object is sent three times; each send flips the page, so the count
        // decides whether it ends open or closed.
        val toggle = ZmFeatureDisplayEvent.ToggleFeatureEvent(ZmFeatureDisplayEvent.Action.TOGGLE)
        MeetingComponent.eventBus.emitFeatureDisplayEventInScope(scope, toggle)
        ShadowLooper.idleMainLooper()
        assertEquals(RightSidePage.toggleFeatureRoute, layouts.rightSidePageController.routeStateFlow.value)
        // Checks the side page is on screen as well as the route, since the route alone does not
        // show that the UI followed it.
        assertTrue(side.isOnScreen)
        // The child at the toggle route is expected to be the participants list page.
        assertTrue(side.children!![RightSidePage.toggleFeatureRoute] is ZmPListPage)

        MeetingComponent.eventBus.emitFeatureDisplayEventInScope(scope, toggle)
        ShadowLooper.idleMainLooper()
        assertEquals("", layouts.rightSidePageController.routeStateFlow.value)
        // An empty route means no side page is selected, and the side page is expected to leave
        // the screen with it.
        assertTrue(!side.isOnScreen)

        MeetingComponent.eventBus.emitFeatureDisplayEventInScope(scope, toggle)
        ShadowLooper.idleMainLooper()
        assertEquals(RightSidePage.toggleFeatureRoute, layouts.rightSidePageController.routeStateFlow.value)
        // The list's header close button, as the participants page shows it.
        val close = activity.getString(R.string.zm_btn_close)
        // If several nodes match, first takes the earliest one in the tree's order.
        ComposeSandbox.semanticsNodes(activity).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(close) == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("", layouts.rightSidePageController.routeStateFlow.value)
    }
}
