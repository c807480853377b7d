package us.zoom.component.businessline.meeting.layout.common.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ComposeSandbox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZmMeetingElementUITest {

    @Test
    fun aMeetingDialogShowsItsMessageText() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ZmDialogMessageText("The host has ended this meeting") }
        ShadowLooper.idleMainLooper()

        val texts = ComposeSandbox.semanticsNodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }
        assertEquals(listOf(listOf(AnnotatedString("The host has ended this meeting"))), texts)
    }
}
