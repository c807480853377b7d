/*
 * Checks signing in to the patient portal through the MyChart session manager singleton, then
 * opening EpicMyChartActivity. signIn wires a counting callback into the manager, initializes it,
 * logs in with a config holding the given token, and idles the main looper so callbacks arrive. A
 * non-empty token gives one success and an authenticated manager, and the portal screen then shows
 * an alert whose positive button finishes it. An empty token gives one failure and no success.
 * Before each test, Compose is bound to that test's choreographer.
 */
package com.brilavo.mdo.epicmychart.session

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import com.brilavo.mdo.epicmychart.LoginCallback
import com.brilavo.mdo.epicmychart.model.MDOMyChartConfig
import com.brilavo.mdo.epicmychart.ui.EpicMyChartActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app opens the patient portal: the portal sign-in with the member's token, then the portal's screen. */
@RunWith(RobolectricTestRunner::class)
class PortalSignInTest {

    /**
     * Counts success and failure callbacks. The emergency and deep-link callbacks do nothing,
     * since no test checks them.
     */
    private class Outcome : LoginCallback {
        var successes = 0
        var failures = 0
        override fun loginSuccess() { successes++ }
        override fun loginFailed(activity: FragmentActivity) { failures++ }
        override fun launchEmergencyScreen(activity: FragmentActivity) {}
        override fun handleDeepLinkFeature(url: String, wprid: String?, activity: FragmentActivity) {}
    }

    /**
     * Each call builds a fresh host activity and Outcome. The session manager is a shared
     * singleton, so its signed-in state carries into the screens opened afterwards.
     */
    private fun signIn(accessToken: String): Outcome {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val outcome = Outcome()
        val sessionManager = MDOMyChartSessionManagerImpl.getInstance()
        sessionManager.init(outcome)
        sessionManager.initialize(RuntimeEnvironment.getApplication(), Activity::class.java)
        // The config carries the given token and an empty list of member message counts.
        sessionManager.loginToMyChart(host, MDOMyChartConfig("http://127.0.0.1:8765/", "guid-1", accessToken,
                "org-1", "dep-1", memberMessageCountDataList = emptyList()))
        // Idling drains main-thread callbacks, so the Outcome counts are settled before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    @Before
    fun bindComposeToThisTestsChoreographer() = ComposeSandbox.bindToThisTestsChoreographer()

    @Test
    fun signedInMemberOpensThePortalWhichSaysNoAccountAndCloses() {
        val outcome = signIn("access-token")
        assertEquals(1, outcome.successes)
        assertTrue(MDOMyChartSessionManagerImpl.getInstance().isAuthenticated())

        // The portal's screen lists the people the member acts for; the stand-in lists none.
        val screen = Robolectric.buildActivity(EpicMyChartActivity::class.java,
                Intent().putExtra("secure_screenshot", false)).setup().get()
        // The screen's first page is drawn a frame later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // getLatestDialog returns the most recently shown dialog. The cast assumes it is an
        // AndroidX AlertDialog.
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.isShowing)
        // performClick runs the positive button's listener. The idle that follows lets the finish
        // take effect before isFinishing is read.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun thePortalOpensFromAnIntentWithoutExtras() {
        signIn("access-token")

        // An Intent with no secure_screenshot extra must still start the screen and reach the same
        // alert.
        Robolectric.buildActivity(EpicMyChartActivity::class.java, Intent()).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    @Test
    fun withoutTheMembersTokenThePortalRefusesTheSignIn() {
        // With an empty token, the sign-in is expected to end with exactly one failure and no
        // success.
        val outcome = signIn("")
        assertEquals(0, outcome.successes)
        assertEquals(1, outcome.failures)
    }
}
