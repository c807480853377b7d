/*
 * Checks the base bottom sheet's state handling through a minimal subclass. The sheet starts
 * hidden, showBottomSheet collapses it, setBottomSheetState ignores values that are not a
 * BottomSheetBehavior state, and release hides it again.
 */
package us.zoom.meeting.multitasking.controller.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AbsMultitaskingBottomSheetTest {

    /**
     * Gives the base a plain FrameLayout as its root and ignores slide and state callbacks, so
     * only the base's own state logic runs.
     */
    class Sheet(context: Context) : AbsMultitaskingBottomSheet(context) {
        private val root = FrameLayout(context)
        override fun getBottomSheetRootViewGroup(): ViewGroup = root
        override fun onBottomSheetStateChanged(bottomSheet: View, newState: Int) {}
        override fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float) {}
    }

    @Test
    fun theSheetStartsHiddenOpensAndIgnoresAStateThatIsNoSheetState() {
        val sheet = Sheet(RuntimeEnvironment.getApplication())
        assertTrue(sheet.isBottomSheetHidden())

        sheet.showBottomSheet()
        assertTrue(sheet.isCollapsed())

        // 42 matches none of BottomSheetBehavior's state constants.
        sheet.setBottomSheetState(42)
        assertTrue(sheet.isCollapsed())

        sheet.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        assertTrue(sheet.isExpandedOrCollapsed())
        sheet.release()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getBottomSheetState())
    }
}
