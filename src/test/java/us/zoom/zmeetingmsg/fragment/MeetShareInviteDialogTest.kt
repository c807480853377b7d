/*
 * Opens MeetShareInviteDialog with a session, a link and a ttl, and checks that all three land in
 * ShareInviteDialog's static fields and that the view contains the reaction emoji panel. Tapping
 * Cancel must then remove the dialog once the main looper runs.
 */
package us.zoom.zmeetingmsg.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R
import us.zoom.zmsg.fragment.ShareInviteDialog

@RunWith(RobolectricTestRunner::class)
class MeetShareInviteDialogTest {

    @Test
    fun opensWithTheMeetingEmojiPanelKeepsTheInviteAndClosesOnCancel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = MeetShareInviteDialog.newInstance("session-7", "link-3", 3600L)
        dialog.showNow(activity.supportFragmentManager, "share")
        ShadowLooper.idleMainLooper()

        assertEquals("session-7", ShareInviteDialog.sessionId)
        assertEquals("link-3", ShareInviteDialog.linkId)
        assertEquals(3600L, ShareInviteDialog.ttl)
        val view = dialog.requireView()
        assertNotNull(view.findViewById<View>(R.id.reaction_emoji_panel_view))

        view.findViewById<View>(R.id.btnCancel).performClick()
        // The idle lets the dismissal's fragment transaction finish before isAdded is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }
}
