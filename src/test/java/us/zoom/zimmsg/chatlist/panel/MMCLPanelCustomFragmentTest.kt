/*
 * Checks, under Robolectric, that the panel customizing screen lists its options in a stored
 * order, that a reorder made through its view model survives closing the screen, and that the top
 * bar's back action removes it. The open helper shows a fresh fragment under a tag and drains the
 * main looper so the view exists. It then lays the list out by hand so rowText can read view
 * holders. Reopening under a new tag is how the test shows that the order outlives the closed
 * instance.
 */
package us.zoom.zimmsg.chatlist.panel

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.R
import us.zoom.zimmsg.chatlist.panel.viewmodel.MMCLPanelCustomViewModel

@RunWith(RobolectricTestRunner::class)
class MMCLPanelCustomFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(tag: String): Pair<MMCLPanelCustomFragment, RecyclerView> {
        val screen = MMCLPanelCustomFragment()
        screen.showNow(activity.supportFragmentManager, tag)
        ShadowLooper.idleMainLooper()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.shortcutsRV)
        // Measuring and laying out at 1000 by 4000 pixels gives rows their view holders. Without
        // this layout pass, findViewHolderForAdapterPosition returns null and the !! in rowText
        // fails.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return screen to list
    }

    private fun rowText(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.menu_text).text.toString()

    @Test
    fun thePanelOptionsShowInTheSavedOrderAMoveIsKeptAndBackCloses() {
        val (screen, list) = open("first")
        // every panel option but the customize entry, in the table's order
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.zm_starred_list_head_txt_65147), rowText(list, 0))
        assertEquals(activity.getString(R.string.zm_custom_order_default_desc_516881),
            screen.requireView().findViewById<TextView>(R.id.txtDescription).text.toString())

        // ViewModelProvider(screen) looks the view model up in the fragment's own store. Moving
        // index 0 to 2 turns A, B, C, D into B, C, A, D, which is why the reopened list has the
        // old row 1 at 0, the moved row at 2, and row 3 unchanged.
        ViewModelProvider(screen)[MMCLPanelCustomViewModel::class.java].move(0, 2)
        screen.requireView().findViewById<ZMPrismDefaultTopBar>(R.id.topBar).getActionListener()!!.onBack()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("first"))

        val (_, again) = open("again")
        assertEquals(activity.getString(R.string.zm_mm_header_folder_357393), rowText(again, 0))
        assertEquals(activity.getString(R.string.zm_starred_list_head_txt_65147), rowText(again, 2))
        assertEquals(activity.getString(R.string.zm_shared_spaces_title_525481), rowText(again, 3))
    }
}
