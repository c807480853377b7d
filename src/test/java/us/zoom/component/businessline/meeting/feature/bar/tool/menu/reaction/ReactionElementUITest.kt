/*
 * Renders NormalEmojiPanel with Compose in a Robolectric activity and inspects its semantics tree
 * instead of pixels. buttons() composes the panel, idles the main looper so composition runs, and
 * keeps only the nodes that carry a content description; there should be six, one per callback.
 * Taps are made by invoking each node's OnClick action. Labels are compared with the app's
 * accessibility strings, which resolve in the activity's locale.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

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
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ReactionElementUITest {

    private fun buttons(enabled: Boolean, taps: MutableList<String>): Pair<ComponentActivity, List<SemanticsNode>> {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each callback records its own name, so the tap order shows which button reached which
        // handler.
        activity.setContent {
            NormalEmojiPanel(
                enabled = enabled, audible = true, skinTone = 0,
                onClickClap = { taps.add("clap") }, onClickThumbup = { taps.add("thumbup") },
                onClickHeart = { taps.add("heart") }, onClickJoy = { taps.add("joy") },
                onClickOpenMouth = { taps.add("openmouth") }, onClickTada = { taps.add("tada") },
            )
        }
        // Composition runs on the main looper, so it has to be idled before the semantics tree is
        // read.
        ShadowLooper.idleMainLooper()
        val all = ComposeSandbox.semanticsNodes(activity)
        return activity to all.filter { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
    }

    /**
     * ContentDescription holds a list of strings, which is joined into one label.
     */
    private fun label(node: SemanticsNode) = node.config[SemanticsProperties.ContentDescription].joinToString()

    @Test
    fun eachEmojiButtonSendsItsOwnReactionAndOnlyTheClapIsAnnouncedAsAudible() {
        val taps = mutableListOf<String>()
        val (activity, shown) = buttons(enabled = true, taps)
        val clapName = activity.getString(R.string.zm_accessibility_btn_meeting_reactions_clap_122373)
        val heartName = activity.getString(R.string.zm_accessibility_btn_meeting_reactions_heart_146307)
        // single fails if no label, or more than one label, contains the name.
        val clap = shown.single { label(it).contains(clapName) }
        val heart = shown.single { label(it).contains(heartName) }

        // Heart is tapped before clap, so the recorded order also rules out one shared handler.
        heart.config[SemanticsActions.OnClick].action!!.invoke()
        clap.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf("heart", "clap"), taps)
        assertEquals(6, shown.size)
        // Only clap gets the audible suffix, even though audible is true for the whole panel;
        // heart's label has no suffix.
        val audibleClap = activity.getString(R.string.zm_accessibility_btn_meeting_reactions_audible_suffix_399401, clapName)
        assertEquals(activity.getString(R.string.zm_accessibility_button_99142, audibleClap), label(clap))
        assertEquals(activity.getString(R.string.zm_accessibility_button_99142, heartName), label(heart))
    }

    @Test
    fun aDisabledPanelAnnouncesEveryButtonAsDisabled() {
        val (activity, shown) = buttons(enabled = false, mutableListOf())
        val disabled = activity.getString(R.string.zm_accessbility_btn_disabled_453189)
        assertEquals(6, shown.size)
        // Disabled buttons carry both the disabled state text and the Disabled semantics flag.
        assertTrue(shown.all { it.config.getOrNull(SemanticsProperties.StateDescription) == disabled })
        assertTrue(shown.all { SemanticsProperties.Disabled in it.config })
    }
}
