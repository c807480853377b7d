/*
 * Tests buildNoticeText of the shared contact picker base through PickerPage, a small subclass
 * that sets the data source and the notice flag. A stub engine caps groups at two members, treats
 * only ann@x as same-organisation, and can report private channel creation as off. The notice gets
 * an external line when an outside contact is picked and a capacity line when the selection
 * reaches the limit, joined by a newline. The result is an empty string when neither line applies
 * and null when the flag is off.
 */
package us.zoom.zimmsg.chats.session

import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.videomeetings.R
import us.zoom.zimmsg.contacts.MMSelectContactsListItem
import us.zoom.zimmsg.contacts.select.comm.SelectContactsSource
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/** A picker page built on the shared select-contacts base, as the contact pickers are. */
class PickerPage : MMAbsSelectContactsFragment<SelectContactsSource>() {
    /**
     * open calls this before committing the page, so both values are in place when the fragment is
     * created.
     */
    fun pick(source: SelectContactsSource, withNotice: Boolean) {
        dataSource = source
        showExternalNotice = withNotice
    }
}

@RunWith(RobolectricTestRunner::class)
class MMAbsSelectContactsFragmentTest {

    /**
     * The stub reads this on every call, so flipping it partway through a test changes what later
     * pages see.
     */
    private var privateChannelsOff = false

    /** The engine: groups of at most 2 members; only ann@x is of the user's own organisation. */
    private val engine = object : ZoomMessenger() {
        override fun isRealSameOrg(jid: String?) = jid == "ann@x"
        override fun getMucUserLimit() = 2
        override fun isDisableCreatePrivateChannel() = privateChannelsOff
    }

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = host.get()

    @After
    fun closeAndSignOut() {
        host.pause().stop().destroy()
        ZoomMessenger.setSignedIn(null)
    }

    private fun contact(jid: String) = MMSelectContactsListItem(
        ZmBuddyMetaInfo.fromZoomBuddy(ZoomBuddy(jid, jid), MessengerModule.getInstance())
    )

    private fun open(vararg jids: String, withNotice: Boolean = true): PickerPage {
        val selected = jids.map { contact(it) }
        val page = PickerPage()
        page.pick(object : SelectContactsSource {
            override fun getSelectedList() = selected
        }, withNotice)
        // commitNow adds the view-less page synchronously, so buildNoticeText can be called as
        // soon as open returns.
        activity.supportFragmentManager.beginTransaction().add(page, "picker").commitNow()
        return page
    }

    @Test
    fun anOutsideContactAtTheGroupLimitGivesBothNotices() {
        ZoomMessenger.setSignedIn(engine)
        val page = open("ann@x", "zed@y")

        // zed@y is outside the organisation and two picks meet the limit of 2, so both lines
        // appear, with the limit formatted into the second.
        assertEquals(
            activity.getString(R.string.zm_lbl_external_users_can_see_your_company_name_645929) + "\n" +
                activity.getString(R.string.zm_alert_select_muc_capacity_limit_867914, 2),
            page.buildNoticeText()
        )
    }

    @Test
    fun noticesDropOutUnderTheLimitForOwnContactsOrWhenTurnedOff() {
        ZoomMessenger.setSignedIn(engine)
        // One same-organisation contact under the limit gives an empty string, not null.
        assertEquals("", open("ann@x").buildNoticeText())
        assertNull(open("zed@y", "bob@y", withNotice = false).buildNoticeText())

        // With private channels off, two outside contacts at the limit give only the external
        // line.
        privateChannelsOff = true
        assertEquals(
            activity.getString(R.string.zm_lbl_external_users_can_see_your_company_name_645929),
            open("zed@y", "bob@y").buildNoticeText()
        )
    }
}
