/*
 * Defines a composable lambda that renders the archive disclaimer strings as one rich text block,
 * usable wherever a no-argument composable is accepted.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import us.zoom.uinova.compose.RichText
import us.zoom.videomeetings.R

// Sample content joining the archive disclaimer texts on a red background
internal val archiveReminderDisclaimerSample: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(Color(0xFFFF0000))
            .padding(20.dp)
    ) {
        // The three resource strings are formatted with fixed arguments and joined. The account
        // owner message follows the disclaimer with no separator, a blank line precedes the
        // archiving message, and a literal trailing line ends the text.
        val disclaimerMsg = stringResource(R.string.zm_archive_archive_disclaimer_msg)
        val accountOwnerMsg = stringResource(R.string.zm_archive_account_owner_msg_262229, "http://www.baidu.com")
        val archivingMsg = stringResource(R.string.zm_msg_meeting_being_archiving_dlg_262229, "aaa")
        val text = StringBuilder()
            .append(disclaimerMsg)
            .append(accountOwnerMsg)
            .append("\n\n")
            .append(archivingMsg)
            .append("\ndisclaimerDescription")
            .toString()
        // The joined string goes in as a single text value, so only the line breaks inserted above
        // separate the messages.
        RichText(Modifier.fillMaxWidth(), text)
    }
}
