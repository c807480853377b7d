/*
 * Feeds dialog events through a fresh event bus to a started alert page controller and watches
 * which dialog class its state exposes. Each emit idles the main looper so the controller has
 * handled the event before the state is read. The confirm event maps to UnsupportMeetingDialog and
 * the update event to CloseOtherMeetingDialog. They stack: the last shown is on top, SHOW_LATEST
 * brings one forward, DISMISS uncovers the one below, and the empty event leaves nothing shown.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.business.dialog.CloseOtherMeetingDialog
import us.zoom.component.businessline.meeting.business.dialog.UnsupportMeetingDialog
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent.Action
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

@RunWith(RobolectricTestRunner::class)
class ZmMeetingAlertPageControllerTest {

    @Test
    fun oneDialogOfAKindShowsTheLatestOnTopAndDismissUncoversTheOneBelow() {
        val bus = ZmMeetingEventBus()
        val controller = ZmMeetingAlertPageController(MeetingSdkHolder.getInstance(), bus, RuntimeEnvironment.getApplication())
        val scope = MainScope()
        controller.start()
        // Idles so that start has subscribed to the bus before the first event is sent.
        ShadowLooper.idleMainLooper()
        fun emit(event: ZmMeetingDialogEvent) {
            bus.emitDialogEventInScope(scope, event)
            ShadowLooper.idleMainLooper()
        }
        // Compares classes only, so dialog contents play no part in the check; null means no
        // dialog shown.
        fun shown() = controller.state.value.dialog?.let { it::class }

        emit(ZmMeetingDialogEvent.ConfirmDialogEvent(Action.SHOW))
        emit(ZmMeetingDialogEvent.UpdateDialogEvent(Action.SHOW))
        // The later update event's dialog is on top, not the earlier confirm event's.
        assertEquals(CloseOtherMeetingDialog::class, shown())

        // A second dialog of a kind that is open changes nothing; SHOW_LATEST brings it to the top.
        emit(ZmMeetingDialogEvent.ConfirmDialogEvent(Action.SHOW))
        assertEquals(CloseOtherMeetingDialog::class, shown())
        emit(ZmMeetingDialogEvent.ConfirmDialogEvent(Action.SHOW_LATEST))
        // The confirm event's dialog, UnsupportMeetingDialog, now sits above the update one.
        assertEquals(UnsupportMeetingDialog::class, shown())

        emit(ZmMeetingDialogEvent.ConfirmDialogEvent(Action.DISMISS))
        // Dismissing the confirm dialog uncovers the update dialog that was below it.
        assertEquals(CloseOtherMeetingDialog::class, shown())
        emit(ZmMeetingDialogEvent.EmptyDialogEvent)
        // After the empty event no dialog is shown.
        assertNull(shown())
        scope.cancel()
    }
}
