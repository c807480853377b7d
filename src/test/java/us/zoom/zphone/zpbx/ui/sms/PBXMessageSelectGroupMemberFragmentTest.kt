/*
 * Drives PBXMessageSelectGroupMemberFragment from start to finish. open hosts a plain Fragment in
 * an AppCompatActivity, calls showInDialog, and then starts the SimpleActivity that this call
 * requested for a result. Members come from the group-member cache in CmmSIPMessageManager, which
 * is filled per session before open and emptied in tearDown. namesShown polls the paused main
 * looper until the list holds the expected count, because search keywords are applied
 * asynchronously. Every controller is kept so that tearDown can destroy the screens in reverse
 * order.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.view.ZMSearchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedLooper
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CmmSIPMessageManager
import us.zoom.zphone.zpbx.server.IPBXMessageEventSinkUI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PBXMessageSelectGroupMemberFragmentTest {

    /**
     * Controllers are kept in creation order, with each host added before its screen.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** The screens close (the picker and its view model leave the event lists) and the cached members go. */
    @After
    fun tearDown() {
        // Reverse order destroys each picker screen before the host that launched it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        listOf("session-1", "session-2").forEach { CmmSIPMessageManager.getInstance().cacheGroupMembers(it, emptyList()) }
    }

    private fun open(sessionId: String): SimpleActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { controllers += it }
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // The group name passed here reappears in the search hint that is checked below.
        PBXMessageSelectGroupMemberFragment.showInDialog(fragment, sessionId, "ext-1", "Sales", 7)

        // showInDialog is expected to start an activity for result from the host, and its intent
        // is reused so the screen gets the same arguments.
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
            .also { controllers += it }
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return screen.setup().get()
    }

    private fun list(screen: SimpleActivity): ListView =
        screen.findViewById<PBXMessageGroupDirectoryListView>(R.id.directoryListView).getChildAt(0) as ListView

    /**
     * The names the list shows once the typed keyword has been applied: the keyword goes through the IO
     * dispatcher and back to the main looper (waited for there, no fixed sleeps), then the pause after typing.
     */
    private fun namesShown(screen: SimpleActivity, count: Int): List<String> {
        val main = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        var names = emptyList<String>()
        // Each of the up to 20 rounds advances the looper clock by 300 ms and then waits up to one
        // real second for posted work, so a wrong count ends in an AssertionError instead of
        // hanging.
        repeat(20) {
            // idleFor moves the looper's virtual clock forward, which covers the pause after
            // typing without any real sleep.
            main.idleFor(Duration.ofMillis(300))
            val rows = list(screen)
            names = (0 until rows.adapter.count).map { (rows.adapter.getItem(it) as PBXMessageContact).screenName }
            // The loop returns as soon as the count matches and keeps polling while it does not.
            if (names.size == count) return names
            main.poll(1000)
        }
        throw AssertionError("the list shows $names, not $count members")
    }

    private fun cacheMembers(sessionId: String) {
        CmmSIPMessageManager.getInstance().cacheGroupMembers(
            sessionId,
            listOf(
                PBXMessageContact("+14085550100", null, "ann@xmpp", "Ann"),
                PBXMessageContact("+14085550111", null, "bob@xmpp", "Bob"),
            )
        )
    }

    @Test
    fun thePickerListsTheSessionsMembersAndTheSearchFieldFiltersThem() {
        cacheMembers("session-1")
        val screen = open("session-1")

        assertEquals(listOf("Ann", "Bob"), namesShown(screen, 2))
        val search = screen.findViewById<ZMSearchBar>(R.id.panelSearch)
        // The hint is the search-in string formatted with the group name given to showInDialog.
        assertEquals(screen.getString(R.string.zm_pbx_message_group_member_search_in_hint_510500, "Sales"), search.editText.hint.toString())

        // Typing bo must leave only the member whose screen name matches it.
        search.editText.setText("bo")
        assertEquals(listOf("Bob"), namesShown(screen, 1))
    }

    @Test
    fun aMemberTheEngineCantNameIsNotReturnedAndTheEndOfTheSessionClosesThePicker() {
        cacheMembers("session-2")
        val screen = open("session-2")
        // Waiting for both rows makes sure the click below lands on a loaded row.
        namesShown(screen, 2)

        // Without the phone engine no member name is known: the transfer fails and the picker stays.
        list(screen).performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(screen.isFinishing)

        // An end event for another session id must leave the picker open.
        IPBXMessageEventSinkUI.getInstance().OnSessionEnded("another-session")
        assertFalse(screen.isFinishing)
        IPBXMessageEventSinkUI.getInstance().OnSessionEnded("session-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
