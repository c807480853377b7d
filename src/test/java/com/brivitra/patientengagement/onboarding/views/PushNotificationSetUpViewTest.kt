/*
 * Checks the notifications setup step, whose one button continues. The first test grants
 * POST_NOTIFICATIONS and listens for the setup-complete local broadcast. It taps the button and
 * expects the activity to finish with result code 10000, report true and drop its loading
 * indicator. The second test lowers Build.VERSION.SDK_INT below 33 around the tap and expects the
 * same finish. The two helpers find CoreButtons and the view inside each that takes the click.
 */
package com.brivitra.patientengagement.onboarding.views

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PushNotificationSetUpViewTest {

    @Test
    fun continueAsksForNotificationsThenReportsTheSetupCompleteAndCloses() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val app = RuntimeEnvironment.getApplication()
        // The test runs with POST_NOTIFICATIONS already granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var reported: Boolean? = null
        // Stores the broadcast's flag: false if the extra is missing, null while no broadcast has
        // come.
        BroadcastManager.registerLocalReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                reported = intent.getBooleanExtra(IAuthenticationComponentAPI.ACTION_PUSH_NOTIFICATION_SETUP_COMPLETE_RESULT_KEY, false)
            }
        }, IntentFilter("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_PUSH_NOTIFICATION_SETUP_COMPLETE"))
        val activity = Robolectric.buildActivity(PushNotificationSetUpView::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // The step shows its title, and its one button continues.
        val texts = ComposeSandbox.semanticsNodes(activity).mapNotNull {
            it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }
        }.flatten().map { it.text }
        assertTrue(texts.toString(), texts.contains(app.getString(com.brivitra.patientengagement.onboarding.R.string.wp_onboarding_notifications)))
        val buttons = coreButtons(activity.window.decorView)
        assertEquals(1, buttons.size)
        clickable(buttons[0])!!.performClick()
        // Moves the looper one second ahead so that work posted after the tap runs before the
        // checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(activity.isFinishing)
        assertEquals(10000, shadowOf(activity).resultCode)
        assertEquals(true, reported)
        // The loading indicator shown while the prompt was up is gone.
        assertNull((activity as FragmentActivity).supportFragmentManager
            .findFragmentByTag("com.brivitra.patientengagement.core.ui.LoadingIndicator"))
    }

    @Test
    fun continueBelowApi33ReportsTheSetupCompleteAndCloses() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(PushNotificationSetUpView::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Before API 33 notifications need no runtime permission, so none is asked for.
        val sdk = Build.VERSION.SDK_INT
        // S_V2 is API 32, the last level before 33. It is set only after setup, so the screen is
        // built at the test's own level and only the tap sees 32.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            clickable(coreButtons(activity.window.decorView)[0])!!.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }

        assertTrue(activity.isFinishing)
        // Same result code as the granted-permission path.
        assertEquals(10000, shadowOf(activity).resultCode)
    }

    private fun coreButtons(view: View): List<CoreButton> = when (view) {
        is CoreButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { coreButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
