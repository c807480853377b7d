/*
 * Runs SettingEnterPinCodeDialog on a large-screen configuration (sw800dp). An Opener fragment
 * registers with FragmentResultHelper under its fragmentResultTargetId and records what
 * onActivityResult delivers. open() builds the activity, adds the Opener, shows the dialog with
 * that target id and view id 7, and returns the Opener with the dialog's AlertDialog. The tests
 * type into the extension and PIN fields and press a button: OK must deliver both texts and 7 to
 * the Opener, while cancel, or an Opener removed beforehand, must deliver nothing.
 */
package com.belrozo.videobox.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R

/** On tablets the PIN dialog hands its input back to the fragment that opened it, by its target id. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w800dp-h1280dp")
class SettingEnterPinCodeDialogTest {

    /**
     * Receives the dialog's result; its fields stay at 0 and null until a result arrives.
     */
    class Opener : ZMFragment() {
        var requestCode = 0
        var data: Intent? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Registering under fragmentResultTargetId ties this fragment to the id later passed
            // to showWithViewId.
            FragmentResultHelper.register(this, fragmentResultTargetId)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            this.requestCode = requestCode
            this.data = data
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): Pair<Opener, AlertDialog> {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val opener = Opener()
        activity.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        // The view id 7 must come back unchanged under CLICKED_VIEW_ID_KEY.
        SettingEnterPinCodeDialog.showWithViewId(activity.supportFragmentManager, opener.fragmentResultTargetId, 7)
        idle()
        // The dialog is found by its class name, which serves as its fragment tag.
        val dialog = activity.supportFragmentManager
            .findFragmentByTag(SettingEnterPinCodeDialog::class.java.name) as SettingEnterPinCodeDialog
        return opener to dialog.dialog as AlertDialog
    }

    @Test
    fun okSendsExtensionAndPinToTheOpener() {
        val (opener, dialog) = open()
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // OK starts disabled and becomes enabled only once both the extension and PIN fields hold
        // text.
        assertFalse(ok.isEnabled)

        dialog.findViewById<EditText>(R.id.et_extension)!!.setText("1203")
        assertFalse(ok.isEnabled)
        dialog.findViewById<EditText>(R.id.et_pin)!!.setText("4711")
        assertTrue(ok.isEnabled)

        ok.performClick()
        idle()

        assertEquals(SettingEnterPinCodeDialog.REQUEST_CODE, opener.requestCode)
        val result = opener.data!!
        assertEquals("1203", result.getStringExtra(SettingEnterPinCodeDialog.EXTENSION_CODE_KEY))
        assertEquals("4711", result.getStringExtra(SettingEnterPinCodeDialog.PIN_CODE_KEY))
        assertEquals(7, result.getIntExtra(SettingEnterPinCodeDialog.CLICKED_VIEW_ID_KEY, -1))
        // Delivering the result also closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelSendsNothing() {
        val (opener, dialog) = open()
        dialog.findViewById<EditText>(R.id.et_extension)!!.setText("1203")
        dialog.findViewById<EditText>(R.id.et_pin)!!.setText("4711")

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()

        // Cancel closes the dialog without calling onActivityResult, so data stays null even with
        // both fields filled.
        assertNull(opener.data)
    }

    @Test
    fun aResultForAnOpenerThatIsGoneIsDropped() {
        val (opener, dialog) = open()
        // The Opener is removed before OK is clicked; the click still runs, but its result has no
        // registered target and is dropped.
        opener.parentFragmentManager.beginTransaction().remove(opener).commitNow()
        dialog.findViewById<EditText>(R.id.et_extension)!!.setText("1203")
        dialog.findViewById<EditText>(R.id.et_pin)!!.setText("4711")

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertNull(opener.data)
    }
}
