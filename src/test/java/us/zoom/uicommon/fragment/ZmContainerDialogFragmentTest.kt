package us.zoom.uicommon.fragment

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentDialog
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The container dialog opens on the screen it is given, pushes the next page, and goes back a page (then closes) on back. */
@RunWith(RobolectricTestRunner::class)
class ZmContainerDialogFragmentTest {

    @Test
    fun opensTheNamedScreenAndStacksPages() {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        ZmContainerDialogFragment.show(fm, Fragment::class.java.name, Bundle().apply { putString("k", "v") })
        shadowOf(Looper.getMainLooper()).idle()
        val container = fm.findFragmentByTag(Fragment::class.java.name) as ZmContainerDialogFragment
        val first = container.childFragmentManager.findFragmentById(R.id.dialogFragmentContainer)!!
        assertEquals("v", first.requireArguments().getString("k"))

        // A second show under the same name while the first is up opens nothing new.
        ZmContainerDialogFragment.show(fm, Fragment::class.java.name, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fm.fragments.count { it is ZmContainerDialogFragment })

        val next = Fragment()
        container.addFragment(next)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(next, container.childFragmentManager.findFragmentById(R.id.dialogFragmentContainer))

        // Back returns to the page before, and on the first page closes the dialog.
        val dialog = container.requireDialog() as ComponentDialog
        dialog.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first, container.childFragmentManager.findFragmentById(R.id.dialogFragmentContainer))
        assertTrue(dialog.isShowing)
        dialog.onBackPressedDispatcher.onBackPressed()
        assertFalse(dialog.isShowing)
    }
}
