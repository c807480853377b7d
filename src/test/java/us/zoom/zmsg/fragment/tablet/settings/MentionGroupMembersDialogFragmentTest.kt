/*
 * Checks that MentionGroupMembersDialogFragment, when shown through a fragment manager, runs as a
 * dialog holding the members list, and that its back button or its close button dismisses it.
 * showPage shows a bare subclass under the tag "members" in a freshly set-up activity, then idles
 * the main looper so the show transaction has completed before the tests look at it.
 */
package us.zoom.zmsg.fragment.tablet.settings

import android.os.Looper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class MentionGroupMembersDialogFragmentTest {

    /**
     * Adds nothing to MentionGroupMembersDialogFragment; the tests create and show this type.
     */
    class Page : MentionGroupMembersDialogFragment()

    private fun showPage(): Pair<androidx.fragment.app.FragmentManager, Page> {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val page = Page()
        page.show(fm, "members")
        /**
         * Idling runs the queued show transaction, so the view and the dialog exist on return.
         */
        shadowOf(Looper.getMainLooper()).idle()
        return fm to page
    }

    @Test
    fun shownAsDialogItHoldsTheMembersPageAndBackClosesIt() {
        val (fm, page) = showPage()
        assertTrue(page.showsDialog)
        assertNotNull(page.dialog)
        assertNotNull(page.requireView().findViewById(R.id.mg_members_recycler_view))

        page.requireView().findViewById<android.view.View>(R.id.btnBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissal removes the fragment, and the tag lookup fails only once the looper has been
        // idled again.
        assertNull(fm.findFragmentByTag("members"))
    }

    @Test
    fun closeButtonAlsoClosesIt() {
        val (fm, page) = showPage()
        page.requireView().findViewById<android.view.View>(R.id.btnClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag("members"))
    }
}
