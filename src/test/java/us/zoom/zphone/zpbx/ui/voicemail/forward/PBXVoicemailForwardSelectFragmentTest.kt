/*
 * Opens the recipient select page inside SimpleActivity, which builds the fragment class named in
 * its intent with the given arguments. The test checks how typed search text turns into rows. A
 * fresh messenger is marked as signed in before each test and cleared after it, so the page has
 * one to work with. For a summary share, an unmatched email address becomes a row that can be
 * picked; for a voicemail share, no such row appears.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.belrozo.videobox.SimpleActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.core.helper.AppContextHelper
import us.zoom.uicommon.widget.view.ZMEditText
import us.zoom.videomeetings.R
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class PBXVoicemailForwardSelectFragmentTest {

    @Before
    fun signIn() {
        // The app context is set first, then a new messenger is installed as the signed-in one.
        AppContextHelper.setContext(RuntimeEnvironment.getApplication())
        ZoomMessenger.setSignedIn(ZoomMessenger())
    }

    @After
    fun signOut() {
        // Clearing it keeps the signed-in messenger from carrying into the next test.
        ZoomMessenger.setSignedIn(null)
    }

    /**
     * The share type goes into the fragment arguments under arg_type. The fragment class name and
     * those arguments travel as the intent extras SimpleActivity reads.
     */
    private fun open(shareType: String): SimpleActivity {
        val args = Bundle().apply { putString("arg_type", shareType) }
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleActivity::class.java)
            .putExtra(SimpleActivity.ARG_FRAGMENT_CLASS, PBXVoicemailForwardSelectFragment::class.java.name)
            .putExtra(SimpleActivity.ARG_FRAGMENT_ARGUMENTS, args)
        val controller = Robolectric.buildActivity(SimpleActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    /**
     * Runs posted work and moves the looper clock forward one second, so whatever a text change
     * sets off has finished before the list is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aSummaryShareListsATypedEmailAndPickingItCountsIt() {
        val activity = open("arg_share_summary")
        val list = activity.findViewById<PBXVoicemailForwardSelectListView>(R.id.multiSelectListView)
        val add = activity.findViewById<Button>(R.id.btnAdd)
        // Add starts disabled while nothing is picked.
        assertFalse(add.isEnabled)

        activity.findViewById<ZMEditText>(R.id.edtSearch).setText("ann@example.com")
        idle()

        // No contact matches, so the typed address is offered as an email entry (type 4).
        assertEquals(1, list.dataItemCount)
        val row = list.getItemAtPosition(0) as BuddyListItem
        assertEquals(4, row.type)
        // The row carries the typed text as its buddy's account email.
        assertEquals("ann@example.com", row.buddy.accountEmail)

        // Clicks row 0 through the list itself, so the list's own item-click handling picks it.
        list.performItemClick(null, 0, 0L)
        idle()
        assertTrue(add.isEnabled)
        // The label is the count string formatted with 1 and 10.
        assertEquals(
            activity.getString(R.string.zm_pbx_voicemail_forward_selected_count_330349, 1, 10),
            activity.findViewById<TextView>(R.id.tvSelectedCount).text.toString()
        )
    }

    @Test
    fun aVoicemailShareOffersNoEmailEntryAndCancelCloses() {
        val activity = open("arg_share_voicemail")
        val list = activity.findViewById<PBXVoicemailForwardSelectListView>(R.id.multiSelectListView)

        activity.findViewById<ZMEditText>(R.id.edtSearch).setText("ann@example.com")
        idle()
        // For a voicemail share, the same unmatched address yields no rows at all.
        assertEquals(0, list.dataItemCount)

        activity.findViewById<Button>(R.id.btnCancel).performClick()
        // Cancel finishes SimpleActivity.
        assertTrue(activity.isFinishing)
    }
}
