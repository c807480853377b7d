/*
 * Builds the top bar's page controller through its DI container, on the test's MainScope and event
 * bus, and drives it by calling item click lambdas and controller methods directly. Results are
 * read three ways: the controller's uiState value, MenuVisibility events collected from the bus,
 * and TopbarEvents collected from controller.events. Collectors are launched on the main scope, so
 * the tests that collect call idle() before acting. Global MeetingComponent flags set by a test
 * are put back in reset, and each test ends with leave().
 */
package us.zoom.component.businessline.meeting.feature.bar.top

import android.os.Looper
import java.nio.ByteBuffer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.di.feature.bar.top.ZmTopbarDIContainer
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.feature.bar.top.menu.LayoutModeMenu
import us.zoom.component.businessline.meeting.feature.bar.top.ui.TopbarEvent
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmTopbarPageControllerTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own scope and bus. reset
     * cancels the scope, which stops every collector launched on it.
     */
    private val scope = MainScope()
    private val eventBus = ZmMeetingEventBus()

    /**
     * The SceneManager shares the same bus and scope. start() runs before the controller is
     * returned, so every test begins with a started controller.
     */
    private fun topbar() = ZmTopbarDIContainer(
        RuntimeEnvironment.getApplication(), MeetingSdkHolder, eventBus,
        SceneManager(eventBus, scope), scope
    ).pageController.also { it.start() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun reset() {
        MeetingComponent.setUIMode(-1)
        MeetingComponent.isBackBlocked = false
        scope.cancel()
    }

    @Test
    fun onATabletTheLayoutButtonOpensItsMenuAndTheBackButtonAsksThePageToGoBack() {
        MeetingComponent.setUIMode(ZmMeetingUIMode.TABLET.ordinal)
        val controller = topbar()
        val menuShown = mutableListOf<Boolean>()
        val pageEvents = mutableListOf<TopbarEvent>()
        // Records, in order, only the show flag of MenuVisibility events. Both the layout menu and
        // the meeting info overlay report through these events.
        eventBus.collectCustomEvents(scope) { if (it is CustomEvent.MenuVisibility) menuShown += it.show }
        scope.launch { controller.events.collect { pageEvents += it } }
        idle()

        val state = controller.uiState.value
        assertEquals(R.string.zm_app_name, state.titleId)
        assertEquals(listOf("btn_back"), state.leftItems.map { it.tag })
        assertEquals(listOf("btn_layout_mode"), state.rightItems.map { it.tag })

        // state is the snapshot taken before the click. Its lambda still acts on the live
        // controller, so the fresh uiState value is read to find the menu.
        state.rightItems.single().onClick()
        idle()
        val menu = controller.uiState.value.rightItems.single().menu
        assertTrue(menu is LayoutModeMenu)
        controller.dismissMenu(menu!!)
        idle()
        assertNull(controller.uiState.value.rightItems.single().menu)
        assertEquals(listOf(true, false), menuShown)

        // Back leaves uiState as it is and emits exactly one BackClicked on controller.events.
        state.leftItems.single().onClick()
        idle()
        assertTrue(pageEvents.single() is TopbarEvent.BackClicked)
        controller.leave()
    }

    @Test
    fun onAPhoneThereIsNoLayoutButtonAndABlockedBackShowsOnceTheConferenceIsReady() {
        val controller = topbar()
        // The UI mode stays as reset left it, not TABLET, so the right side has no layout button.
        assertEquals(listOf("btn_back"), controller.uiState.value.leftItems.map { it.tag })
        assertEquals(emptyList<Any>(), controller.uiState.value.rightItems)

        MeetingComponent.isBackBlocked = true
        val conf = ByteBuffer.allocate(8).putInt(1).putInt(0).array()
        // Sent with back blocked. The left items are empty right after the call, with no idle, so
        // this path updates uiState synchronously.
        ZmMeetingUISink.OnConfStatusChanged(conf, 8, 0L)
        assertEquals(emptyList<Any>(), controller.uiState.value.leftItems)
        controller.leave()
    }

    @Test
    fun theMeetingInformationOpensAsAnOverlayAndItsInviteLinkCopiesWithAToast() {
        val controller = topbar()
        val menuShown = mutableListOf<Boolean>()
        eventBus.collectCustomEvents(scope) { if (it is CustomEvent.MenuVisibility) menuShown += it.show }
        idle()

        controller.onShowMeetingInfo()
        idle()
        val info = controller.uiState.value.meetingInfo!!
        // The toast is checked without idling, so copying shows it before the call returns.
        info.onClickCopyInviteLink()
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.zm_lbl_turn_on_auto_copy_invite_link_topic_155922),
            ShadowToast.getTextOfLatestToast()
        )

        controller.onDismissMeetingInfo()
        idle()
        assertNull(controller.uiState.value.meetingInfo)
        assertEquals(listOf(true, false), menuShown)
        controller.leave()
    }
}
