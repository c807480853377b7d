/*
 * Builds the confirm text button of the topic dialog. Its click runs ConfirmTopicAction with the
 * shared name state, and the button's enabled flag is taken from canEditTopic.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import us.zoom.prism.compose.theme.ZMPrismTheme

@Composable
fun EditTopicConfirmButton(
    canEditTopic: Ref.BooleanRef,
    page: ZmPersonalMeetingPage,
    nameState: MutableState<String>
) {
    TextButton(
        onClick = ConfirmTopicAction(page, nameState),
        enabled = canEditTopic.element,
        colors = ButtonDefaults.textButtonColors(
            contentColor = ZMPrismTheme.colors.actionText
        ),
        content = `ComposableSingletons$ZmPersonalMeetingPageKt`.confirmButtonContent
    )
}
