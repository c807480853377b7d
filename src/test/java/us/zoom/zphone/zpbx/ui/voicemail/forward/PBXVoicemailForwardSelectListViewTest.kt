/*
 * Tests the multi-select contact list on its own, with no host page around it. It checks picking
 * and unpicking by tap under a maxCount limit, and the callbacks the selection listener receives.
 * It also checks how rows are drawn for a contact picked before the data arrives and for an email
 * search row. The selection lives in selectedItems, apart from the rows given to setData.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.videomeetings.R
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy

@RunWith(RobolectricTestRunner::class)
class PBXVoicemailForwardSelectListViewTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    /**
     * Wraps a ZoomBuddy with the given jid and name into meta info. The !! fails the test if the
     * conversion returns null.
     */
    private fun buddy(jid: String, name: String): ZmBuddyMetaInfo =
        ZmBuddyMetaInfo.fromZoomBuddy(ZoomBuddy(jid, name), MessengerModule.getInstance())!!

    /**
     * Calls onItemClick directly with no row view and a dummy id of 0.
     */
    private fun tap(list: PBXVoicemailForwardSelectListView, position: Int) =
        list.onItemClick(list, null, position, 0L)

    @Test
    fun tapsPickAndUnpickContactsUpToTheLimitAndTellTheListener() {
        val list = PBXVoicemailForwardSelectListView(context)
        val heard = mutableListOf<Pair<String?, Boolean>>()
        list.setSelectionListener(object : PBXVoicemailForwardSelectListView.SelectionListener {
            override fun onItemSelectionChanged(item: ZmBuddyMetaInfo, isSelected: Boolean) {
                heard.add(item.jid to isSelected)
            }
        })
        // Only one pick is allowed, so the second tap tests the limit.
        list.maxCount = 1
        list.setData(listOf(BuddyListItem(buddy("ann@xmpp", "Ann"), 0), BuddyListItem(buddy("bob@xmpp", "Bob"), 0)))

        tap(list, 0)
        tap(list, 1) // the limit is reached: Bob is not picked
        assertEquals(listOf("ann@xmpp"), list.selectedItems.map { it.buddy.jid })
        tap(list, 0)
        assertTrue(list.selectedItems.isEmpty())
        // The listener hears only real changes: Ann picked, then Ann unpicked. Bob's refused tap
        // sends nothing.
        assertEquals(listOf("ann@xmpp" to true, "ann@xmpp" to false), heard)
    }

    @Test
    fun aContactPickedBeforeTheListLoadsShowsCheckedAndAnEmailSearchRowShowsTheAddress() {
        val list = PBXVoicemailForwardSelectListView(context)
        // The selection is set before any data exists. The third constructor argument marks this
        // item as selected.
        list.selectedItems = mutableListOf(BuddyListItem(buddy("ann@xmpp", "Ann"), 0, true))
        val found = buddy("cara@xmpp", "Cara").apply { accountEmail = "cara@example.com" }
        // The data holds a separate BuddyListItem for Ann, plus Cara as an email row of type 4.
        list.setData(listOf(BuddyListItem(buddy("ann@xmpp", "Ann"), 0), BuddyListItem(found, 4)))

        val first = list.adapter.getView(0, null, FrameLayout(context))
        assertEquals("Ann", first.findViewById<TextView>(R.id.txtScreenName).text.toString())
        // Ann's row shows as checked even though the data holds a different item object from the
        // one in selectedItems.
        assertTrue(first.findViewById<View>(R.id.imgMultiChecked).isSelected)
        val second = list.adapter.getView(1, null, FrameLayout(context))
        assertFalse(second.findViewById<View>(R.id.imgMultiChecked).isSelected)
        // Only the email row fills in the address line and makes it visible.
        assertEquals("cara@example.com", second.findViewById<TextView>(R.id.txtEmail).text.toString())
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.txtEmail).visibility)

        // Removing the picked contact by its jid unpicks the row that now stands for it.
        list.removeSelectedItem(buddy("ann@xmpp", "Ann"))
        assertTrue(list.selectedItems.isEmpty())
        // Redrawing row 0 shows it unchecked after the removal.
        assertFalse(list.adapter.getView(0, null, FrameLayout(context)).findViewById<View>(R.id.imgMultiChecked).isSelected)
    }
}
