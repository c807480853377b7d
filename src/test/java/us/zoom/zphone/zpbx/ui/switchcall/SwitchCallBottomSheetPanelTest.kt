/*
 * Shows the switch-call bottom sheet over an AppCompat activity with two calls, then drives it
 * through its title, its list rows, the switch button on row 0 and the close control. The
 * permission listener returns a captured local variable. Flipping that variable between two taps
 * changes what the panel sees without rebuilding the panel.
 */
package us.zoom.zphone.zpbx.ui.switchcall

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class SwitchCallBottomSheetPanelTest {

    @Test
    fun theSheetListsTheCallsOnOtherDevicesAndASwitchWaitsForAPendingPermission() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the AppCompat views in the sheet can inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        var permissionPending = true
        val panel = SwitchCallBottomSheetPanel().apply {
            setData(listOf("line-call-1", "line-call-2"))
            permissionsSwitchCallListener = object : PermissionsSwitchCallListener {
                // Returns the captured flag as it stands at the moment of the call: true first,
                // then false after the test flips it.
                override fun hasPermission(requestCode: Int) = permissionPending
            }
        }
        panel.show(activity.supportFragmentManager, "switch_call")
        shadowOf(Looper.getMainLooper()).idle()

        val root = panel.requireView()
        // The title is the plural string formatted with the call count, here 2 from the two ids
        // given to setData.
        assertEquals(activity.getString(R.string.zm_multi_switch_calls_247529, 2), root.findViewById<TextView>(R.id.tvTitle).text.toString())
        val list = root.findViewById<ListView>(R.id.listView)
        assertEquals(2, list.adapter.count)
        val switchLabel = activity.getString(R.string.zm_single_switch_call_switch_btn_247529)
        // Builds row 0 straight from the adapter with no recycled view, then reads its switch
        // button.
        val button = list.adapter.getView(0, null, list).findViewById<TextView>(R.id.zm_pbx_switch_call_button)
        assertEquals(switchLabel, button.text.toString())

        // While the permission is pending the tap is only remembered: the button keeps its label.
        button.performClick()
        assertEquals(switchLabel, button.text.toString())
        // Once granted, a tap switches at once and the button turns into a spinner.
        permissionPending = false
        button.performClick()
        // An empty label is how the spinner state shows up in the button's text.
        assertEquals("", button.text.toString())

        root.findViewById<View>(R.id.tvClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the close tap and an idle, the panel has been dismissed and is no longer added.
        assertFalse(panel.isAdded)
    }
}
