/*
 * Renders FloatingToolbar in a Robolectric ComponentActivity and checks it through Compose
 * semantics, not pixels. Each test sets content, drains the main looper, then finds buttons by the
 * tag that `item` puts at the end of each content description. One test drives taps through the
 * OnClick action and checks that a disabled item exposes none. The other resizes the toolbar
 * through snapshot state and records each range the middle callback reports.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.ComposeSandbox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class FloatingToolbarTest {

    private lateinit var activity: ComponentActivity

    @Before
    fun start() {
        ComposeSandbox.bindToThisTestsChoreographer()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /**
     * Items differ only by tag, enabled flag and click lambda. The tag is also passed as
     * extraAccText, which is what `button` matches on.
     */
    private fun item(tag: String, enabled: Boolean = true, onClick: () -> Unit = {}) =
        ZmToolbarItem(tag = tag, iconId = R.drawable.reaction_2764, nameId = R.string.zm_btn_unmute, enabled = enabled, extraAccText = tag, onClick = onClick)

    /**
     * single() throws unless exactly one node has a description entry ending in ", tag", so the
     * tags within a test must be distinct.
     */
    private fun button(tag: String) = ComposeSandbox.semanticsNodes(activity).single {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { text -> text.endsWith(", $tag") } == true
    }

    @Test
    fun itsButtonsRunTheirItemsUnlessDisabled() {
        val taps = mutableListOf<String>()
        activity.setContent {
            FloatingToolbar(
                itemsStart = listOf(item("start") { taps.add("start") }),
                itemsMiddle = listOf(item("off", enabled = false) { taps.add("off") }),
                itemMore = item("more") { taps.add("more") },
                onMiddleInvisibleRangeChanged = { _, _ -> },
            )
        }
        ShadowLooper.idleMainLooper()

        // Invoking the action skips touch handling. The exact list, start then more, shows that
        // each button runs only its own item's lambda.
        button("start").config[SemanticsActions.OnClick].action!!.invoke()
        button("more").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("start", "more"), taps)
        val off = button("off")
        assertNull(off.config.getOrNull(SemanticsActions.OnClick))
        assertEquals(activity.getString(R.string.zm_accessbility_btn_disabled_453189), off.config[SemanticsProperties.StateDescription])
    }

    @Test
    fun middleItemsThatDoNotFitAreHiddenFromTheEndAndReported() {
        val ranges = mutableListOf<Pair<Int, Int>>()
        var width by mutableStateOf(200.dp)
        activity.setContent {
            Box(Modifier.width(width)) {
                FloatingToolbar(
                    itemsMiddle = (1..5).map { item("m$it") },
                    onMiddleInvisibleRangeChanged = { start, end -> ranges.add(start to end) },
                )
            }
        }
        ShadowLooper.idleMainLooper()
        // At 200.dp the five middle items do not all fit, and the callback fires exactly once,
        // with (3, 5).
        assertEquals(listOf(3 to 5), ranges)

        // Writing the width state re-measures the Box. The list gains exactly one entry, (-1, -1),
        // and the earlier range is not reported again.
        width = 400.dp
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(3 to 5, -1 to -1), ranges)
    }
}
