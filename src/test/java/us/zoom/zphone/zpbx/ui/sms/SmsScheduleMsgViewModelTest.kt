/*
 * Tests the LiveData of SmsScheduleMsgViewModel for an empty session, along with its call-idle
 * check. The idle check is driven through the shared ICallServiceListenerUI instance, so any test
 * that adds a call must end it and leave no call behind for later tests.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.zphone.server.ICallServiceListenerUI

@RunWith(RobolectricTestRunner::class)
class SmsScheduleMsgViewModelTest {

    @Test
    fun aSessionWithNothingScheduledShowsTheEmptyState() {
        val viewModel = SmsScheduleMsgViewModel()
        viewModel.onSessionChanged("session-1")
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, emptyState is true and messages holds an empty list rather than null.
        assertEquals(true, viewModel.emptyState.value)
        assertEquals(emptyList<SmsScheduleMessageItem>(), viewModel.messages.value)

        // No sync is under way (the server took no request), so a pull shows no loading.
        viewModel.pullDownToRefresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, viewModel.loading.value)
    }

    @Test
    fun aMessageCanBeSentNowOnlyWhileNoCallIsOn() {
        val viewModel = SmsScheduleMsgViewModel()
        assertTrue(viewModel.isCallIdle())
        ICallServiceListenerUI.instance.OnNewCallGenerated("sms-call", 0)
        try {
            assertFalse(viewModel.isCallIdle())
        } finally {
            // The call is ended in finally, so the shared call state is restored even if the
            // assertion fails.
            ICallServiceListenerUI.instance.OnCallTerminate("sms-call", 0)
        }
        assertTrue(viewModel.isCallIdle())
    }
}
