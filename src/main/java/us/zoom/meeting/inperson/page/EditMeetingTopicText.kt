/*
 * Renders the meeting topic string as bold Material 3 text at 17sp.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
private fun EditMeetingTopicText(titleStr: String) {
    Text(
        text = titleStr,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
    )
}
