/*
 * Tests PBXMessageGroupDirectoryListView when it is fed through setData, which takes a contact
 * list and an optional filter keyword. rowOf builds a row straight from the list's adapter with a
 * fresh parent, so the assertions read the adapter's output without laying out the list.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PBXMessageGroupDirectoryListViewTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    private fun rowOf(list: PBXMessageGroupDirectoryListView, position: Int): View =
        list.getAdapter().getView(position, null, FrameLayout(context))

    @Test
    fun theDirectoryShowsEachMemberByNameAndNumber() {
        val list = PBXMessageGroupDirectoryListView(context)
        list.setData(
            listOf(
                PBXMessageContact("+14085550100", null, "ann@xmpp", "Ann"),
                PBXMessageContact("+14085550111", null, "bob@xmpp", null),
            ),
            null
        )
        // showMoreView is called before the counts are read, and both members are still expected
        // to be counted afterwards.
        list.showMoreView()

        assertTrue(list.hasItems())
        assertEquals(2, list.getDataItemCount())
        val first = rowOf(list, 0)
        // A named member shows the name on text1 and the number on text2.
        assertEquals("Ann", first.findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals("+14085550100", first.findViewById<TextView>(android.R.id.text2).text.toString())
        // A member with no name is shown by number.
        assertEquals("+14085550111", rowOf(list, 1).findViewById<TextView>(android.R.id.text1).text.toString())
        // getLoadedJids lists the jids in the same order as the data.
        assertEquals(listOf("ann@xmpp", "bob@xmpp"), list.getAdapter().getLoadedJids())
    }

    @Test
    fun whileFilteredAMemberThatCantBePickedIsHidden() {
        val list = PBXMessageGroupDirectoryListView(context)
        // The member's jid is empty, and the test expects a row for such a member to be disabled.
        val noChatContact = listOf(PBXMessageContact("+14085550122", null, "", "Cara"))

        list.setData(noChatContact, null)
        assertEquals(View.VISIBLE, rowOf(list, 0).visibility)
        // Without a keyword, the row still shows but cannot be tapped.
        assertFalse(rowOf(list, 0).isEnabled)

        // With a keyword that is a prefix of the member's name, the same row is hidden instead of
        // merely disabled.
        list.setData(noChatContact, "Ca")
        assertEquals(View.GONE, rowOf(list, 0).visibility)
    }
}
