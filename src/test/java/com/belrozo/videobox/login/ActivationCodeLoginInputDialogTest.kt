/*
 * Shows ActivationCodeLoginInputDialog through its static showDialog and finds it by its
 * class-name tag. The entered code comes back as a fragment result on the activity's manager.
 * dialogOf returns null when the fragment or its dialog is absent, which the background test
 * relies on.
 */
package com.belrozo.videobox.login

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The activation code dialog takes four groups of four characters and hands them back joined. */
@RunWith(RobolectricTestRunner::class)
class ActivationCodeLoginInputDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialogOf(activity: ZMActivity): AlertDialog? =
        (activity.supportFragmentManager.findFragmentByTag(ActivationCodeLoginInputDialog::class.java.name)
            as ActivationCodeLoginInputDialog?)?.dialog as AlertDialog?

    @Test
    fun okHandsBackTheJoinedCode() {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        var code: String? = null
        // Registered before the dialog shows, with the activity as lifecycle owner, so the result
        // is delivered while the activity is started.
        activity.supportFragmentManager.setFragmentResultListener(
            ActivationCodeLoginInputDialog.ENTER_ACTIVATION_CODE_REQUEST_KEY, activity
        ) { _, result -> code = result.getString(ActivationCodeLoginInputDialog.ACTIVATION_CODE_BUNDLE_KEY) }

        ActivationCodeLoginInputDialog.showDialog(activity)
        idle()
        val dialog = dialogOf(activity)!!
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // OK stays disabled until every box has text; three of four boxes is not enough.
        assertFalse(ok.isEnabled)
        val boxes = listOf(R.id.et_activation_code_1, R.id.et_activation_code_2, R.id.et_activation_code_3, R.id.et_activation_code_4)
            .map { dialog.findViewById<EditText>(it)!! }
        boxes.zip(listOf("AB12", "CD34", "EF56")).forEach { (box, text) -> box.setText(text) }
        assertFalse(ok.isEnabled)
        boxes[3].setText("GH78")
        assertTrue(ok.isEnabled)

        ok.performClick()
        idle()

        // Four groups of four joined by dashes: 16 characters plus 3 dashes, 19 in all.
        assertEquals("AB12-CD34-EF56-GH78", code)
        // OK also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun askedWhileInTheBackgroundItShowsOnReturn() {
        val controller = Robolectric.buildActivity(ZMActivity::class.java).setup()
        val activity = controller.get()
        // Pausing first makes the request arrive in the background.
        controller.pause()

        ActivationCodeLoginInputDialog.showDialog(activity)
        idle()
        // Nothing is shown while paused; the request waits.
        assertNull(dialogOf(activity))

        // After resume and idle, the dialog appears.
        controller.resume()
        idle()
        assertNotNull(dialogOf(activity))
    }
}
