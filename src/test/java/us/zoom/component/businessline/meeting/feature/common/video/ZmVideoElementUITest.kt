package us.zoom.component.businessline.meeting.feature.common.video

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ComposeSandbox
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmVideoElementUITest {

    @Test
    fun theTurnPageButtonPreviewShowsAnEnabledAndADisabledPreviousPageButton() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PreviewTurnPageButton() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val previous = activity.getString(
            R.string.zm_accessibility_button_99142, activity.getString(R.string.zm_ax_polling_btn_prev_307501)
        )
        val buttons = ComposeSandbox.semanticsNodes(activity).filter {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == previous
        }
        assertEquals(2, buttons.size)
        val (enabled, disabled) = buttons.sortedBy { it.boundsInRoot.left }
        assertNotNull(enabled.config.getOrNull(SemanticsActions.OnClick))
        assertEquals("", enabled.config.getOrNull(SemanticsProperties.StateDescription))
        assertNull(disabled.config.getOrNull(SemanticsActions.OnClick))
        assertEquals(
            activity.getString(R.string.zm_accessbility_btn_disabled_453189),
            disabled.config.getOrNull(SemanticsProperties.StateDescription)
        )
    }
}
