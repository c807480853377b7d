/*
 * Renders the pre-create radio panel in a Robolectric activity and checks it through Compose
 * semantics. The rows helper shows an item and keeps only the choice rows. The test first shows an
 * item whose third-option flag is set but whose third text is null. It then shows a copy that has
 * the text. Between the two it clicks rows, and each click's reported choice is collected by the
 * item's callback.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ComposeSandbox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmPreCreateOptionItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.ZmPreCreateRadioEnum

/** The pre-create panel's choices: a third row needs its flag and its text; a tap reports the row's choice. */
@RunWith(RobolectricTestRunner::class)
class ZmCreateBOElementUITest {

    /**
     * Each call builds a new activity and sets new content, so nodes from an earlier render are
     * never counted again.
     */
    private fun rows(item: ZmPreCreateOptionItem): List<SemanticsNode> {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { renderPreCreateRadioPanel(item) }
        // The main looper is drained so the composition has run before its semantics nodes are
        // read.
        ShadowLooper.idleMainLooper()
        // A node counts as a row only if it has both a content description and a click action.
        // Nodes with just one of these, such as plain text, are dropped.
        return ComposeSandbox.semanticsNodes(activity).filter {
            it.config.getOrNull(SemanticsProperties.ContentDescription) != null && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
    }

    /**
     * All content-description strings are joined with ", ", so the contains checks below match any
     * part of the label.
     */
    private fun label(node: SemanticsNode) = node.config[SemanticsProperties.ContentDescription].joinToString()

    @Test
    fun aThirdChoiceShowsOnlyWithItsTextAndEachRowReportsItsOwnChoice() {
        val chosen = mutableListOf<ZmPreCreateRadioEnum>()
        // The flag says there is a third option but its text is null. The two rows asserted below
        // show that the flag alone adds no row. Every click appends its choice to chosen.
        val noText = ZmPreCreateOptionItem(
            title = "Assign", selectedOption = ZmPreCreateRadioEnum.SECOND, firstOptionText = "Auto",
            secondOptionText = "Manual", hasThirdOption = true, thirdOptionText = null, onOptionSelected = { chosen.add(it) },
        )
        val two = rows(noText)
        assertEquals(2, two.size)
        assertTrue(label(two[0]).contains("Auto"))
        // The !! fails the test if the row's click action has no lambda. Clicking the second row
        // should report SECOND.
        two[1].config[SemanticsActions.OnClick].action!!.invoke()

        // The copy changes only thirdOptionText, so the third row appears once it has text.
        val three = rows(noText.copy(thirdOptionText = "Self"))
        assertEquals(3, three.size)
        assertTrue(label(three[2]).contains("Self"))
        three[2].config[SemanticsActions.OnClick].action!!.invoke()

        // The list keeps click order: the first render's second row, then the second render's
        // third row.
        assertEquals(listOf(ZmPreCreateRadioEnum.SECOND, ZmPreCreateRadioEnum.THIRD), chosen)
    }
}
