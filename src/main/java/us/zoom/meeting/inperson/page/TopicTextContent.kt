/*
 * Shows the current topic from the shared state as plain text, and is used as the field's
 * placeholder.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun TopicTextContent(nameState: MutableState<String>) {
    Text(
        text = ZmPersonalMeetingPage.readTopic(nameState),
    )
}
