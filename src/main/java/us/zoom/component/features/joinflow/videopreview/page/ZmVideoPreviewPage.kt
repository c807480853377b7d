/*
 * Renders a screen for previewing audio and video before joining, driven entirely by state flows
 * from the controller. Reads four flows and shows, on top of the main column, a leave
 * confirmation, a name-edit dialog and an in-app web panel, each switched on by a field of the
 * page state. User actions go straight back to controller methods and never change the state here.
 * The name dialog is the exception: it holds a local draft until OK. Audio/video preview events
 * and permission results are also routed to the controller, the events together with the host
 * activity.
 */
package us.zoom.component.features.joinflow.videopreview.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.features.joinflow.avpreview.ui.AVPreviewDialogContainer
import us.zoom.component.features.joinflow.videopreview.controller.ZmVideoPreviewPageController
import us.zoom.component.features.joinflow.videopreview.ui.videoPreviewBottomPanel
import us.zoom.component.features.joinflow.videopreview.ui.videoPreviewCenterPanel
import us.zoom.hybrid.compose.PoolSafeWebViewPanel
import us.zoom.prism.compose.autogen.PrismTextStyle
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.outlined.Back
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.prism.compose.widgets.text.ZmBasicText
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldSize
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldState
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldVariation
import us.zoom.uinova.compose.TitleBar
import us.zoom.videomeetings.R

/**
 * Owns no business state. The controller supplies every flow and handles every action, and the
 * host supplies the activity that some controller calls need.
 */
class ZmVideoPreviewPage(
    private val controller: ZmVideoPreviewPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmVideoPreviewPage"
    }
    @Composable
    override fun MainPage() {
        super.MainPage()
        // Lifecycle-aware collection stops reading these flows while the lifecycle is below
        // STARTED, and each new value recomposes the page.
        val uiState by controller.avPreviewBizHandler.avPreviewUIState.collectAsStateWithLifecycle()
        val pageState by controller.uiStateFlow.collectAsStateWithLifecycle()
        val vbDialogState by controller.vbDownloadFlow.collectAsStateWithLifecycle()
        val userNameTag by controller.userNameTagFlow.collectAsStateWithLifecycle()
        val showLeaveDialog = remember {
            mutableStateOf(false)
        }
        AVPreviewDialogContainer(uiState)
        if (pageState.isProgressVisible) {
            showAlertDialog(
                style = DialogStyle.Normal,
                positiveBtnText = stringResource(R.string.zm_btn_leave_conf),
                negativeBtnText = stringResource(R.string.zm_btn_cancel),
                onPositive = {
                    controller.leaveMeeting(getHostActivity())
                },
                onNegative = {
                    controller.setProgressVisible(false)
                },
                message = stringResource(R.string.zm_alert_leave_conf)
            )
        }
        if (pageState.isScreenNameInputVisible) {
            // Remembered inside the if block, so the field is seeded from pageState.screenName
            // each time the dialog opens and discarded when it closes. Edits reach the controller
            // only through OK.
            var displayName by remember {
                mutableStateOf(pageState.screenName)
            }
            // OK is enabled only when the trimmed name is non-empty. For example, "   " disables
            // it, while " Ann " enables it; the controller keeps it trimmed.
            showAlertDialog(
                style = DialogStyle.Normal,
                positiveBtnText = stringResource(R.string.zm_btn_ok),
                negativeBtnText = stringResource(R.string.zm_btn_cancel),
                positiveBtnEnabled = displayName.trim().isNotEmpty(),
                onPositive = {
                    controller.onScreenNameChanged(displayName)
                },
                onNegative = {
                    controller.showScreenNameInput(false)
                },
                title = stringResource(R.string.zm_video_preview_edit_name_title_874220),
                content = {
                    Column {
                        // Explains the name edit above the input field. The text is centered and
                        // uses the secondary text color.
                        ZmBasicText(
                            style = PrismTextStyle.Body2,
                            text = stringResource(R.string.zm_video_preview_edit_name_desc_874220),
                            color = LocalZMPrismColors.current.textSecondary,
                            textAlign = TextAlign.Center
                        )
                        // Writes only to the local draft, so typing never reaches the controller
                        // until OK is pressed.
                        NameTextField(displayName) { displayName = it }
                    }
                }
            )
        }
        // The panel is composed as long as the URL is non-empty. Its close callback asks the
        // controller to hide it rather than removing it locally.
        if (pageState.webViewLinkUrl.isNotEmpty()) {
            PoolSafeWebViewPanel(
                tag = "video_preview",
                url = pageState.webViewLinkUrl,
                title = pageState.webViewTitle
            ) {
                controller.hideTermsAndPrivacyDialog()
            }
        }
        // Stacks the title bar, the center panel and the bottom panel in order.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 10.dp)
        ) {
            VideoPreviewTitleBar {
                controller.setProgressVisible(true)
            }
            // Weight 1f gives the center panel all the height the title bar and bottom panel leave
            // free. The three lambdas open the name dialog and forward two checkbox values, in the
            // order this function's parameters expect.
            videoPreviewCenterPanel(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                userNameTag,
                pageState,
                uiState,
                { controller.showScreenNameInput(true) },
                { controller.setPreviewChecked(it) },
                { controller.setCheckedState(it) }
            )
            // The lambdas forward the auto-join checkbox, the join and login clicks, and the
            // clicked terms or privacy link value.
            videoPreviewBottomPanel(
                vbDialogState,
                pageState,
                { controller.setAutoJoinChecked(it) },
                { controller.onJoinMeetingClick() },
                { controller.startPTLogin() },
                { controller.onTermsAndPrivacyLinkClick(it) }
            )
            // Forward AV preview events to the controller while an activity is attached.
            LaunchedEffect(true) {
                // The constant key starts this collection once, when the column enters
                // composition, and cancels it when the column leaves. Events that arrive with no
                // attached activity are dropped.
                controller.avPreviewBizHandler.events.collect { event ->
                    getHostActivity()?.let { controller.handleAVPreviewEvent(it, event) }
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The controller gets the first chance at the result. The base page handles it only when
        // the controller returns false.
        if (!controller.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Null whenever the host has no activity attached, so every caller here guards or forwards the
     * null.
     */
    private fun getHostActivity(): FragmentActivity? = host.attachedActivity
}

/**
 * Previews the title bar alone in the light theme, with a leave callback that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewVideoPreview(){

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
    // The back icon and the leave label share one click handler, so both lead to the leave
    // confirmation on the page.
    TitleBar(iconLeft = PrismIcons.Outlined.Back, leftAxText = stringResource(id =R.string.zm_btn_leave_conf), onLeftClick = onClickLeaveMeeting)
}


/**
 * Previews the name field in the dark theme.
 */
@Preview(showBackground = true)
@Composable
fun PreviewNameTextField(){
    ZMPrismTheme(flavor = ThemeFlavor.Dark){
        // An empty name previews the error state.
        NameTextField(name = "",onValueChange = {})
    }

}
@Composable
private fun NameTextField(name: String,onValueChange: (String) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Unlike the OK button, this check does not trim. For example, "   " shows the Normal state
    // even though OK stays disabled, and only an empty string shows Error.
    val textFieldState = if (name.isNotEmpty()) {
        ZMTextFieldState.Normal
    }else{
        ZMTextFieldState.Error
    }

    ZMTextField(
        value = name,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top=10.dp),
        onValueChange = onValueChange,
        onClickClear = { onValueChange("") }, // Clear the input field when the trailing icon is clicked
        size = ZMTextFieldSize.Default,
        state = textFieldState,
        variation = ZMTextFieldVariation.Outlined,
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
