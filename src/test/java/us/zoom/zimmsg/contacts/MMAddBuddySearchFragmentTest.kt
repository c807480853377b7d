package us.zoom.zimmsg.contacts

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.trigger.BuddySearchData
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class MMAddBuddySearchFragmentTest {

    private val searchedFor = mutableListOf<String?>()

    /** The engine's contact search: it takes each search (request "r1") and finds Ann for her email. */
    private val engine = object : ZoomMessenger() {
        override fun searchBuddyByKeyV2(key: String?, contactTypes: String?, from: String?): String {
            searchedFor += key
            return "r1"
        }

        // The search data follows the last key searched, so it matches whichever search the test
        // just made; before any search the key is null and the list is empty.
        override fun getBuddySearchData() =
            BuddySearchData(searchedFor.lastOrNull(), if (searchedFor.lastOrNull() == "ann@example.com") listOf(ZoomBuddy("ann@x", "Ann")) else emptyList())
    }

    private val host = Robolectric.buildActivity(ZMActivity::class.java).also {
        // setTheme runs on the built activity before setup creates it, so the page inflates under
        // this Material Components theme.
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup()
    private val activity = host.get()

    @After
    fun closeAndSignOut() {
        // Destroying the host and clearing the signed-in engine keep one test's state out of the
        // next.
        host.pause().stop().destroy()
        ZoomMessenger.setSignedIn(null)
    }

    private fun open(): View {
        ZoomMessenger.setSignedIn(engine)
        val page = MMAddBuddySearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page.requireView()
    }

    private fun View.search(text: String) {
        findViewById<EditText>(R.id.editText).setText(text)
        findViewById<TextView>(R.id.actionText).performClick()
    }

    /** The engine's answer to request "r1" (result 0: the search went through). */
    private fun answerTheSearch() {
        val inst = MessengerModule.getInstance()
        // Each listener gets the last key, request id "r1" and result 0, the values a successful
        // search carries for the request the stub issued.
        inst.messengerUIListenerMgr.listeners.forEach { it.onSearchBuddyByKeyV2(searchedFor.last(), null, "r1", 0, inst) }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun searchingAnEmailShowsTheContactFound() {
        val page = open()
        page.search("ann@example.com")
        answerTheSearch()

        assertEquals(listOf<String?>("ann@example.com"), searchedFor)
        assertEquals("Ann", page.findViewById<TextView>(R.id.screenName).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.addPanel).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.errorText).visibility)
    }

    @Test
    fun anEmailNobodyHasShowsTheErrorLine() {
        val page = open()
        page.search("nobody@example.com")
        answerTheSearch()

        assertEquals(activity.getString(R.string.zm_msg_search_contact_failed_s28), page.findViewById<TextView>(R.id.errorText).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.errorText).visibility)
        // When no contact is found, addPanel is hidden and errorText shows the failure string.
        assertEquals(View.GONE, page.findViewById<View>(R.id.addPanel).visibility)
    }

    @Test
    fun textThatIsNoEmailIsNotSearched() {
        val page = open()
        page.search("ann")

        // Text that is not an email never reaches the engine, and the invalid email string is
        // shown instead.
        assertEquals(emptyList<String?>(), searchedFor)
        assertEquals(activity.getString(R.string.zm_msg_invalid_email_s28), page.findViewById<TextView>(R.id.errorText).text.toString())
    }
}
