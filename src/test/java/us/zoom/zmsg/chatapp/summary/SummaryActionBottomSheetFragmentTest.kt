/*
 * Shows the summary action sheet with a JSON menu, card key "card-7" and title "Summary", then
 * finds it under the tag "SummaryActionBottomSheetFragment". open waits for the list adapter to
 * appear, because it is set only after parsing finishes. The tests check that only entries with
 * both text and key become rows, that arrow adds an end drawable, the header text, the JSON
 * payload of an item, closing on Cancel, and that unparseable input yields an empty list.
 */
package us.zoom.zmsg.chatapp.summary

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class SummaryActionBottomSheetFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(json: String): RecyclerView {
        SummaryActionBottomSheetFragment.show(activity.supportFragmentManager, json, "card-7", "Summary")
        val sheet = activity.supportFragmentManager.findFragmentByTag("SummaryActionBottomSheetFragment")!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvContent)
        // the menu is parsed off the main thread
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (list.adapter != null) return list
            Thread.sleep(20)
        }
        return list
    }

    @Test
    fun theSheetListsTheSubMenusWithTextAndKeyUnderItsTitleAndCancelCloses() {
        val list = open("""[{"text":"Copy","key":"copy","arrow":false},{"text":"More","key":"more","arrow":true},{"text":"No key"},{"key":"nokey"}]""")
        // Four entries give two rows; the one without a key and the one without text are dropped.
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val arrowRow = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("More", arrowRow.text.toString())
        // Index 2 of the relative drawables is the end drawable. The arrow row has one and the
        // plain row does not.
        assertNotNull(arrowRow.compoundDrawablesRelative[2])
        assertNull((list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).compoundDrawablesRelative[2])

        val sheetView = list.rootView
        assertEquals("Summary", sheetView.findViewById<TextView>(R.id.tvHeader).text.toString())
        // The payload pairs the card key as menuKey with the item's key as action.
        assertEquals("""{"menuKey":"card-7","action":"more"}""",
            SubMenuActionItem(SubMenu("More", "more", true), Gson(), "card-7").toJsonPayload())
        sheetView.findViewById<Button>(R.id.btnCancel).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SummaryActionBottomSheetFragment"))
    }

    @Test
    fun aMenuThatDoesNotParseOpensTheSheetWithNoRows() {
        assertEquals(0, open("not json").adapter!!.itemCount)
    }
}
