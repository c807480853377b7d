/*
 * Opens the sheet twice through its static showIn, idles the main looper, and then looks for
 * instances in the activity's fragment manager. Exactly one sheet must exist, with its dialog
 * showing and its content frame inflated. Hiding goes through the view model that the registry
 * returns for that sheet. After idling, no sheet of this type remains.
 */
package us.zoom.aicplus.pt.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.aicplus.base.viewmodel.ViewModelRegistry
import us.zoom.aicplus.pt.viewmodel.AicPlusNormalViewModel
import us.zoom.videomeetings.R

/** The AI Companion sheet outside meetings: opened once per activity, closed by a hide request. */
@RunWith(RobolectricTestRunner::class)
class AicPlusPtFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<AicPlusPtFragment>()

    @Test
    fun showInOpensOneSheetWithItsPageFrameAndAHideRequestClosesIt() {
        AicPlusPtFragment.showIn(activity)
        AicPlusPtFragment.showIn(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = sheets().single()
        assertTrue(sheet.dialog!!.isShowing)
        assertNotNull(sheet.requireView().findViewById<View>(R.id.zm_unite_content_fl))

        // The registry, keyed on the sheet, must return the view model the sheet observes, or this
        // hide would not close it.
        ViewModelRegistry.getInstance().getViewModel(sheet, AicPlusNormalViewModel::class.java).aicPlusPtHide()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<AicPlusPtFragment>(), sheets())
    }
}
