/*
 * Adds PBXFaxHistoryFragment to a plain AppCompat activity without a fax service. It checks the
 * folder chips, the empty inbox placeholder and the create button's launch. It also checks the
 * toasts shown when the fax service reports a failed delete or follow-up through
 * IPBXFaxEventSinkUI's singleton. openPage adds the fragment to the content view and runs the main
 * looper so the list is bound. close tears down the activity, if one was opened, after each test.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.efax.IPBXFaxEventSinkUI

@RunWith(RobolectricTestRunner::class)
class PBXFaxHistoryFragmentTest {

    /**
     * Null until openPage runs, which is why close uses safe calls.
     */
    private var controller: ActivityController<AppCompatActivity>? = null

    @After
    fun close() {
        // Runs the lifecycle down to destroy, then idles so teardown work posted to the main
        // looper also runs.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openPage(): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { controller = it }
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        // Added into android.R.id.content so the fragment's view is laid out and its list can
        // create view holders.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PBXFaxHistoryFragment(), "faxes").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun withoutAFaxServiceTheInboxOpensOnItsEmptyPlaceholderUnderTheFolderChips() {
        val page = openPage()
        val chips = page.findViewById<ZMPrismChipTabLayout>(R.id.chipTabs).getChips()
        // Five chips in a fixed order.
        assertEquals(listOf("Inbox", "Follow-up", "Sent", "Drafts", "Deleted"), chips.map { it.text.toString() })

        val list = page.findViewById<RecyclerView>(R.id.listView)
        // With no faxes, the list's single item is the placeholder row, which carries the inbox
        // title and message.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(page.getString(R.string.zm_pbx_fax_history_inbox_no_fax_title_866916),
            row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(page.getString(R.string.zm_pbx_fax_history_inbox_no_fax_content_866916),
            row.findViewById<TextView>(R.id.tvMsg).text.toString())
        // The select button is disabled while the list holds only the placeholder.
        assertFalse(page.findViewById<View>(R.id.bt_select).isEnabled)
    }

    @Test
    fun theCreateButtonOpensTheFaxCreateScreen() {
        val page = openPage()
        page.findViewById<View>(R.id.ivCreateFax).performClick()
        // The create button starts SimpleActivity for a result and names PBXFaxCreateFragment as
        // the fragment to show.
        val started = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(SimpleActivity::class.java.name, started.component!!.className)
        assertEquals(PBXFaxCreateFragment::class.java.name, started.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
    }

    @Test
    fun aDeleteOrFollowUpTheFaxServiceRefusesIsToldOnThePage() {
        val page = openPage()
        // A failed delete with no further data is reported as a toast once the main looper runs.
        IPBXFaxEventSinkUI.getInstance().OnDeleteFaxDone(false, null, "req-1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.getString(R.string.zm_pbx_fax_notification_item_unable_delete_914484), ShadowToast.getTextOfLatestToast())

        // A failed follow-up replaces the latest toast with its own message.
        IPBXFaxEventSinkUI.getInstance().OnFollowupFaxDone(false, null, "req-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.getString(R.string.zm_pbx_fax_notification_unable_follow_up_914484), ShadowToast.getTextOfLatestToast())
    }
}
