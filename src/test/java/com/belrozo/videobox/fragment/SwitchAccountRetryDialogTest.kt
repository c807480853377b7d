/*
 * Tests the switch-account retry dialog fragment shown over a ZMActivity. The positive button
 * calls the retry callback once and closes the dialog. The negative button closes it without
 * calling the callback.
 */
package com.belrozo.videobox.fragment

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class SwitchAccountRetryDialogTest {

    /**
     * Builds a host and shows the dialog with a callback that forwards to onRetry. It idles the
     * looper so the fragment transaction runs, then returns the fragment's dialog, found by its
     * class-name tag.
     */
    private fun showDialog(onRetry: () -> Unit): AlertDialog {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        // An AppCompat theme is set before showing; the dialog is cast to the AppCompat
        // AlertDialog below.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        SwitchAccountRetryDialog.show(activity) { onRetry() }
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(SwitchAccountRetryDialog::class.java.name) as SwitchAccountRetryDialog
        return fragment.dialog as AlertDialog
    }

    @Test
    fun retryButtonAsksTheCallerToRetry() {
        var retries = 0
        val dialog = showDialog { retries++ }
        // The title is compared with the string resource itself and read from AppCompat's
        // alertTitle view.
        assertEquals(
            dialog.context.getString(R.string.zm_alert_switch_account_retry_title_594857),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        )

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one call; a callback run twice would show as 2.
        assertEquals(1, retries)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelClosesWithoutRetrying() {
        var retries = 0
        val dialog = showDialog { retries++ }

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, retries)
        assertFalse(dialog.isShowing)
    }
}
