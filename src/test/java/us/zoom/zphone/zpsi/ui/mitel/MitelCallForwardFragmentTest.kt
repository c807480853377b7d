/*
 * Robolectric tests for the Mitel call forward screen, which is hosted in an AppCompatActivity and
 * fed settings through updateConfigViews. One test checks that switching on a rule disables the
 * rules it overrides; the other picks a new forward type in the dropdown dialog. Switch changes
 * take effect after a 300 ms delay on the main looper, so each switch flip is followed by a timed
 * idle.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import us.zoom.prism.prismswitch.ZMPrismSwitch
import us.zoom.videomeetings.R
import us.zoom.zphone.zpsi.server.mitel.CallForwardRule
import us.zoom.zphone.zpsi.server.mitel.CallForwardSettings
import us.zoom.zphone.zpsi.server.mitel.CallForwardTypeItem
import us.zoom.zphone.zpsi.server.mitel.CallerItem

@RunWith(RobolectricTestRunner::class)
class MitelCallForwardFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): Pair<AppCompatActivity, MitelCallForwardFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set before setup() creates the activity's views.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        val fragment = MitelCallForwardFragment()
        // commitNow attaches the fragment synchronously, so its view exists when open() returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    private fun <T : View> MitelCallForwardFragment.find(id: Int): T = requireView().findViewById(id)

    @Test
    fun theRulesShowAndARuleSwitchedOnDisablesTheRulesItOverrides() {
        val (_, fragment) = open()
        // No setting from the system yet: the screen says forwarding is not set up.
        assertEquals(View.VISIBLE, fragment.find<View>(R.id.layoutNotConfigured).visibility)

        // The "always" rule lists "busy.all" as the rule it overrides. The busy rule starts on,
        // with the number 555.
        val always = CallerItem("always.all", 0, "Voicemail", null, false, listOf("busy.all"))
        val busy = CallerItem("busy.all", 0, "Number", "555", true)
        fragment.updateConfigViews(
            CallForwardSettings(true, CallForwardRule(0, "Number", always), CallForwardRule(1, "Number", busy))
        )
        assertEquals(View.GONE, fragment.find<View>(R.id.layoutNotConfigured).visibility)
        // Only rows present in the settings are shown: always-all is visible and always-internal
        // is hidden.
        assertEquals(View.VISIBLE, fragment.find<View>(R.id.layoutAlwaysAll).visibility)
        assertEquals(View.GONE, fragment.find<View>(R.id.layoutAlwaysInternal).visibility)
        assertEquals("555", fragment.find<EditText>(R.id.etBusyAll).text.toString())
        assertTrue(fragment.find<View>(R.id.etBusyAll).isEnabled)

        fragment.find<ZMPrismSwitch>(R.id.switchAlwaysAll).isChecked = true
        // The switch change is applied after the 300 ms delay, so the looper is advanced by that
        // much.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(always.isChecked())
        assertFalse(fragment.find<View>(R.id.etBusyAll).isEnabled)
        // Turning "always" on disables the busy field and marks the busy item disabled.
        assertTrue(busy.isDisabled())

        fragment.find<ZMPrismSwitch>(R.id.switchAlwaysAll).isChecked = false
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Turning it back off enables the busy field again.
        assertTrue(fragment.find<View>(R.id.etBusyAll).isEnabled)
    }

    @Test
    fun aTypePickedInTheDropdownReplacesTheRowsTypeAndClearsItsNumber() {
        val (activity, fragment) = open()
        val types = listOf(CallForwardTypeItem("Voicemail", false), CallForwardTypeItem("Number", true, "Phone number"))
        // The row starts on Voicemail with a leftover number "555", and it is switched on.
        val row = CallerItem("always.all", 0, "Voicemail", "555", true, null, types)
        fragment.updateConfigViews(CallForwardSettings(true, CallForwardRule(0, "Manual", row)))
        // The Voicemail type hides the number input.
        assertEquals(View.GONE, fragment.find<View>(R.id.layoutAlwaysAllInput).visibility)

        fragment.find<TextView>(R.id.tvAlwaysAllType).performClick()
        idle()
        // The dropdown may sit in a child fragment manager, hence the recursive search.
        val dropdown = dropdownIn(activity.supportFragmentManager)
        // The options come from the system's saved setting; none is saved here, so the test gives them.
        dropdown.setItems(MitelCallForwardDropdownContextMenuDialog.buildItems(row, row.getSelectedType()))
        val list = dropdown.requireView().findViewById<RecyclerView>(R.id.menu_list)
        // A RecyclerView creates its child rows only after measure and layout.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Child 1 is the "Number" option. Send then applies it and closes the dialog.
        list.getChildAt(1).performClick()
        dropdown.requireView().findViewById<View>(R.id.btnSend).performClick()
        idle()

        assertFalse(dropdown.isAdded)
        assertEquals("Number", row.getSelectedType())
        // The old number is dropped (the redrawn field then hands back its empty text).
        assertEquals("", row.getDestinationText())
        // Another type turns the forward switch off.
        assertFalse(row.isChecked())
        assertEquals(View.VISIBLE, fragment.find<View>(R.id.layoutAlwaysAllInput).visibility)
        // The new type brings its own input hint.
        assertEquals("Phone number", fragment.find<EditText>(R.id.etAlwaysAll).hint.toString())
    }

    private fun dropdownIn(manager: FragmentManager): MitelCallForwardDropdownContextMenuDialog {
        // Walks the tree depth-first, adding every fragment's children, so a dialog shown from any
        // nested fragment is found; single() fails unless exactly one is present.
        fun all(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(manager).filterIsInstance<MitelCallForwardDropdownContextMenuDialog>().single()
    }
}
