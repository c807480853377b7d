package us.zoom.component.features.joinflow.videopreview.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import us.zoom.prism.compose.icons.PrismVariation
import us.zoom.prism.compose.icons.outlined.Back
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.textfield.ZMPrismTextFieldSize
import us.zoom.prism.compose.widgets.textfield.ZMPrismTextFieldStyle
import us.zoom.prism.compose.widgets.textfield.ZMPrismTextFieldVariation
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.uinova.compose.TitleBar
import us.zoom.videomeetings.R


@Preview(showBackground = true)
@Composable
fun PreviewVideoPreview(){

    // The previews cover the light and dark theme flavors.
    ZMPrismTheme(flavor = ThemeFlavor.Light){
    VideoPreviewTitleBar{
    }
    }
}

/**
 * Video title bar
 */
@Composable
private fun VideoPreviewTitleBar(onClickLeaveMeeting: () -> Unit){
    TitleBar(leadingIcon = PrismVariation.Outlined.Back, leadingText = stringResource(id =R.string.zm_btn_leave_conf), onLeadingIcon = onClickLeaveMeeting)
}


@Preview(showBackground = true)
@Composable
fun PreviewNameTextField(){
    ZMPrismTheme(flavor = ThemeFlavor.Dark){
        // An empty name previews the idle state.
        NameTextField(name = "",onValueChange = {})
    }

}
/**
 * The field holds no state of its own: the caller owns the name and must feed each onValueChange
 * value back in, including the empty string sent by the clear icon.
 */
@Composable
private fun NameTextField(name: String,onValueChange: (String) -> Unit) {
    // The controller can be null when no software keyboard controller is available, so the Done
    // action uses a safe call and then does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    val textFieldState = if (name.isEmpty()) {
        ZMPrismTextFieldStyle.ZMTextFieldStateIdle
    }else{
        ZMPrismTextFieldStyle.ZMTextFieldStateError
    }

    ZMTextField(
        value = name,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top=10.dp),
        onValueChange = onValueChange,
        onTrailingIcon = { onValueChange("") }, // Clear the input field when the trailing icon is clicked
        sizeDefaults = ZMPrismTextFieldSize.Default,
        state = textFieldState,
        variation = ZMPrismTextFieldVariation.ZMTextFieldVariationOutlined,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        singleLine = true,
        maxLines = 1,
        minLines = 1,
    )
}
