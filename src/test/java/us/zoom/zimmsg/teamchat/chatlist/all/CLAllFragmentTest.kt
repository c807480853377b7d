/*
 * Tests CLAllFragment, the All chats tab, against a stub ZoomMessenger backed by a map of chat
 * sessions, an invite-hidden flag and a record of the contacts whose presence is asked for.
 * ChatListTabRule supplies the activity and, after each test, closes it and signs the engine out.
 * The tests check the rows and presence requests when the tab is opened through the team chat and
 * again after a resume. They also follow the empty state's invite menu to the add-contact page,
 * the contacts permission request and the permission result. The map keeps insertion order, which
 * is the row order the tests expect.
 */
package us.zoom.zimmsg.teamchat.chatlist.all

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.dialog.PermissionUnableAccessDialog
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.ChatListTabRule
import us.zoom.zimmsg.teamchat.chatlist.titles
import us.zoom.zimmsg.contacts.MMAddBuddySearchFragment
import us.zoom.zimmsg.teamchat.SecondaryPageControllerTest
import us.zoom.zimmsg.fragment.MMPhoneContactsInZoomFragment
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class CLAllFragmentTest {

    /** The engine's chats: a channel and two one-to-one chats (a one-to-one chat's id is its contact's jid). */
    private val chats = linkedMapOf(
        "c1" to ZoomChatSession("c1", true, 0, ZoomGroup("Design", null, false), null),
        "ann@x" to ZoomChatSession("ann@x", false, 0, null, ZoomBuddy("ann@x", "Ann")),
        "bob@x" to ZoomChatSession("bob@x", false, 0, null, ZoomBuddy("bob@x", "Bob")),
    )
    /**
     * Read by the stub on each call; pickFromTheInviteMenu sets it to true before opening the tab.
     */
    private var inviteHidden = false
    /**
     * Accumulates the jids from every presence request; the channel c1 never appears in it.
     */
    private val presenceAskedFor = mutableListOf<String>()

    private val engine = object : ZoomMessenger() {
        override fun getChatSessionIds() = chats.keys.toList()
        override fun getSessionById(sessionId: String?) = chats[sessionId]
        override fun isInviteHidden() = inviteHidden
        override fun getBuddiesPresence(jids: MutableList<String>?, subscribe: Boolean) {
            // A null list adds nothing.
            presenceAskedFor += jids.orEmpty()
        }
    }

    /**
     * The annotation goes on the getter so JUnit finds the rule on the Kotlin property.
     */
    @get:Rule
    val tab = ChatListTabRule()
    private val activity get() = tab.activity

    private fun open(): CLAllFragment {
        ZoomMessenger.setSignedIn(engine)
        return tab.open(CLAllFragment())
    }

    /** Opens the tab without chats and with invites hidden, taps the empty state's invite action and picks [label] from the menu. */
    private fun pickFromTheInviteMenu(label: String): CLAllFragment {
        // With no chats the tab opens on its empty state, whose action is the invite link.
        chats.clear()
        inviteHidden = true
        val list = open()
        val action = list.requireView().findViewById<TextView>(R.id.tvReact)
        assertEquals(activity.getString(R.string.zm_invite_new_contact_545398), action.text.toString())
        action.performClick()
        // The menu is shown as a dialog, so its ListView is searched for in the latest dialog's
        // window.
        val menu = findListView(ShadowDialog.getLatestDialog().window!!.decorView)!!
        val labels = (0 until menu.adapter.count).map { (menu.adapter.getItem(it) as CLAllMenuItem).label }
        // Both entries are listed, add by email first and phone contacts second, which the index
        // lookup below relies on.
        assertEquals(listOf(activity.getString(R.string.zm_lbl_add_contact_by_email_s28), activity.getString(R.string.zm_lbl_phone_contacts_in_zoom_s28)), labels)
        // The click is passed by position with no view and id 0; a label not in the menu would
        // give position -1.
        menu.performItemClick(null, labels.indexOf(label), 0)
        ShadowLooper.idleMainLooper()
        return list
    }

    /**
     * Depth-first search that returns the first ListView met, or null when the tree has none.
     */
    private fun findListView(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findListView(view.getChildAt(it)) }
        else -> null
    }

    private fun startedPage(): String? =
        shadowOf(activity).nextStartedActivity?.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS)

    @Test
    fun theTeamChatOpensTheAllTabListingEveryChatAndAsksForThePresenceOfItsContacts() {
        ZoomMessenger.setSignedIn(engine)
        val teamChat = SecondaryPageControllerTest.TeamChatHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, teamChat).commitNow()
        // The team chat is told to show the All tab by its key, and it adds the tab under the tag
        // All.
        teamChat.chatViewModel.notifyChangeContentFragment("All", null)
        ShadowLooper.idleMainLooper()

        val list = teamChat.childFragmentManager.findFragmentByTag("All") as CLAllFragment
        // A channel row shows its group name and a one-to-one row its contact's name, in map
        // order.
        assertEquals(listOf("Design", "Ann", "Bob"), list.titles())
        // Presence is asked only for the one-to-one chats' contacts.
        assertEquals(listOf("ann@x", "bob@x"), presenceAskedFor)
    }

    @Test
    fun theTabLoadsItsChatsAgainWhenItComesBack() {
        val list = open()
        // The new chat is added after the first load, so only a new load can show it.
        chats["carl@x"] = ZoomChatSession("carl@x", false, 0, null, ZoomBuddy("carl@x", "Carl"))
        // Pausing and resuming the activity makes the tab load its chats again.
        tab.host.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Design", "Ann", "Bob", "Carl"), list.titles())
        assertEquals(listOf("ann@x", "bob@x", "carl@x"), presenceAskedFor)
    }

    @Test
    fun pickingAddByEmailOpensTheAddContactsPage() {
        pickFromTheInviteMenu(activity.getString(R.string.zm_lbl_add_contact_by_email_s28))
        assertEquals(MMAddBuddySearchFragment::class.java.name, startedPage())
    }

    @Test
    fun pickingPhoneContactsWithoutThePermissionAsksForIt() {
        pickFromTheInviteMenu(activity.getString(R.string.zm_lbl_phone_contacts_in_zoom_s28))
        // Without the contacts permission a request for it is made and no page is started.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_CONTACTS))
        assertEquals(null, startedPage())
    }

    @Test
    fun aGrantedContactsPermissionOpensThePhoneContactsPage() {
        val list = pickFromTheInviteMenu(activity.getString(R.string.zm_lbl_phone_contacts_in_zoom_s28))
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        @Suppress("DEPRECATION")
        list.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertEquals(MMPhoneContactsInZoomFragment::class.java.name, startedPage())
    }

    @Test
    fun aDeniedContactsPermissionTellsTheUserThatContactsCannotBeRead() {
        val list = pickFromTheInviteMenu(activity.getString(R.string.zm_lbl_phone_contacts_in_zoom_s28))
        @Suppress("DEPRECATION")
        list.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        // The dialog is looked for in the tab's parent manager first, then in the activity's.
        val dialog = list.parentFragmentManager.findFragmentByTag("PermissionUnableAccessDialog")
            ?: activity.supportFragmentManager.findFragmentByTag("PermissionUnableAccessDialog")
        assertTrue(dialog is PermissionUnableAccessDialog)
        assertEquals(null, startedPage())
    }
}
