/*
 * Drives the sheet's static show, hide and isShowing calls against one real activity and reads the
 * outcome back from the activity's fragment manager. Showing twice must still leave a single
 * sheet, and that sheet's page hides the shared title bar. After hide, pending transactions have
 * to run and the main looper has to idle before isShowing turns false.
 */
package us.zoom.aicplus.conf.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R

/** The meeting's AI Companion sheet: shown once, its page without a top bar, closed by hide. */
@RunWith(RobolectricTestRunner::class)
class AicPlusBottomSheetFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun showOpensOneSheetWithoutTopBarAndHideClosesIt() {
        // Checked first, so the later true can only come from show and not from a sheet already
        // present.
        assertFalse(AicPlusBottomSheetFragment.isShowing(activity))
        AicPlusBottomSheetFragment.show(activity)
        // The second show is the duplicate case; the count of one below proves it adds no second
        // sheet.
        AicPlusBottomSheetFragment.show(activity)
        val sheets = activity.supportFragmentManager.fragments.filterIsInstance<AicPlusBottomSheetFragment>()
        assertEquals(1, sheets.size)
        assertTrue(AicPlusBottomSheetFragment.isShowing(activity))
        assertEquals(View.GONE, sheets[0].requireView().findViewById<View>(R.id.zm_unite_common_title_bar_fl).visibility)

        AicPlusBottomSheetFragment.hide(activity)
        // Running pending transactions and then idling the main looper settles the hide before
        // isShowing is read.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AicPlusBottomSheetFragment.isShowing(activity))
    }
}
