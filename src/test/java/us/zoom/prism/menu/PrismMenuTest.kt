/*
 * Robolectric tests for prism menus shown as pop-ups: the unit menu on a text field's suffix and a
 * general menu with headers, disabled rows and groups. A helper puts the anchor into the
 * activity's content. Another idles the looper, takes the last pop-up shown, and measures and lays
 * out its list at a fixed width so its rows exist as children. Tests click those rows and check
 * click reports, icon visibility and whether the menu stays open.
 */
package us.zoom.prism.menu

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.prism.common.Icon
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.prism.text.textfield.ZMPrismTextField
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PrismMenuTest {

    /**
     * The theme is set after setup. It applies to the widgets created with this activity as their
     * context.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    /**
     * The menus are anchored to this view, so the view is placed in the activity's content first.
     */
    private fun host(view: View): View {
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        return view
    }

    /** The rows of the pop-up last shown, laid out. */
    private fun shownRows(): List<View> {
        // Showing the pop-up may be posted, so the looper is idled before the pop-up is read.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.listView)
        // A RecyclerView creates its row children only when measured and laid out. The width is
        // 600, and the height may grow to at most 2000.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 600, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun textFieldSuffixMenuMarksTheShownUnitAndTakesTheTappedOne() {
        val field = host(ZMPrismTextField(activity)) as ZMPrismTextField
        field.setSuffixList(listOf("kg", "lb"))
        val suffix = field.findViewById<ZMPrismTextView>(R.id.tvSuffix)

        suffix.performClick()
        val rows = shownRows()
        assertEquals(2, rows.size)
        // The unit shown, kg, is marked with a trailing icon in the first row. The other row has
        // none.
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.trailingIcon).visibility)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.trailingIcon).visibility)
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("lb", field.suffix.toString())
        // The tapped unit replaces the suffix, and its description becomes the unit followed by ",
        // button".
        assertEquals("lb, button", suffix.contentDescription)
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun headersAndDisabledRowsTakeNoClickAndAStayOpenRowKeepsTheMenu() {
        val anchor = host(View(activity))
        val clicked = mutableListOf<Int>()
        val stayOpen = PrismMenuItem("Do not disturb").apply {
            id = 4
            // dismissOnClick false makes a tap on this row leave the menu open.
            config.dismissOnClick = false
            icon = Icon(R.drawable.zm_prism_icon_checkmark_fill)
        }
        val disabled = PrismMenuItem("Away").apply {
            id = 2
            config.isEnabled = false
        }
        val menu = PrismMenu.show(activity, anchor) {
            // Each inner list is one group, so the menu puts a divider between the two groups.
            setMenuItems(listOf(listOf(PrismMenuHeader("Status"), disabled), listOf(stayOpen)))
            setOnMenuItemClickListener { clicked += it.id }
        }

        val rows = shownRows()
        // header, disabled row, divider, stay-open row
        assertEquals(4, rows.size)
        rows[0].performClick()
        rows[1].performClick()
        rows[3].performClick()

        // The header and the disabled row report nothing, so only id 4 is recorded.
        assertEquals(listOf(4), clicked)
        assertTrue(menu.isShowing())
        assertEquals(View.VISIBLE, rows[3].findViewById<View>(R.id.leadingIcon).visibility)
        // This item has an icon but no subtitle, so only the leading icon is shown.
        assertEquals(View.GONE, rows[3].findViewById<View>(R.id.subtitle).visibility)
        menu.dismiss()
        assertFalse(menu.isShowing())
    }
}
