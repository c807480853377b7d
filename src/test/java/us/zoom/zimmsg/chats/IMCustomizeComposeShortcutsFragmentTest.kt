/*
 * Checks that the compose box shortcut screen, shown in a bare activity, lists eleven rows
 * starting with the zm_mm_opt_camera string. It also checks that clicking btnBack removes the
 * fragment from the manager.
 */
package us.zoom.zimmsg.chats

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class IMCustomizeComposeShortcutsFragmentTest {

    @Test
    fun theScreenListsTheComposeBoxShortcutsAndBackClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = IMCustomizeComposeShortcutsFragment()
        screen.showNow(activity.supportFragmentManager, "shortcuts")
        ShadowLooper.idleMainLooper()

        val list = screen.requireView().findViewById<RecyclerView>(R.id.shortcutsRV)
        // The list is measured and laid out by hand so that position 0 has a view holder;
        // otherwise findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // every local shortcut with a label but the customize entry
        assertEquals(11, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(activity.getString(R.string.zm_mm_opt_camera), first.findViewById<TextView>(R.id.menu_text).text.toString())

        screen.requireView().findViewById<android.view.View>(R.id.btnBack).performClick()
        // Idling lets the removal started by the back click finish before the tag lookup runs.
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("shortcuts"))
    }
}
