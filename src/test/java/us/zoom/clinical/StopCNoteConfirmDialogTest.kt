/*
 * A Robolectric test shows StopCNoteConfirmDialog twice in an AppCompat activity, once for each
 * button. The positive button must reach the listener as "stop" and the negative one as
 * "continue", and a back press must leave the dialog open.
 */
package us.zoom.clinical

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import us.zoom.clinical.notes.dialog.StopCNoteConfirmDialog

@RunWith(RobolectricTestRunner::class)
class StopCNoteConfirmDialogTest {

    @Test
    fun stopAndContinueReachTheListenerAndBackDoesNotClose() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before `setup()` creates the activity, because the AlertDialog needs an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val choices = mutableListOf<String>()
        val listener = object : StopCNoteConfirmDialog.OnButtonClickListener {
            override fun onPositiveClick() { choices += "stop" }
            override fun onNegativeClick() { choices += "continue" }
        }

        for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
            // A fresh fragment on each pass, since the click on the previous pass dismissed the
            // dialog.
            val fragment = StopCNoteConfirmDialog().apply { onButtonClickListener = listener }
            fragment.showNow(activity.supportFragmentManager, "stop-cnote")
            val dialog = fragment.dialog as AlertDialog
            if (button == DialogInterface.BUTTON_POSITIVE) {
                // Only on the first pass: back is pressed and the dialog must still be showing.
                dialog.onBackPressed()
                assertTrue(dialog.isShowing)
            }
            dialog.getButton(button).performClick()
            // Lets the dismissal and the listener call finish before the next pass.
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("stop", "continue"), choices)
    }
}
