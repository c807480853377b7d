/*
 * Drives CapturePreventor with a fake CapturePreventorApi whose sharing and prevent flags the
 * tests change, and reads FLAG_SECURE from a ZMActivity's window. initialize takes a provider for
 * the rules. startCapturePreventor and syncCapturePreventor then apply the current rules, and the
 * main looper is idled after each call so any posted window change runs. The window is secure only
 * while capture is forbidden and no screen is shared, and a sync before start changes nothing.
 * Each test ends with release.
 */
package us.zoom.uicommon.capture.preventor

import android.os.Looper
import android.view.WindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.capture.preventor.api.CapturePreventorApi

@RunWith(RobolectricTestRunner::class)
class CapturePreventorTest {

    /**
     * isEnabled is fixed at true, so the two mutable flags alone decide the result.
     */
    private class MeetingRules(var sharing: Boolean = false, var prevent: Boolean = false) : CapturePreventorApi {
        override fun isEnabled() = true
        override fun isScreenSharing() = sharing
        override fun isPreventCapture() = prevent
    }

    /**
     * A single instance per test; the lambda given to initialize returns it, so flag changes are
     * seen on the next start or sync.
     */
    private val rules = MeetingRules()

    @After
    fun release() {
        // Clears the preventor's shared state and lets any pending work run, so the next test's
        // initialize starts from nothing.
        CapturePreventor.release()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Masks out the FLAG_SECURE bit: the result equals the flag when it is set and is 0 otherwise.
     */
    private fun secure(activity: ZMActivity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE

    @Test
    fun enrolledActivityIsSecureOnlyWhileTheMeetingForbidsCaptureAndNoScreenIsShared() {
        CapturePreventor.initialize { rules }
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

        rules.prevent = true
        CapturePreventor.di.startCapturePreventor()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, secure(activity))

        // Capture is still forbidden, but a shared screen wins and the sync clears the flag.
        rules.sharing = true
        CapturePreventor.di.syncCapturePreventor()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, secure(activity))
    }

    @Test
    fun syncDoesNothingUntilThePreventorStarts() {
        CapturePreventor.initialize { rules }
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

        rules.prevent = true
        // Without a prior start, a sync leaves the window alone even though the rules forbid
        // capture.
        CapturePreventor.di.syncCapturePreventor()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, secure(activity))
    }
}
