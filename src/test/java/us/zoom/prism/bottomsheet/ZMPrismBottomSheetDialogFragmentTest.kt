/*
 * Robolectric tests for the prism bottom sheet fragment and the list sheet built on it. A helper
 * gives each test a themed activity that has been set up. One test shows sheets under a single tag
 * and checks which one the fragment manager holds, with and without the replace flag. The other
 * detaches and attaches a list sheet so its view is rebuilt, then checks the header and footer
 * moved into the new root.
 */
package us.zoom.prism.bottomsheet

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZMPrismBottomSheetDialogFragmentTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity's views are created under it.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    @Test
    fun safeShowNowShowsThePrismSheetOncePerTagUnlessAskedToReplace() {
        val manager = activity().supportFragmentManager
        val first = ZMPrismBottomSheetDialogFragment()
        first.safeShowNow(manager, "sheet")
        assertSame(first, manager.findFragmentByTag("sheet"))
        // The fragment's dialog is the prism dialog type.
        assertTrue(first.dialog is ZMPrismBottomSheetDialog)

        // A second sheet under the same tag, without the replace flag, is not shown, and the first
        // one stays.
        ZMPrismBottomSheetDialogFragment().safeShowNow(manager, "sheet")
        assertSame(first, manager.findFragmentByTag("sheet"))

        val second = ZMPrismBottomSheetDialogFragment()
        // With the third argument true, the new sheet replaces the one under that tag.
        second.safeShowNow(manager, "sheet", true)
        assertSame(second, manager.findFragmentByTag("sheet"))
        assertNotSame(first, manager.findFragmentByTag("sheet"))
    }

    @Test
    fun aListSheetWhoseViewIsRebuiltKeepsItsHeaderAndFooter() {
        val activity = activity()
        val manager = activity.supportFragmentManager
        val header = TextView(activity)
        val footer = TextView(activity)
        val sheet = ZMPrismListBottomSheet.Builder().withHeaderView(header).withFooterView(footer).build()
        sheet.safeShowNow(manager, "list")
        val firstRoot = sheet.requireView()

        // Detaching and attaching again builds a new view around the same header and footer.
        manager.beginTransaction().detach(sheet).commitNow()
        manager.beginTransaction().attach(sheet).commitNow()

        val root = sheet.requireView() as ViewGroup
        assertNotSame(firstRoot, root)
        // A view can have only one parent, so for the new root to hold the header and footer they
        // must have left the old root.
        assertSame(root, header.parent)
        assertSame(root, footer.parent)
    }
}
