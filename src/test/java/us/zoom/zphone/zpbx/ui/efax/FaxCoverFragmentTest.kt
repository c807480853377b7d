package us.zoom.zphone.zpbx.ui.efax

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.ui.efax.view.FaxCoverFragment

@RunWith(RobolectricTestRunner::class)
class FaxCoverFragmentTest {

    @Test
    fun withoutAFaxServiceThePickerListsNoCoverAndSavingReturnsNone() {
        val screen = openFromAFragment { FaxCoverFragment.show(it, "cover-1") }.get()

        // No cloud phone system, so no fax service hands out cover templates.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rvCover).adapter!!.itemCount)
        val save = screen.findViewById<View>(R.id.btnSave)
        assertFalse(save.isEnabled)

        // Tapping a cover (here the one the fax had) unmarks it and lets the choice be saved.
        val page = screen.supportFragmentManager.fragments.single() as FaxCoverFragment
        page.onCoverSelected(save, 0, FaxCoverInfo("cover-1", "Confidential", null))
        assertTrue(save.isEnabled)
        save.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertNull(shadowOf(screen).resultIntent.getStringExtra("arg_select_cover_id"))
        assertTrue(screen.isFinishing)
    }
}
