/*
 * Checks that the Avaya button dialog, built with an id, title, hint and toggle, hands the typed
 * value and the toggle state to its listener on Save and then dismisses itself.
 */
package us.zoom.zphone.zpsi.ui.avaya

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class AvayaButtonModuleContextMenuDialogTest {

    @Test
    fun theTypedNumberAndTheToggleGoToTheListenerOnSave() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // Captures the listener's arguments so they can be compared as a single Triple.
        var confirmed: Triple<String, String, Boolean?>? = null

        val dialog = AvayaButtonModuleContextMenuDialog.Builder(activity).apply {
            withButtonId("forward")
            withTitle("Call forward")
            withHint("Number")
            withShowToggle(true)
            withEnabled(true)
            withActionListener(object : AvayaButtonModuleContextMenuDialog.ActionListener {
                override fun onConfirm(buttonId: String, value: String, enabled: Boolean?) {
                    confirmed = Triple(buttonId, value, enabled)
                }
            })
        }.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        root.findViewById<EditText>(R.id.etContent).setText("5551234")
        // The toggle was built enabled and is turned off here, so the listener must report the
        // switch's current state, not the starting value.
        root.findViewById<CompoundButton>(R.id.switchInput).isChecked = false
        root.findViewById<android.view.View>(R.id.btnSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Triple("forward", "5551234", false), confirmed)
        // Save also removes the dialog.
        assertFalse(dialog.isAdded)
    }
}
