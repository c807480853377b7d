/*
 * Checks that MitelCallForwardViewModel reacts to callbacks from the
 * IMitelCallForwardServiceListenerUI singleton between onCreate and onDestroy. A non-zero submit
 * result is kept and toasted, a zero one clears it, and updates only reach the screen while the
 * view model is registered.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import us.zoom.videomeetings.R
import us.zoom.zphone.zpsi.server.mitel.IMitelCallForwardServiceListenerUI

@RunWith(RobolectricTestRunner::class)
class MitelCallForwardViewModelTest {

    /**
     * Process-wide sink: callbacks pushed here reach whichever view models are registered at the
     * time.
     */
    private val sink = IMitelCallForwardServiceListenerUI.instance
    /**
     * A one-byte payload stands in for the config bytes in every callback.
     */
    private val bytes = ByteArray(1)

    @Test
    fun aRefusedSubmissionIsToldAndKeptWhileAnAcceptedOneClearsIt() {
        val viewModel = MitelCallForwardViewModel()
        val owner = ProcessLifecycleOwner.get()
        viewModel.onCreate(owner)
        // The finally block unregisters the view model even if an assertion fails, so it does not
        // keep listening in later tests.
        try {
            // The Mitel system gives no message of its own here, so the generic error is shown.
            sink.OnSubmitResult(5, "req-1", bytes, bytes)
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(viewModel.getSubmitResult().value)
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zm_psi_cf_unexpected_error_925320), ShadowToast.getTextOfLatestToast())

            ShadowToast.reset()
            // Result 0 is treated as accepted: the kept result is cleared and no toast appears.
            sink.OnSubmitResult(0, "req-2", bytes, bytes)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(viewModel.getSubmitResult().value)
            assertNull(ShadowToast.getLatestToast())
        } finally {
            viewModel.onDestroy(owner)
        }
    }

    @Test
    fun anUpdatedConfigIsShownOnlyWhileTheScreenListens() {
        val viewModel = MitelCallForwardViewModel()
        val owner = ProcessLifecycleOwner.get()
        viewModel.onCreate(owner)
        sink.OnUpdate(bytes)
        shadowOf(Looper.getMainLooper()).idle()
        // The config built from this payload comes out as not enabled.
        assertFalse(viewModel.getConfig().value!!.isEnabled())
        // With no saved config to compare with, nothing counts as a pending change.
        assertFalse(viewModel.hasPendingChange())
        // Nothing to submit: the engine takes no setting here.
        assertFalse(viewModel.saveSubmittedValue())

        viewModel.onDestroy(owner)
        // After onDestroy the query result is not delivered, so the config from the earlier update
        // is still there.
        sink.OnQueryConfig(0, "req-3", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(viewModel.getConfig().value)
    }
}
