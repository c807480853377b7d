/*
 * Checks the organization terms screen's accept and decline buttons, the result the screen sets
 * and the completion it broadcasts. A proxy for IMyChartRefComponentAPI logs method names and
 * settles the acceptance callback as success or failure. tap registers that proxy and clears
 * earlier broadcasts, starts OrgTermsConditionsView and checks the two button labels. It then taps
 * one button and returns the activity with the last terms-complete flag. Each test checks which
 * proxy method ran, the result code and that flag.
 */
package com.brivitra.patientengagement.onboarding.views

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ComposeSandbox
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.onboarding.R
import java.lang.reflect.Proxy
import org.junit.After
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
class OrgTermsConditionsViewTest {

    /**
     * Names of the proxy methods called, in call order.
     */
    private val calls = mutableListOf<String>()

    /** The organization's side of the terms: it records each call and accepts or fails the acceptance. */
    private fun registerMyChartRef(acceptSucceeds: Boolean) {
        // The logo query gets a real drawable id. The acceptance call settles its callback at
        // once, so the screen sees success or failure while the tap is still running.
        val api = Proxy.newProxyInstance(IMyChartRefComponentAPI::class.java.classLoader, arrayOf(IMyChartRefComponentAPI::class.java)) { _, method, args ->
            calls.add(method.name)
            when (method.name) {
                "getBrandingLoginLogo" -> R.drawable.mychart_epiclogoblack
                "setUserAcceptedOrgTermsConditions" -> (args[0] as IOnboardingComponentAPI.ResultCallback)
                    .let { if (acceptSucceeds) it.onSucceeded() else it.onFailed() }
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        }
        ComponentRegistry.componentAPIProvider.register(ComponentAPIKey.MyChartRef, api)
    }

    @After
    fun unregister() {
        // A plain Object replaces the proxy after each test.
        ComponentRegistry.componentAPIProvider.register(ComponentAPIKey.MyChartRef, Any())
    }

    /** Opens the screen, taps one of its two buttons, and gives the outcome that the screen broadcast (null: none). */
    private fun tap(button: Int, acceptSucceeds: Boolean = true): Pair<Activity, Boolean?> {
        ComposeSandbox.bindToThisTestsChoreographer()
        registerMyChartRef(acceptSucceeds)
        val app = RuntimeEnvironment.getApplication()
        // Clears earlier broadcasts so lastOrNull below finds only this tap's.
        shadowOf(app).clearBroadcastIntents()
        val activity = Robolectric.buildActivity(OrgTermsConditionsView::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val buttons = coreButtons(activity.window.decorView)
        // Exactly two CoreButtons in this order: index 0 accepts, index 1 declines.
        assertEquals(listOf(activity.getString(R.string.wp_onboarding_org_terms_positive_button),
            activity.getString(R.string.wp_onboarding_org_terms_negative_button)), buttons.map { it.text })
        // The looper is not run after the tap: the spinner that the answer turns on never stops.
        clickable(buttons[button])!!.performClick()
        // The last broadcast with the terms-complete action, or null if none was sent.
        val complete = shadowOf(app).broadcastIntents.lastOrNull {
            it.action == "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_TERMS_AND_CONDITIONS_COMPLETE"
        }
        // A missing extra reads as false, while a missing broadcast gives null, so the Pair keeps
        // "not sent" apart from "sent false".
        return activity to complete?.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_TERMS_AND_CONDITIONS_WORKFLOW_COMPLETE", false)
    }

    @Test
    fun acceptingTheTermsRecordsItAndReportsTheWorkflowComplete() {
        val (activity, reported) = tap(0)

        assertTrue(calls.contains("setUserAcceptedOrgTermsConditions"))
        assertTrue(activity.isFinishing)
        // Acceptance expects result code 10000 and a true flag.
        assertEquals(10000, shadowOf(activity).resultCode)
        assertEquals(true, reported)
    }

    @Test
    fun decliningTheTermsRecordsItAndClosesTheScreenIncomplete() {
        val (activity, reported) = tap(1)

        assertTrue(calls.contains("setUserDeclinedOrgTermsConditions"))
        assertTrue(activity.isFinishing)
        // Declining expects RESULT_CANCELED and a broadcast that carries false.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(false, reported)
    }

    @Test
    fun aFailedAcceptanceClosesTheScreenIncomplete() {
        // The callback fails, so the screen is expected to close as it does on decline and still
        // broadcast false.
        val (activity, reported) = tap(0, acceptSucceeds = false)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(false, reported)
    }

    /**
     * Collects every CoreButton, hidden or not, depth-first; that order fixes the indexes that tap
     * uses.
     */
    private fun coreButtons(view: View): List<CoreButton> = when (view) {
        is CoreButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { coreButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
