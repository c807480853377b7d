/*
 * Opens CloudContactsFragment for folder "f1" through its show() call, which starts a
 * SimpleActivity that the test then builds from the started intent. Contacts reach the fragment
 * through ContactsIntegrationServiceHelperUI callbacks: first onRetrieveAllContacts with a feed
 * that mixes two folders, then onDeleteContacts for the one matching row. Rows are read by laying
 * out the RecyclerView by hand, and a row click is checked through the next activity the page
 * starts.
 */
package com.belrozo.videobox.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.AddrBookItemDetailsActivity
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.IMProtos
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelperUI
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * One cloud-contacts folder: it lists the engine's contacts of its own folder only, a tap opens the
 * contact's details, and when every row is deleted the empty view shows.
 */
@RunWith(RobolectricTestRunner::class)
class CloudContactsFragmentTest {

    /**
     * Wraps the contacts in the feed-list type that onRetrieveAllContacts takes.
     */
    private fun feed(vararg contacts: IMProtos.CmmIntegrationContactInfo) =
        IMProtos.CmmIntegrationContactFeedList().apply { infosList.addAll(contacts) }

    /**
     * Measures and lays out the list by hand, 600 px wide and at most 4000 px tall, so the adapter
     * binds its rows; it then returns the bound children.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 600, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun itListsItsFolderAndATapOpensTheContactsDetails() {
        val home = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        CloudContactsFragment.show(home, "f1", "Family")
        // show() starts an activity rather than adding the fragment to home, so the page is built
        // from that started intent.
        val page = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val view = page.supportFragmentManager.fragments.single { it is CloudContactsFragment }.requireView()
        assertEquals("Family", view.findViewById<TextView>(R.id.txtTitle).text.toString())

        // Two contacts, one in f1 and one in f2, arrive in a single callback; only the f1 contact
        // belongs to this folder.
        ContactsIntegrationServiceHelperUI.getInstance().onRetrieveAllContacts(0, feed(
            IMProtos.CmmIntegrationContactInfo("f1", "ann@x", "Ann", "ann@example.test"),
            IMProtos.CmmIntegrationContactInfo("f2", "bob@x", "Bob", "bob@example.test"),
        ))
        shadowOf(Looper.getMainLooper()).idle()
        val list = view.findViewById<RecyclerView>(R.id.cloud_contacts_recyclerview)
        val rows = list.rows()
        // Bob is in folder f2, so he is left out and only Ann's row is bound.
        assertEquals(1, rows.size)
        assertEquals("Ann", rows[0].findViewById<TextView>(R.id.txtCloudContactName).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyView).visibility)

        rows[0].performClick()
        val details = shadowOf(page).nextStartedActivity
        assertEquals(AddrBookItemDetailsActivity::class.java.name, details.component!!.className)
        // The details intent carries a ZmBuddyMetaInfo whose jid is Ann's second constructor
        // value, "ann@x".
        assertEquals("ann@x", (details.getSerializableExtra(AddrBookItemDetailsActivity.ARG_CONTACT) as ZmBuddyMetaInfo).jid)

        // Deleting "ann@x" from folder f1 removes the only row, so the adapter empties and the
        // empty view shows.
        ContactsIntegrationServiceHelperUI.getInstance().onDeleteContacts(0, "r1", listOf("ann@x"), "f1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyView).visibility)
    }
}
