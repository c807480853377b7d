/*
 * Renders the video preview join page and its edit-name dialog from fixed sample values, so both
 * screens can be drawn without live meeting data. The page lambda builds one UI config, one
 * audio/video state and one name tag, then stacks a title bar, a center panel and a bottom panel
 * in a single column. The dialog lambda keeps the typed name in remembered state. That one value
 * feeds the text input and also decides whether the confirm button is enabled. Apart from the
 * toast setter and the name update, every callback passed in is an empty lambda, so buttons and
 * links do nothing here.
 */
package us.zoom.component.features.joinflow.videopreview.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrozo.videobox.confapp.CmmUserNameTag
import us.zoom.component.clientbase.uicore.image.ImageSource
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewUIState
import us.zoom.component.features.joinflow.videopreview.data.VBDownloadUIState
import us.zoom.component.features.joinflow.videopreview.data.VideoPreviewUiConfig
import us.zoom.component.features.joinflow.videopreview.ui.videoPreviewBottomPanel
import us.zoom.component.features.joinflow.videopreview.ui.videoPreviewCenterPanel
import us.zoom.prism.compose.autogen.PrismTextStyle
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.prism.compose.widgets.text.ZmBasicText
import us.zoom.videomeetings.R

/**
 * Both properties are lambdas created once when the object is first used, so every caller gets the
 * same instance. Any state they remember belongs to the composition that invokes them, not to the
 * object.
 */
object ComposableSingletonsZmVideoPreviewPageKt {

    // Sample video preview page filled with fixed demo data
    val previewPageContent: @Composable () -> Unit = {
        var showToast by remember { mutableStateOf(false) }
        val joinButtonText = stringResource(R.string.zm_btn_join)
        val termsAndPrivacy = stringResource(
            R.string.zm_msg_join_meeting_terms_and_privacy_283791,
            "terms_of_service",
            "privacy_policy"
        )
        val uiConfig = VideoPreviewUiConfig(
            joinButtonText = joinButtonText,
            isJoining = false,
            showEditName = true,
            showTerms = true,
            displayName = "Taylor Sample",
            meetingTopic = "Marketing team meeting Marketing team meeting Marketing team meeting Marketing team meeting Marketing team meeting Marketing team meeting",
            termsAndPrivacy = termsAndPrivacy,
            toastMessage = "toastMsg"
        )
        val avatar = ImageSource(placeholderRes = R.drawable.icon_video_preview_no_avatar)
        val onShowToast: () -> Unit = remember { { showToast = true } }
        val avPreviewUIState = AVPreviewUIState(
            isAudioConnected = true,
            isVideoOn = false,
            onShowToast = onShowToast,
            userId = "1",
            avatar = avatar,
            isCameraAvailable = true
        )
        val nameTag = CmmUserNameTag(-1, -16776961, -65536, "name", "desc", "pronouns", "tempid", "userid", true)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 10.dp)
                .background(LocalZMPrismColors.current.primaryBackground)
        ) {
            // The empty lambda makes the title bar's action a no-op in this sample.
            ZmVideoPreviewTitleBar({})
            // The weight of 1f gives the center panel the column height left after the title bar
            // and bottom panel are measured. The same uiConfig goes to the bottom panel, so both
            // panels show one consistent join text, display name and terms string. The three
            // trailing lambdas are no-ops.
            videoPreviewCenterPanel(
                Modifier.fillMaxWidth().weight(1f),
                nameTag,
                uiConfig,
                avPreviewUIState,
                {},
                {},
                {}
            )
            // The download state is built from positional values taken as they stand. Its very
            // long repeated description tests how the bottom panel wraps or clips text. All four
            // action callbacks are empty.
            videoPreviewBottomPanel(
                VBDownloadUIState(
                    true,
                    2,
                    "downloadVBDesc downloadVBDesc downloadVBDesc  downloadVBDesc  downloadVBDesc downloadVBDesc  downloadVBDesc  downloadVBDesc downloadVBDesc  downloadVBDesc downloadVBDesc vdownloadVBDesc downloadVBDesc downloadVBDescvdownloadVBDesc"
                ),
                uiConfig,
                {},
                {},
                {},
                {}
            )
        }
        Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {}
    }

    // Sample edit-name dialog
    val editNameDialogContent: @Composable () -> Unit = {
        var displayName by remember { mutableStateOf("displayName") }
        val contentCompose: @Composable () -> Unit = {
            Column {
                // The centered description is drawn in the secondary text color above the name
                // field.
                ZmBasicText(
                    PrismTextStyle.Body,
                    stringResource(R.string.zm_video_preview_edit_name_desc_874220),
                    color = LocalZMPrismColors.current.secondaryText,
                    textAlign = TextAlign.Center
                )
                // Each edit writes back into displayName, which recomposes the dialog and
                // recomputes confirmEnabled. For example, clearing the field to an empty string
                // disables OK, and typing one character enables it again.
                ZmVideoPreviewEditNameInput(displayName, { displayName = it })
            }
        }
        showAlertDialog(
            style = DialogStyle.Normal,
            confirmText = stringResource(R.string.zm_btn_ok),
            dismissText = stringResource(R.string.zm_btn_cancel),
            confirmEnabled = displayName.isNotEmpty(),
            onConfirm = {},
            onDismiss = {},
            title = stringResource(R.string.zm_video_preview_edit_name_title_874220),
            content = contentCompose
        )
    }
}
