/*
 * Tests how SmsScheduleMsgListAdapter binds a row. bindOne submits a one-item list, checks that it
 * arrived, then creates and binds a holder by hand under a FrameLayout parent, so the holder's
 * views can be read without a RecyclerView. The first test covers a full item and the tap
 * callback. The second covers the error texts, the team label and the parts hidden for sparse
 * items.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.belrozo.videobox.ptapp.PhoneProtos
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmsScheduleMsgListAdapterTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun bindOne(item: SmsScheduleMessageItem, listener: SmsScheduleMsgListAdapter.SmsScheduleMsgActionListener? = null):
        SmsScheduleMsgListAdapter.SmsScheduleMsgViewHolder {
        val adapter = SmsScheduleMsgListAdapter(context)
        adapter.setListener(listener)
        adapter.submitList(listOf(item))
        // The count is checked straight after submitList, so the adapter must hold the item at
        // once.
        assertEquals(1, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun aRowShowsTheMessageAndATapOpensIt() {
        val owner = PBXMessageContact("+15550100", null, "jid-other", "Ann Lee")
        val item = SmsScheduleMessageItem(
            "s1", "session-1", 1_700_000_000_000L, content = "See you\nat noon ",
            images = listOf("img-1", "img-2"), errorCode = 0, receiverTimeZone = "America/New_York",
            displayName = "Bob", ownerName = "Ann Lee", ownerContact = owner, forward = null,
        )
        val clicked = mutableListOf<SmsScheduleMessageItem>()
        val holder = bindOne(item, object : SmsScheduleMsgListAdapter.SmsScheduleMsgActionListener {
            override fun onItemLongClick(data: SmsScheduleMessageItem): Boolean = false
            override fun onItemClick(data: SmsScheduleMessageItem) { clicked.add(data) }
            override fun onCountUpdated(count: Int, total: Int) {}
        })

        assertEquals("Bob", holder.titleView!!.text.toString())
        // The newline becomes a space and the trailing space is trimmed, giving a single line that
        // maxLines 1 also caps.
        assertEquals("See you at noon", holder.extraInfoView!!.text.toString())
        assertEquals(1, holder.extraInfoView!!.maxLines)
        // Two image ids give the plural image-count string formatted with 2.
        assertEquals(context.resources.getQuantityString(us.zoom.videomeetings.R.plurals.zm_draft_tab_image_426252, 2, 2),
            holder.imageCountView!!.text.toString())
        // The owner line puts ownerName into the scheduled-by text.
        assertEquals(context.getString(us.zoom.videomeetings.R.string.zm_sip_sms_schedule_msg_list_item_schedule_by_858379, "Ann Lee"),
            holder.ownerView!!.text.toString())
        // With no forward and error code 0, the team label and the error line both stay hidden.
        assertEquals(View.GONE, holder.teamLabelView!!.visibility)
        assertEquals(View.GONE, holder.errorInfoView!!.visibility)

        // The tap target is the holder's layout, and the listener receives the same item instance.
        holder.layout!!.performClick()
        assertEquals(listOf(item), clicked)
    }

    @Test
    fun aFailedSendShowsItsErrorAndATeamSessionItsLabel() {
        val restricted = bindOne(SmsScheduleMessageItem("s2", "session-2", 1_700_000_000_000L, content = null,
            images = emptyList(), errorCode = 7613, receiverTimeZone = "", displayName = null, ownerName = "Ann",
            ownerContact = PBXMessageContact("+1", null, "jid-other"), forward = PhoneProtos.PBXMessageSessionForward(3)))
        // This error code is expected to give the restriction text rather than the generic message
        // with the code.
        assertEquals(context.getString(us.zoom.videomeetings.R.string.zm_sip_sms_schedule_msg_error_due_to_restrict_647297),
            restricted.errorInfoView!!.text.toString())
        assertEquals(View.VISIBLE, restricted.teamLabelView!!.visibility)
        assertEquals(context.getString(us.zoom.videomeetings.R.string.zm_sip_sms_schedule_msg_list_item_AR_tag_858379),
            restricted.teamLabelView!!.text.toString())
        // An empty image list hides the whole image area.
        assertEquals(View.GONE, restricted.imageLayout!!.visibility)

        val other = bindOne(SmsScheduleMessageItem("s3", null, 0L, content = null, images = emptyList(),
            errorCode = 42, receiverTimeZone = "", displayName = null, ownerName = null, ownerContact = null, forward = null))
        // A different code, 42 here, is formatted into the generic error string.
        assertEquals(context.getString(us.zoom.videomeetings.R.string.zm_sip_sms_schedule_msg_error_647297, 42),
            other.errorInfoView!!.text.toString())
        // With a null owner name and null content, the owner line and the preview line are both
        // hidden.
        assertEquals(View.GONE, other.ownerView!!.visibility)
        assertEquals(View.GONE, other.extraInfoView!!.visibility)
    }
}
