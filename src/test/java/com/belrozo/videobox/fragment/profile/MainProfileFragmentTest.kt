/*
 * Tests the profile page against a ZoomMessenger subclass set as the signed-in messenger. Its
 * overrides feed the page a note, a presence of 3 and a work location of 1, and record the note
 * passed to setUserSignature. Each test opens the page from a ZMActivity as a SimpleActivity and
 * signs the messenger out afterwards. The note test follows the chain into the note editor and
 * back to the messenger. The work location test calls updateWorkPosition directly and looks for
 * the error dialog by its tag.
 */
package com.belrozo.videobox.fragment.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.fragment.CustomStatusFragment
import com.belrozo.videobox.fragment.ZMErrorMessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.ptapp.trigger.ZoomPresenceHandler

/**
 * The user's profile page: it shows the messenger's note, presence and work location; the note row
 * opens the note editor, whose Save sets the note; a work location the server can't take shows the
 * error dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MainProfileFragmentTest {

    /**
     * Holds the last note passed to setUserSignature; it stays null until the editor saves.
     */
    private var savedNote: String? = null

    /**
     * Presence 3 is what makes the page show the available label, as the first test checks.
     */
    private val presence = ZoomPresenceHandler().apply { myPresence = 3 }

    /**
     * The note "Back at 3" is the starting text on both the profile row and the editor field.
     */
    private val me = object : ZoomBuddy("me@chat", "Me") {
        override fun getSignature() = "Back at 3"
    }

    /**
     * Work location 1 shows the office label. setUserSignature records the note and answers with a
     * request id.
     */
    private val engine = object : ZoomMessenger() {
        override fun getZoomPresenceHandler() = presence
        override fun getMyself() = me
        override fun getWorkLocation() = 1
        override fun setUserSignature(signature: String?): String? {
            savedNote = signature
            return "req-1"
        }
    }

    @After
    fun signOut() {
        // Clears the signed-in messenger so the fake does not reach later tests.
        ZoomMessenger.setSignedIn(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openProfile(): SimpleActivity {
        // The fake must be signed in before the page opens, because the page reads it while it is
        // first laid out.
        ZoomMessenger.setSignedIn(engine)
        val home = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        MainProfileFragment.show(home)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MainProfileFragment::class.java.name, next.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        return Robolectric.buildActivity(SimpleActivity::class.java, next).setup().get()
    }

    /**
     * Finds the one MainProfileFragment in the activity; single fails the test if there is none or
     * more than one.
     */
    private fun SimpleActivity.profile() =
        supportFragmentManager.fragments.single { it is MainProfileFragment } as MainProfileFragment

    @Test
    fun theNoteRowOpensTheEditorWhoseSaveSetsTheNote() {
        val page = openProfile()
        val view = page.profile().requireView()
        // Each label is compared with its string resource, not with fixed text.
        assertEquals("Back at 3", view.findViewById<TextView>(R.id.statusText).text.toString())
        assertEquals(page.getString(R.string.zm_lbl_presence_status_available_40739),
            view.findViewById<TextView>(R.id.presenceText).text.toString())
        assertEquals(page.getString(R.string.zm_lbl_profile_work_location_office_367445),
            view.findViewById<TextView>(R.id.locationText).text.toString())

        view.findViewById<View>(R.id.statusText).performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(CustomStatusFragment::class.java.name, next.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        val editor = Robolectric.buildActivity(SimpleActivity::class.java, next).setup().get()
        val editorView = editor.supportFragmentManager.fragments.single { it is CustomStatusFragment }.requireView()
        val note = editorView.findViewById<EditText>(R.id.edtCustomStatus)
        assertEquals("Back at 3", note.text.toString())
        // Clear is tapped before the new text is set.
        editorView.findViewById<View>(R.id.imgClear).performClick()
        note.setText("  On leave ")
        editorView.findViewById<View>(R.id.btnSave).performClick()
        idle()
        // The saved note is trimmed: "  On leave " reaches the messenger as "On leave", after
        // which the editor finishes.
        assertEquals("On leave", savedNote)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aWorkLocationTheServerCannotTakeShowsTheErrorDialog() {
        val page = openProfile()
        // Position 2 is set on the fragment itself, and idling lets the posted work run. A
        // ZMErrorMessageDialog is then expected under the "WorkLocationFragment error dialog" tag.
        page.profile().updateWorkPosition(2)
        idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag("WorkLocationFragment error dialog") as? ZMErrorMessageDialog)
    }
}
