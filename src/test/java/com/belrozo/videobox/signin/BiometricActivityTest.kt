/*
 * Drives BiometricActivity under Robolectric, with the lock set through BiometricHelper status 1
 * (on) or 0 (off). Logging out turns the lock off and finishes other activities at once, but
 * starts WelcomeActivity only after the main looper has advanced. A failed or cancelled attempt
 * with the lock on starts BiometricActivity again with SHOW_PROMPT false and finishes the current
 * screen. With the lock off, a failure leads to the welcome screen instead.
 */
package com.belrozo.videobox.signin

import android.os.Looper
import androidx.biometric.BiometricPrompt
import com.belrozo.videobox.WelcomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.core.helper.AppContextHelper
import us.zoom.uicommon.activity.ZMActivity

/** The biometric lock screen: a failed try asks again on its retry screen; logging out leaves for the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class BiometricActivityTest {

    @Before
    fun setUp() {
        // BiometricHelper and the activities read the shared app context, so it is set before each
        // test.
        AppContextHelper.setContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun loggingOutTurnsTheLockOffClosesTheOtherScreensAndShowsWelcome() {
        BiometricHelper.setStatus(1)
        // A plain activity is created first so the test can see logout finish screens other than
        // the lock itself.
        val other = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val lock = Robolectric.buildActivity(BiometricActivity::class.java).setup().get()
        // Drains work posted during setup before logging out.
        shadowOf(Looper.getMainLooper()).idle()

        lock.logout()

        assertFalse(BiometricHelper.isEnabled())
        assertTrue(other.isFinishing)
        // The lock screen is still open right after logout and finishes only once the delayed
        // welcome start has run.
        assertFalse(lock.isFinishing)
        // Advancing 500 ms of looper time lets the delayed start of the welcome screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertTrue(lock.isFinishing)
    }

    @Test
    fun aFailedTryReopensTheRetryScreenWhileTheLockIsOnAndLogsOutOnceItIsOff() {
        BiometricHelper.setStatus(1)
        val lock = Robolectric.buildActivity(BiometricActivity::class.java).setup().get()

        lock.onAuthenticationFailed()
        val retry = shadowOf(lock).nextStartedActivity
        assertEquals(BiometricActivity::class.java.name, retry.component!!.className)
        // A default of true means this fails when the extra is missing, so the retry intent must
        // carry SHOW_PROMPT set to false.
        assertFalse(retry.getBooleanExtra("SHOW_PROMPT", true))
        assertTrue(lock.isFinishing)
        // The retry screen opens and draws its logo, with no prompt.
        val retryScreen = Robolectric.buildActivity(BiometricActivity::class.java, retry).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(retryScreen.isFinishing)

        // The lock is turned off before a fresh screen fails, which turns the failure into a
        // logout.
        BiometricHelper.setStatus(0)
        val second = Robolectric.buildActivity(BiometricActivity::class.java).setup().get()
        second.onAuthenticationFailed()
        // The welcome screen is started only after looper time passes, as in the logout test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(WelcomeActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    // Pressing Cancel on the fingerprint prompt brings up the retry screen (retry or log out) instead of a blank one.
    @Test
    fun cancellingThePromptReopensTheRetryScreen() {
        BiometricHelper.setStatus(1)
        val lock = Robolectric.buildActivity(BiometricActivity::class.java).setup().get()

        // ERROR_NEGATIVE_BUTTON is the androidx.biometric code for the prompt's negative button.
        lock.onBiometricAuthenticateError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel")
        val retry = shadowOf(lock).nextStartedActivity
        assertEquals(BiometricActivity::class.java.name, retry.component!!.className)
        assertFalse(retry.getBooleanExtra("SHOW_PROMPT", true))
        assertTrue(lock.isFinishing)
    }
}
