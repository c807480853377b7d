/*
 * Shows ZmDocActionSheet through its static show on the activity's fragment manager, sets
 * itemCallback to collect the data strings it reports, and reads the rows from its RecyclerView
 * after a manual measure and layout. Whether the sheet is still shown is judged by looking it up
 * under the "ZmDocActionSheet" tag.
 */
package us.zoom.docs.view

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.docs.view.ZmDocActionSheet.NativeMenuItem
import us.zoom.videomeetings.R

/**
 * The docs page's native action sheet: it lists the items handed to it (not the cancel item), a
 * pick hands the item's data to the listener and closes the sheet; a disabled item is refused and
 * the sheet stays; the cancel button reports the cancel item's data.
 */
@RunWith(RobolectricTestRunner::class)
class ZmDocActionSheetTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val picked = mutableListOf<String>()

    private fun show(vararg items: NativeMenuItem): ZmDocActionSheet {
        // show returns a nullable sheet, and !! fails the test if none was made; the callback is
        // set before idling so it is in place before any click.
        val sheet = ZmDocActionSheet.show(activity.supportFragmentManager, arrayListOf(*items))!!
        sheet.itemCallback = { picked += it }
        ShadowLooper.idleMainLooper()
        return sheet
    }

    private fun rows(sheet: ZmDocActionSheet): RecyclerView {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.menu_list)
        // A RecyclerView makes child rows only after layout; measure(0, 0) is unspecified both
        // ways and the 1000 by 2000 layout gives room for every test row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list
    }

    private fun isShown() = activity.supportFragmentManager.findFragmentByTag("ZmDocActionSheet") != null

    @Test
    fun listsTheItemsAndHandsThePickToTheListener() {
        val sheet = show(
            NativeMenuItem(0, "Copy link", "", "copy", NativeMenuItem.FLAG_DEFAULT, ""),
            NativeMenuItem(1, "Delete", "", "delete", 1, ""),
            NativeMenuItem(2, "Cancel", "", "cancel", 8, "")
        )
        val list = rows(sheet)

        // Three items are handed over, but the one with flag 8 is not listed, leaving 2.
        assertEquals(2, list.adapter!!.itemCount)
        val labels = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.menu_text).text.toString()
        }
        assertEquals(listOf("Copy link", "Delete"), labels)
        assertNotNull(list.getChildAt(0).findViewById<TextView>(R.id.menu_text).contentDescription)

        // Clicking the "Delete" row reports its data "delete" and closes the sheet.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("delete"), picked)
        assertFalse(isShown())
    }

    @Test
    fun aDisabledItemIsRefusedAndTheSheetStays() {
        // Flag 2 is the value this test uses for its disabled case.
        val sheet = show(NativeMenuItem(0, "Present", "", "present", 2, ""))
        rows(sheet).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(picked.isEmpty())
        assertTrue(isShown())
    }

    @Test
    fun theCancelButtonShowsOnlyWithACancelItemAndReportsIt() {
        val plain = show(NativeMenuItem(0, "Copy link", "", "copy", 0, ""))
        assertEquals(android.view.View.GONE, plain.requireView().findViewById<android.view.View>(R.id.btnCancel).visibility)
        // Without a cancel item the sheet's dialog is not cancelable.
        assertFalse(plain.requireDialog().let { d -> org.robolectric.Shadows.shadowOf(d).isCancelable })
        // Dismissed and idled so the next show starts with no sheet in the fragment manager.
        plain.dismiss()
        ShadowLooper.idleMainLooper()

        val sheet = show(
            NativeMenuItem(0, "Copy link", "", "copy", 0, ""),
            NativeMenuItem(1, "Cancel", "", "cancel", 8, "")
        )
        val cancel = sheet.requireView().findViewById<android.view.View>(R.id.btnCancel)
        assertEquals(android.view.View.VISIBLE, cancel.visibility)
        // The cancel button reports the cancel item's data, "cancel", and closes the sheet.
        cancel.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("cancel"), picked)
        assertFalse(isShown())
        assertNull(activity.supportFragmentManager.findFragmentByTag("ZmDocActionSheet"))
    }
}
