/*
 * Checks that skipping the secondary sign-in setup step finishes the screen and reports SKIPPED.
 * The test listens for the setup-complete local broadcast and starts SecondaryLoginSetupView,
 * looked up by name. It expects a passcode button followed by a skip button, taps skip, then
 * checks the result code and the reported value.
 */
package com.brivitra.patientengagement.onboarding.views

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import app.ComposeSandbox
import com.brivitra.patientengagement.authentication.login.utilities.SecondaryLoginSetupResult
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SecondaryLoginSetupViewTest {

    @Test
    fun skippingTheSetupReportsItSkippedAndCloses() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val app = RuntimeEnvironment.getApplication()
        // Stays null until a broadcast arrives; -1 marks a broadcast without the extra.
        var reported: Int? = null
        BroadcastManager.registerLocalReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                reported = intent.getIntExtra("IAuthenticationComponentAPI#EXTRA_SECONDARY_LOGIN_SETUP_WORKFLOW_COMPLETE", -1)
            }
        }, IntentFilter("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_SECONDARY_LOGIN_SETUP_COMPLETE"))
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName("com.brivitra.patientengagement.onboarding.views.SecondaryLoginSetupView") as Class<Activity>
        val activity = Robolectric.buildActivity(screen).setup().get()
        ShadowLooper.idleMainLooper()

        // With no biometrics to offer, the step offers a passcode, or a skip.
        val buttons = coreButtons(activity.window.decorView)
        // Order matters: index 1 is the skip button tapped below.
        assertEquals(listOf(app.getString(com.brivitra.patientengagement.onboarding.R.string.wp_onboarding_secondary_passcode_positive_button),
            app.getString(com.brivitra.patientengagement.onboarding.R.string.wp_onboarding_skip_button)), buttons.map { it.text })
        clickable(buttons[1])!!.performClick()
        // Moves the looper one second ahead so the broadcast and the finish happen before the
        // checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(activity.isFinishing)
        // A skip still expects result code 10000; SKIPPED in the broadcast is what sets it apart.
        assertEquals(10000, shadowOf(activity).resultCode)
        assertEquals(SecondaryLoginSetupResult.SKIPPED, reported)
    }

    /**
     * Collects every CoreButton depth-first, so button order follows the view tree.
     */
    private fun coreButtons(view: View): List<CoreButton> = when (view) {
        is CoreButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { coreButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
