/*
 * Opens PBXBlockThreatCallDialogFragment in a ZMActivity for a number and a block reason, checks
 * its header, types a reason and presses block. The block is expected to fail. Then the fragment
 * must be removed, and an AlertDialog with the failure text must show. The main looper is idled
 * after `show` and after the click, so the fragment transaction and the posted dialog have run
 * before the checks.
 */
package us.zoom.zphone.zpbx.ui

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PBXBlockThreatCallDialogFragmentTest {

    @Test
    fun blockingAThreatWithoutAPhoneSystemTellsTheUserItFailedAndCloses() {
        val host = Robolectric.buildActivity(ZMActivity::class.java)
        // The AppCompat theme must be set before `setup()`, because the activity's views are
        // inflated during create.
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val dialog = PBXBlockThreatCallDialogFragment.newInstance(BlockNumberBean("+14085550100", "+1 408-555-0100", 3), BlockReason(1))
        dialog.show(activity.supportFragmentManager, "block")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        // The header is formatted with the raw number, which is the bean's first value, not its
        // formatted display form.
        assertEquals(
            activity.getString(R.string.zm_sip_block_number_title_125232, "+14085550100"),
            view.findViewById<TextView>(R.id.threat_call_number).text.toString()
        )
        view.findViewById<EditText>(R.id.threat_call_edittext).setText("Threatened our staff")
        view.findViewById<Button>(R.id.threat_call_block_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // No cloud phone system is signed in, so the call log service can't take the block.
        assertFalse(dialog.isAdded)
        // `getLatestDialog` gives the most recently shown dialog, which is the error shown after
        // the dialog closed.
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(error.isShowing)
        // The failure message is also formatted with the raw number.
        assertEquals(
            activity.getString(R.string.zm_sip_block_number_fail_125232, "+14085550100"),
            error.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
    }
}
