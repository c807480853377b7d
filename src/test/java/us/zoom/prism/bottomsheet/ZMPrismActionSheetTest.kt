/*
 * A Robolectric test for the action sheet that builds it in a real activity and shows it right
 * away. It creates a row through the list's adapter, binds it to the second item and clicks it. It
 * then checks the listener got that item and the sheet was removed from the fragment manager.
 */
package us.zoom.prism.bottomsheet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZMPrismActionSheetTest {

    @Test
    fun tappedActionIsReportedAndClosesTheSheet() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so it is in place when the activity creates its views.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val manager = controller.setup().get().supportFragmentManager
        val copy = ActionSheetItem("Copy")
        // Only Delete gets a drawable, which is why its leading icon is checked for VISIBLE below.
        val delete = ActionSheetItem("Delete", R.drawable.zm_prism_calendar_selected_date)
        val tapped = mutableListOf<ActionSheetItem>()
        val sheet = ZMPrismActionSheet.Builder(controller.get())
            .setTitle("Message")
            .setItems(listOf(copy, delete))
            .setItemClickListener { tapped += it }
            .build()
        // safeShowNow commits at once, so requireView works on the next line.
        sheet.safeShowNow(manager, "actions")

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        // The row is built by hand through the adapter with view type 0, then bound to position 1,
        // which is Delete.
        val row = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(row, 1)
        assertEquals("Delete", row.itemView.findViewById<TextView>(R.id.action).text.toString())
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.leadingIcon).visibility)
        row.itemView.performClick()
        // Idling the main looper runs any work the click posted, so the report and the dismissal
        // are done before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(delete), tapped)
        assertNull(manager.findFragmentByTag("actions"))
    }
}
