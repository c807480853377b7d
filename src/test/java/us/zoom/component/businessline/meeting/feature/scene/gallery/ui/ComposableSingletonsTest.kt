package us.zoom.component.businessline.meeting.feature.scene.gallery.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ComposeSandbox
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ComposableSingletonsTest {

    @Test
    fun thePreviewShowsTwoDisabledPreviousPageButtons() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposableSingletons.turnPageButtonsPreview(currentComposer, 0) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val previous = activity.getString(
            R.string.zm_accessibility_button_99142, activity.getString(R.string.zm_ax_polling_btn_prev_307501)
        )
        val buttons = ComposeSandbox.semanticsNodes(activity).filter {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == previous
        }
        assertEquals(2, buttons.size)
        for (button in buttons) {
            assertEquals(
                activity.getString(R.string.zm_accessbility_btn_disabled_453189),
                button.config.getOrNull(SemanticsProperties.StateDescription)
            )
            assertNull(button.config.getOrNull(SemanticsActions.OnClick))
        }
    }
}
