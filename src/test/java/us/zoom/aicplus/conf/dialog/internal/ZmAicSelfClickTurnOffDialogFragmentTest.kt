/*
 * Tests the turn-off dialog a user opens for themselves. Each test shows it on a fresh AppCompat
 * activity with an options value in its arguments. It then presses a button, or emits an event on
 * the activity's conference view model, and checks what AicApi.NoEngine recorded and whether the
 * fragment remains. The record is static, so it is cleared after every test.
 */
package us.zoom.aicplus.conf.dialog.internal

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.aicplus.base.viewmodel.ViewModelRegistry
import us.zoom.aicplus.conf.viewmodel.AicPlusReceiveConfViewModel
import us.zoom.component.sdk.meetingsdk.api.aicplus.AicApi

/** The AI Companion turn-off dialog a user opens for themself (here an attendee: no host runs). */
@RunWith(RobolectricTestRunner::class)
class ZmAicSelfClickTurnOffDialogFragmentTest {

    /**
     * A property initializer, so each test gets its own activity through the new instance JUnit
     * makes for every test.
     */
    private val hostActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        .setup().get()

    @After
    fun tearDown() {
        // lastApplied is static and outlives the test; clearing it keeps one test's press from
        // being seen by the next.
        AicApi.NoEngine.lastApplied = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(options: Int): ZmAicSelfClickTurnOffDialogFragment =
        ZmAicSelfClickTurnOffDialogFragment().apply {
            // The options are passed as an int under "arg_options" before showNow, so the fragment
            // has them when it builds its dialog.
            arguments = Bundle().apply { putInt("arg_options", options) }
            showNow(hostActivity.supportFragmentManager, "aic")
        }

    @Test
    fun turnOffAppliesTheDialogsFeaturesAsAnAttendee() {
        // The dialog is shown with options 3 and turned off. The record is then the triple of
        // "attendee", the same 3, and false.
        val dialog = show(3).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Triple("attendee", 3, false), AicApi.NoEngine.lastApplied)
        // The positive button also closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelAppliesNothing() {
        (show(3).dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Cancel records nothing, so lastApplied stays null.
        assertNull(AicApi.NoEngine.lastApplied)
    }

    @Test
    fun aHostChangeClosesItWhileAStatusRefreshKeepsIt() {
        show(1)
        val vm = ViewModelRegistry.getInstance().getViewModel(hostActivity, AicPlusReceiveConfViewModel::class.java)
        // A status refresh query leaves the dialog in place.
        vm.emitMeetingStatusRefreshQuery()
        idle()
        assertNotNull(hostActivity.supportFragmentManager.findFragmentByTag("aic"))

        // A host change removes the fragment.
        vm.emitHostChange()
        idle()
        assertNull(hostActivity.supportFragmentManager.findFragmentByTag("aic"))
    }
}
