/*
 * One test for the translation action bottom sheet. When the messenger supplies no languages, the
 * sheet shows its header and a list holding only the settings row. Cancel dismisses the sheet.
 */
package us.zoom.zimmsg.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class IMTranslationActionBottomSheetFragmentTest {

    @Test
    fun withNoLanguagesFromTheMessengerTheSheetOffersOnlyTheSettingsAndCancelCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = IMTranslationActionBottomSheetFragment()
        sheet.showNow(activity.supportFragmentManager, "translation")
        val root = sheet.requireView()
        assertEquals(activity.getString(R.string.zm_translation_menu_item_selector_text_915370),
            root.findViewById<TextView>(R.id.tvHeader).text.toString())
        val list = root.findViewById<RecyclerView>(R.id.rvContent)
        // `RecyclerView` creates child views only during layout, so it is measured and laid out by
        // hand. Without this, `getChildAt(0)` would be null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // One item means no language rows, only the settings row.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.zm_translation_menu_item_setting_text_915370),
            (list.getChildAt(0) as TextView).text.toString())

        root.findViewById<android.view.View>(R.id.btnCancel).performClick()
        // The dismissal is committed on a later main-looper pass, so the idle must run before
        // `isAdded` is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
    }
}
