/*
 * Tests the scheduled-message date and time picker against two in-memory repositories. Scheduled
 * holds one stored item and records each update, and Drafts serves one draft by id. open() sets
 * the type, draft id "d1", a listener that counts dismissals and both repositories, then shows the
 * sheet under a fixed tag. The tests cover saving a picked time, refusing past times and times
 * more than a year away, pulling an early time up to half an hour ahead, and picking another time
 * zone.
 */
package us.zoom.zmsg.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.ptapp.ZMsgProtos
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.dialog.ZMTimeZonePickerDialog
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.repository.DraftRepository
import us.zoom.zmsg.repository.ScheduledMessageRepository

@RunWith(RobolectricTestRunner::class)
class MMScheduledMessageDateTimePickerFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * stored is a var so a test can swap in a new item between two openings. getScheduledMessage
     * returns it only when the draft id matches, and null otherwise.
     */
    private class Scheduled(var stored: ZMsgProtos.DraftItemInfo?) : ScheduledMessageRepository {
        val updated = mutableListOf<ZMsgProtos.DraftItemInfo>()
        override fun getScheduledMessages(sessionId: String?): List<ChatMessageItem>? = null
        override fun getScheduledMessage(draftId: String) = stored?.takeIf { it.draftId == draftId }
        // Updates are only appended, so a test can assert exactly what the save produced.
        override fun updateScheduledMessage(item: ZMsgProtos.DraftItemInfo) {
            updated += item
        }
        override fun cancelScheduledMessage(draftId: String) {}
        override fun deleteScheduledMessage(draftId: String) {}
    }

    /**
     * Only getDraftItemInfo returns data, and only for a matching id. Every other member returns a
     * constant or does nothing.
     */
    private class Drafts(val draft: ZMsgProtos.DraftItemInfo) : DraftRepository {
        override fun getDrafts(sessionId: String?): List<ChatMessageItem>? = null
        override fun getDraftsCount(sessionId: String?) = 0
        override fun getDraftItem(draftId: String): ChatMessageItem? = null
        override fun getDraftItemInfo(draftId: String?) = draft.takeIf { it.draftId == draftId }
        override fun isDraftEmpty(draftId: String) = false
        override fun setDraftEditing(draftId: String, editing: Boolean) {}
        override fun setDraftActive(draftId: String, active: Boolean) {}
        override fun isSessionAvailable(sessionId: String) = true
        override fun isThreadAvailable(sessionId: String, threadId: String, threadServerTime: Long) = true
        override fun deleteDraft(draftId: String?, sessionId: String?, threadId: String?) {}
        override fun deleteDrafts(drafts: List<ChatMessageItem>) {}
        override fun deleteAllDrafts() {}
    }

    /**
     * This counts listener dismissals across every sheet opened in one test.
     */
    private var dismissals = 0

    private fun open(
        type: MMScheduledMessageDateTimePickerFragment.ScheduleType?,
        scheduled: Scheduled,
        drafts: DraftRepository? = null,
    ): View {
        val fragment = MMScheduledMessageDateTimePickerFragment()
        // A null type leaves the fragment's default in place. Tests that edit an already scheduled
        // message pass EDIT_TIME.
        type?.let { fragment.setScheduleType(it) }
        fragment.setDraftId("d1")
        fragment.setScheduleSelectionListener(object :
            MMScheduledMessageDateTimePickerFragment.ScheduleSelectionListener {
            override fun onScheduleDismissed() {
                dismissals++
            }
        })
        fragment.scheduledMessageRepository = scheduled
        fragment.draftRepository = drafts
        // isShown looks the fragment up by this tag.
        fragment.show(MessengerModule.getInstance(), activity.supportFragmentManager, "MMChatInputFragment", false)
        ShadowLooper.idleMainLooper()
        return fragment.requireView()
    }

    private fun isShown() = activity.supportFragmentManager.findFragmentByTag("MMChatInputFragment") != null

    /**
     * The defaults give an unscheduled, active draft "d1" in session "s1" with the text "hello".
     */
    private fun draft(scheduledTime: Long = 0L, isDraft: Boolean = true) = ZMsgProtos.DraftItemInfo.newBuilder()
        .setDraftId("d1").setSessionId("s1").setDraftText("hello").setIsDraft(isDraft)
        .setActiveDraft(true).setScheduledTime(scheduledTime).build()

    @Test
    fun aDraftIsScheduledAtThePickedDateAndTimeAndTheListenerHearsTheSheetClose() {
        val scheduled = Scheduled(null)
        val view = open(null, scheduled, Drafts(draft()))
        // The target is three days ahead at 14:05 with seconds and milliseconds zeroed, because
        // the saved time is compared exactly to this instant and the dialogs set only the date,
        // hour and minute.
        val target = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 3)
            set(Calendar.HOUR_OF_DAY, 14)
            set(Calendar.MINUTE, 5)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Each picker is opened by clicking its row and fetched as the latest dialog. onClick with
        // BUTTON_POSITIVE stands for pressing OK.
        view.findViewById<View>(R.id.date_layout).performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        datePicker.updateDate(target[Calendar.YEAR], target[Calendar.MONTH], target[Calendar.DAY_OF_MONTH])
        datePicker.onClick(datePicker, DialogInterface.BUTTON_POSITIVE)
        view.findViewById<View>(R.id.time_layout).performClick()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(14, 5)
        timePicker.onClick(timePicker, DialogInterface.BUTTON_POSITIVE)

        val timeFormat = android.text.format.DateFormat.getTimeFormat(activity)
        // The expected text uses the device's own time format, so the check holds for both 12-hour
        // and 24-hour clocks.
        assertEquals(timeFormat.format(target.time), view.findViewById<TextView>(R.id.time_textview).text.toString())
        view.findViewById<View>(R.id.save_button).performClick()
        ShadowLooper.idleMainLooper()

        // The saved item keeps the draft's id and text, takes the picked time, and has isDraft and
        // activeDraft cleared.
        val saved = scheduled.updated.single()
        assertEquals("d1", saved.draftId)
        assertEquals("hello", saved.draftText)
        assertEquals(target.timeInMillis, saved.scheduledTime)
        assertFalse(saved.isDraft)
        assertFalse(saved.activeDraft)
        assertFalse(isShown())
        assertEquals(1, dismissals)
    }

    @Test
    fun aScheduledMessageWhoseTimeHasPassedOrIsOverAYearAwayIsRefusedWithTheErrorLine() {
        // The stored item is already scheduled (isDraft false) one minute in the past, and no
        // draft repository is given.
        val past = System.currentTimeMillis() - 60_000L
        val scheduled = Scheduled(draft(past, isDraft = false))
        val view = open(MMScheduledMessageDateTimePickerFragment.ScheduleType.EDIT_TIME, scheduled)
        val error = view.findViewById<TextView>(R.id.error_message_textview)
        assertEquals(View.GONE, error.visibility)

        // Saving is refused: the error line appears with the before-current-time text, nothing is
        // updated, the sheet stays open and the listener is not called.
        view.findViewById<View>(R.id.save_button).performClick()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.zm_sip_sms_schedule_msg_send_msg_unable_before_current_time_647297), error.text.toString())
        assertTrue(scheduled.updated.isEmpty())
        assertTrue(isShown())
        assertEquals(0, dismissals)

        // The first sheet is dismissed and the looper idled so the tag is free before the second
        // sheet opens.
        activity.supportFragmentManager.findFragmentByTag("MMChatInputFragment")!!
            .let { (it as MMScheduledMessageDateTimePickerFragment).dismiss() }
        ShadowLooper.idleMainLooper()
        // Two years ahead is beyond the one-year limit, so the same save gives the other error
        // text.
        scheduled.stored = draft(Calendar.getInstance().apply { add(Calendar.YEAR, 2) }.timeInMillis, isDraft = false)
        val later = open(MMScheduledMessageDateTimePickerFragment.ScheduleType.EDIT_TIME, scheduled)
        later.findViewById<View>(R.id.save_button).performClick()
        assertEquals(activity.getString(R.string.zm_sip_sms_schedule_msg_send_msg_unable_beyond_one_year_647297),
            later.findViewById<TextView>(R.id.error_message_textview).text.toString())
        assertTrue(scheduled.updated.isEmpty())
    }

    @Test
    fun aPickedMomentBeforeTheWindowIsPulledUpToHalfAnHourAhead() {
        val view = open(null, Scheduled(null), Drafts(draft()))
        val timeFormat = android.text.format.DateFormat.getTimeFormat(activity)
        // Half an hour ahead is formatted both before and after the pick because the minute can
        // roll over in between, and either value is accepted.
        fun halfAnHourAhead() = timeFormat.format(Calendar.getInstance().apply { add(Calendar.MINUTE, 30) }.time)
        val before = halfAnHourAhead()
        view.findViewById<View>(R.id.time_layout).performClick()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // midnight of the shown day is never after the earliest allowed moment
        timePicker.updateTime(0, 0)
        timePicker.onClick(timePicker, DialogInterface.BUTTON_POSITIVE)
        val after = halfAnHourAhead()

        // Pulling the time forward does not save, so the sheet stays shown.
        assertTrue(view.findViewById<TextView>(R.id.time_textview).text.toString() in setOf(before, after))
        assertTrue(isShown())
    }

    @Test
    fun anotherTimeZoneKeepsTheMomentAndShowsItOnTheDeviceClockToo() {
        // The default zone becomes New York so that Tokyo differs from the device zone. finally
        // resets the default with setDefault(null) so later tests see the system zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val scheduled = Scheduled(null)
            val view = open(null, scheduled, Drafts(draft()))
            val info = view.findViewById<TextView>(R.id.information_textview)
            // The information line stays hidden while the picked zone is the device zone.
            assertEquals(View.GONE, info.visibility)

            view.findViewById<View>(R.id.timezone_layout).performClick()
            val dialog = ShadowDialog.getLatestDialog() as ZMTimeZonePickerDialog
            val list = dialog.findViewById<ListView>(R.id.time_zone_listview)
            // This finds the adapter position whose item is "Asia/Tokyo". first throws if the list
            // has no such item.
            val tokyo = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Asia/Tokyo" }
            list.performItemClick(null, tokyo, tokyo.toLong())

            // Choosing a zone closes the dialog, shows the zone's display name, and reveals the
            // line that gives the moment on the device clock.
            assertFalse(dialog.isShowing)
            assertEquals(TimeZone.getTimeZone("Asia/Tokyo").displayName,
                view.findViewById<TextView>(R.id.timezone_textview).text.toString())
            assertEquals(View.VISIBLE, info.visibility)
            assertNotNull(info.text)
        } finally {
            TimeZone.setDefault(null)
        }
    }
}
