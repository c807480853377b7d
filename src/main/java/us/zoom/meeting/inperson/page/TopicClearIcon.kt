/*
 * Draws the trailing clear icon of the topic text field. It uses a filled clear glyph sized by the
 * standard text-field icon size and tinted from the theme, with an accessibility description taken
 * from string resources. Tapping it runs ClearTopicTextAction, which empties the shared topic
 * state.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import us.zoom.prism.compose.icons.ZMPrismIcons
import us.zoom.prism.compose.icons.filled.Clear
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldSizeDefaults
import us.zoom.videomeetings.R

@Composable
fun TopicClearIcon(nameState: MutableState<String>) {
    // The click only writes the state and leaves canEditTopic as it was, so clearing does not by
    // itself change the confirm button's enabled flag.
    Icon(
        imageVector = ZMPrismIcons.Filled.Clear,
        contentDescription = stringResource(R.string.zm_accessibility_clear_105990),
        modifier = Modifier
            .size(ZMTextFieldSizeDefaults.standard.iconSize)
            .clickable(onClick = ClearTopicTextAction(nameState)),
        tint = ZMPrismTheme.colors.iconTint
    )
}
