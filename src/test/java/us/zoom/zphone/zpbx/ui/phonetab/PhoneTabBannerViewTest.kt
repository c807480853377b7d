/*
 * Checks how PhoneTabBannerView renders a PhoneTabBannerBean through bind. It covers which
 * optional parts show, how each action becomes a clickable child of the actions container, and
 * that a second bind resets the state left by the first. The view is built on a Material-themed
 * wrapper around the application context.
 */
package us.zoom.zphone.zpbx.ui.phonetab

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PhoneTabBannerViewTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun bannerShowsItsPartsAndRunsItsTextAction() {
        val banner = PhoneTabBannerView(context)
        var clicks = 0
        // The bean sets content, title, checkbox text and one text action; subContent and the page
        // count are left unset, so both must stay hidden.
        banner.bind(
            PhoneTabBannerBean(
                content = "Calls are forwarded",
                title = "Call forwarding",
                checkboxText = "Don't show again",
                actions = listOf(TextAction("Turn off", View.OnClickListener { clicks++ }))
            )
        )

        assertEquals("Calls are forwarded", banner.findViewById<TextView>(R.id.content).text.toString())
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.title).visibility)
        assertEquals(View.GONE, banner.findViewById<View>(R.id.subContent).visibility)
        assertEquals(View.GONE, banner.findViewById<View>(R.id.pageCount).visibility)
        val actions = banner.findViewById<android.view.ViewGroup>(R.id.actions)
        assertEquals(1, actions.childCount)
        // Clicking the single child runs the listener given to TextAction, so clicks goes from 0
        // to 1.
        actions.getChildAt(0).performClick()
        assertEquals(1, clicks)

        banner.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        assertTrue(banner.isCheckboxChecked())
    }

    @Test
    fun rebindingClearsTheTickAndTheOldActions() {
        val banner = PhoneTabBannerView(context)
        // The first bind has a checkbox label and a text action with no listener.
        banner.bind(PhoneTabBannerBean("a", checkboxText = "x", actions = listOf(TextAction("t", null))))
        banner.findViewById<CheckBox>(R.id.checkbox).isChecked = true

        // An empty checkboxText hides the checkbox, and the icon action must replace the old text
        // action rather than sit beside it, which leaves one child.
        banner.bind(PhoneTabBannerBean("b", checkboxText = "", actions = listOf(IconAction(R.drawable.zm_sip_end_call, "end", null))))

        // The tick set before rebinding must be cleared by the new bind.
        assertFalse(banner.isCheckboxChecked())
        assertEquals(View.GONE, banner.findViewById<View>(R.id.checkbox).visibility)
        assertEquals(1, banner.findViewById<android.view.ViewGroup>(R.id.actions).childCount)
    }
}
