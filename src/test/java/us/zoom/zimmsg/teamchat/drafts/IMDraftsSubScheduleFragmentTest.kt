/*
 * Runs the scheduled-messages tab in a plain activity over an engine that records every text it is
 * asked to send. It checks the tab's list and each long-press menu action against the drafts
 * manager. Setup stores two scheduled messages, due in one and two hours, plus an unscheduled
 * draft that the tab should leave out. Each action is picked from a laid-out row. Its result is
 * then read from the manager, the sent list, the clipboard, the latest toast or the latest dialog,
 * after idling the main looper long enough for the posted work to run.
 */
package us.zoom.zimmsg.teamchat.drafts

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.ZMsgProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import us.zoom.videomeetings.R
import us.zoom.zmsg.fragment.MMChatInputFragment
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class IMDraftsSubScheduleFragmentTest {

    /**
     * Each entry holds the session id and text of one sendText call. Tests expect it to stay empty
     * unless a send goes through.
     */
    private val sent = mutableListOf<Pair<String?, String>>()
    /**
     * Returned as every chat's maximum message length. One test lowers it to make a message too
     * long.
     */
    private var maxLength = Int.MAX_VALUE

    // The engine's side: one one-to-one chat "s1", connected, that takes every message.
    private val engine = object : ZoomMessenger() {
        override fun getSessionById(sessionId: String?): ZoomChatSession? =
            if (sessionId == "s1") ZoomChatSession("s1", false, 0) else null

        override fun isConnectionGood() = true

        override fun getMaxMessageLength(sessionId: String?) = maxLength

        override fun sendText(sessionId: String?, jid: String?, text: CharSequence?, isE2E: Boolean,
                              atInfo: Any?, threadId: Any?, isQuote: Boolean, extra: Any?): String {
            sent.add(sessionId to text.toString())
            // Gives each sent text a distinct id, "m1" for the first.
            return "m${sent.size}"
        }
    }

    /**
     * Fixed once per test instance, so every record's times are offsets from the same moment.
     */
    private val now = System.currentTimeMillis()

    /**
     * isDraft defaults to false here, so a record is a scheduled message unless a test asks
     * otherwise.
     */
    private fun record(id: String, text: String, scheduledTime: Long, isDraft: Boolean = false) =
        draftRecord(id, text, now, scheduledTime, isDraft)

    @Before
    fun signIn() {
        ZoomMessenger.setSignedIn(engine)
        val mgr = engine.draftMessageMgr!!
        // The messages are stored in reverse order of send time. The list is still expected to
        // show "early" first.
        mgr.updateMessageDraft(record("late", "See you tomorrow", now + 7_200_000))
        mgr.updateMessageDraft(record("early", "Lunch at noon", now + 3_600_000))
        // Scheduled time 0 and isDraft true make this a plain draft, which the tab leaves out.
        mgr.updateMessageDraft(record("draft", "Not scheduled", 0L, isDraft = true))
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    private fun idle(ms: Long = 0) = idleMain(ms)

    /** The tab in an activity, after its first load (a second's wait). */
    private fun openTab(): FragmentActivity {
        // A plain FragmentActivity: this tab runs here without a team chat view model.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, IMDraftsSubScheduleFragment()).commitNow()
        idle(1100)
        return activity
    }

    /** The rows laid out in the page. */
    private fun rows(activity: FragmentActivity): List<View> =
        activity.findViewById<RecyclerView>(R.id.schedule_recycler_view).laidOutRows()

    /** Every row of the list, each bound on its own (not laid out). */
    private fun boundRows(activity: FragmentActivity): List<View> =
        activity.findViewById<RecyclerView>(R.id.schedule_recycler_view).boundRows()

    @Test
    fun theTabListsTheEngineScheduledMessagesFirstToSendFirst() {
        val activity = openTab()

        val rows = boundRows(activity)
        // The plain draft is left out, so only two rows appear.
        assertEquals(2, rows.size)
        val texts = rows.map { it.findViewById<TextView>(R.id.content_textview).text.toString() }
        // "early", due in an hour, comes before "late", due in two.
        assertEquals(listOf("Lunch at noon", "See you tomorrow"), texts)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_layout).visibility)
    }

    @Test
    fun deleteFromTheMenuRemovesTheScheduledMessage() {
        val activity = openTab()

        // Row 0 is "early".
        pickFromMenu(rows(activity)[0], activity.getString(R.string.zm_lbl_delete))

        val mgr = engine.draftMessageMgr!!
        assertNull(mgr.getMessageDraftSync("early"))
        assertNotNull(mgr.getMessageDraftSync("late"))
        // Deleting does not send the text.
        assertEquals(emptyList<Pair<String?, String>>(), sent)
    }

    @Test
    fun sendNowSendsTheTextToItsChatAndDropsTheSchedule() {
        val activity = openTab()

        pickFromMenu(rows(activity)[0], activity.getString(R.string.zm_scheduled_message_menu_send_now_479453))
        // A short wait so the send can go through.
        idle(100)

        assertEquals(listOf<Pair<String?, String>>("s1" to "Lunch at noon"), sent)
        assertNull(engine.draftMessageMgr!!.getMessageDraftSync("early"))
        // The input that sent in the background has left the page.
        assertEquals(0, activity.supportFragmentManager.fragments.count { it is MMChatInputFragment })
    }

    @Test
    fun sendNowRefusesAMessageLongerThanTheChatAllows() {
        // 5 is under the 13 characters of "Lunch at noon", so the send is refused.
        maxLength = 5
        val activity = openTab()

        pickFromMenu(rows(activity)[0], activity.getString(R.string.zm_scheduled_message_menu_send_now_479453))
        idle(100)

        assertEquals(emptyList<Pair<String?, String>>(), sent)
        // The refused message is still in the manager.
        assertNotNull(engine.draftMessageMgr!!.getMessageDraftSync("early"))
        assertEquals(activity.getString(R.string.zm_im_draft_exceeding_length_warning_831756), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun copyPutsTheMessageTextOnTheClipboard() {
        val activity = openTab()

        pickFromMenu(rows(activity)[0], activity.getString(R.string.zm_btn_copy))

        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Lunch at noon", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun cancelScheduleKeepsTheMessageAsADraftAndSaysSoLater() {
        val activity = openTab()

        pickFromMenu(rows(activity)[0], activity.getString(R.string.zm_scheduled_message_menu_cancel_schedule_479453))

        val item = engine.draftMessageMgr!!.getMessageDraftSync("early")!!
        assertTrue(item.isDraft)
        // Cancelling the schedule turns the record back into a draft with no send time.
        assertEquals(0L, item.scheduledTime)
        // The toast shows only after a delay, so the wait covers that before the check.
        idle(2000)
        assertEquals(activity.getString(R.string.zm_scheduled_message_cancel_schedule_479453), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tappingAMessageWhoseChatIsGoneSaysItCannotBeEdited() {
        // Copies a scheduled record but points it at "s2", a chat the engine returns null for.
        engine.draftMessageMgr!!.updateMessageDraft(
            ZMsgProtos.DraftItemInfo.newBuilder(record("gone", "Hello", now + 10_800_000)).setSessionId("s2").build()
        )
        val activity = openTab()

        val rows = boundRows(activity)
        // Due in three hours, "gone" sorts last, after "early" and "late".
        assertEquals(3, rows.size)
        // Tapping a message whose chat is missing brings up an error dialog.
        rows[2].performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.zm_draft_schedule_error_no_permission_683421),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
