/*
 * Shows the translation-language sheet with no messenger, so its list adapter must hold no
 * languages. onClick is then called directly with a view carrying the language_layout id and a
 * "fr" tag, and the sheet must remove itself once the main looper runs.
 */
package us.zoom.zimmsg.view.mm

import android.view.View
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
class TranslationLanguagesSheetFragmentTest {

    @Test
    fun withoutAMessengerNoLanguageIsOfferedAndPickingOneClosesTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = TranslationLanguagesSheetFragment.newInstance()
        sheet.showNow(activity.supportFragmentManager, TranslationLanguagesSheetFragment.TAG)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.translation_targets_recycle_view)
        assertEquals(0, list.adapter!!.itemCount)

        sheet.onClick(View(activity).apply { id = R.id.language_layout; tag = "fr" })
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
    }
}
