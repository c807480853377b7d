/*
 * Builds the single-line text field of the topic edit dialog around the shared name state. Each
 * keystroke goes through TopicValueChange, which stores the text and re-checks through the page
 * controller whether editing may continue. The trailing icon empties the state. The Done key hides
 * the software keyboard. Semantics for the field are built from titleStr, and the colours keep a
 * themed background in every state while hiding the indicator line.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldSizeDefaults

@Composable
fun EditTopicDialogContent(
    titleStr: String,
    keyboardController: SoftwareKeyboardController?,
    nameState: MutableState<String>,
    canEditTopic: Ref.BooleanRef,
    page: ZmPersonalMeetingPage
) {
    // The field is controlled: its value is taken from nameState on each composition, so typed
    // text only appears after TopicValueChange writes it back.
    val topic = ZmPersonalMeetingPage.readTopic(nameState)
    // The placeholder lambda shows the state's text through TopicTextContent.
    val topicContent = @Composable {
        TopicTextContent(nameState)
    }
    // The trailing icon is TopicClearIcon, which resets the state to an empty string.
    val iconClick = @Composable {
        TopicClearIcon(nameState)
    }
    // With singleLine and ImeAction.Done, the Done key runs TopicFieldHideKeyboard. When
    // keyboardController is null, that handler does nothing.
    TextField(
        value = topic,
        onValueChange = TopicValueChange(
            canEditTopic,
            page,
            nameState
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .semantics(false, TopicSemanticsAction(titleStr)),
        placeholder = topicContent,
        trailingIcon = iconClick,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = TopicFieldHideKeyboard(keyboardController)),
        singleLine = true,
        shape = ZMTextFieldSizeDefaults.standard.shape,
        // Filled background without the underline indicator
        colors = TextFieldDefaults.colors(
            focusedContainerColor = ZMPrismTheme.colors.inputBackground,
            unfocusedContainerColor = ZMPrismTheme.colors.inputBackground,
            disabledContainerColor = ZMPrismTheme.colors.inputBackground,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}
