/*
 * Builds a Compose semantics block that sets the content description to the given title.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private fun editMeetingTopicSemantics(titleStr: String): SemanticsPropertyReceiver.() -> Unit =
    {
        contentDescription = titleStr
    }
