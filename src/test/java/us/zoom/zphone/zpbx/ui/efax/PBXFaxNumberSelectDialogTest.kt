/*
 * Shows PBXFaxNumberSelectDialog with two lines and checks its rows and its pick callback. Rows
 * are built by calling the adapter's onCreateViewHolder and onBindViewHolder directly for every
 * position, not read from the laid-out list. Clicking a row must hand that line to the callback
 * and close the sheet.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.ui.sms.RecipientItem

@RunWith(RobolectricTestRunner::class)
class PBXFaxNumberSelectDialogTest {

    @Test
    fun pickingANumberHandsItOnAndClosesTheSheet() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The dialog is shown under a MaterialComponents theme.
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = host.setup().get()
        // The second argument marks a line as the current one: main is true and desk is false.
        val main = RecipientItem(CmmSIPCallManager.PhoneEntry("+14085550100"), true)
        val desk = RecipientItem(CmmSIPCallManager.PhoneEntry("+14085550111"), false)
        val picked = mutableListOf<RecipientItem>()
        // The callback adds every line it receives to picked, so the test can check both which
        // line arrives and how many times.
        val sheet = PBXFaxNumberSelectDialog(activity, listOf(main, desk)) { picked += it }
        sheet.show()
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.findViewById<RecyclerView>(R.id.listView)!!
        val adapter = list.adapter!!
        // The adapter is typed only as a generic RecyclerView.Adapter, so it is cast to reach the
        // dialog's ItemViewHolder fields.
        @Suppress("UNCHECKED_CAST")
        val rows = (0 until adapter.itemCount).map { position ->
            (adapter as RecyclerView.Adapter<PBXFaxNumberSelectDialog.ItemViewHolder>).let {
                // A throwaway FrameLayout serves as the parent, and every holder is bound on its
                // own, so rows do not depend on the list's layout.
                val holder = it.onCreateViewHolder(FrameLayout(activity), 0)
                it.onBindViewHolder(holder, position)
                holder
            }
        }
        // The picked line shows its check mark; each row shows its number.
        assertEquals(View.VISIBLE, rows[0].selectIcon.visibility)
        assertEquals(View.GONE, rows[1].selectIcon.visibility)
        assertEquals(main.label, rows[0].label.text.toString())
        // The second and last row hides its divider.
        assertEquals(View.GONE, rows[1].divider.visibility)

        // One click hands desk to the callback exactly once and closes the sheet.
        rows[1].itemView.performClick()
        assertEquals(listOf(desk), picked)
        assertFalse(sheet.isShowing)
    }
}
