/*
 * Renders the pre-join video preview screen as two public composables, a center panel and a bottom
 * panel, built from private helpers. The center panel layers the shared `VideoPreviewPanel` with a
 * name tag overlay and, when asked, an edit-name button. The bottom panel shows the meeting topic,
 * then either a background download status row or the always-show-preview checkbox, then the
 * sign-in and join buttons, and finally the terms text. These composables hold no state of their
 * own. Every value comes in through the state objects, and every user action goes back out through
 * the callback parameters. The `@Preview` functions render the helpers inside `ZMPrismTheme`.
 */
package us.zoom.component.features.joinflow.videopreview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belrozo.videobox.confapp.CmmUserNameTag

import us.zoom.component.features.joinflow.avpreview.data.AVPreviewUIState
import us.zoom.component.features.joinflow.avpreview.ui.VideoPreviewPanel
import us.zoom.component.features.joinflow.videopreview.data.VBDownloadUIState
import us.zoom.component.features.joinflow.videopreview.data.VideoPreviewUiConfig
import us.zoom.prism.compose.autogen.PrismTextStyle
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.checkbox.ZMPrismCheckboxVariation
import us.zoom.prism.compose.widgets.text.ZmBasicText
import us.zoom.uinova.compose.RichText
import us.zoom.videomeetings.R

/**
 * Makes the whole row a single toggleable control, and `mergeDescendants` exposes it to
 * accessibility as one checkbox node. The checked value is read only from
 * `uiState.isAlwaysShowPreview`. The caller must feed the new value back into `uiState` from
 * `onCheckedChange`, or the checkbox will not visibly change.
 */
@Composable
private fun alwaysShowPreviewCheckContainer(uiState: VideoPreviewUiConfig, onCheckedChange: (Boolean) -> Unit){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants =true){}
            .toggleable(
                value = uiState.isAlwaysShowPreview,
                onValueChange = onCheckedChange,
                role = Role.Checkbox
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passing `onCheckedChange = null` makes the checkbox display-only, so a tap on it reaches
        // the row's `toggleable` and exactly one toggle event fires.
        Checkbox(
            checked = uiState.isAlwaysShowPreview,
            onCheckedChange = null,
            colors = ZMPrismCheckboxVariation.Default()
        )
        Text(
            text = stringResource(id = R.string.zm_video_preview_always_show_874220),
            color = LocalZMPrismColors.current.textPrimary,
            fontWeight = FontWeight.W400,
            lineHeight = 24.sp,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Renders the helper with a default-constructed config and a no-op callback.
 */
@Preview
@Composable
fun previewAlwaysShowPreviewCheckContainer() {
    ZMPrismTheme(ThemeFlavor.Default) {
        alwaysShowPreviewCheckContainer(VideoPreviewUiConfig()){}
    }
}

/**
 * Shows a small status indicator followed by the description text, with the row starting 10dp
 * below whatever sits above it.
 */
@Composable
private fun vbDownloadPanel(vbDownloadUIState: VBDownloadUIState){
    Row(
        modifier = Modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 1: downloading, 2: failed, 3: succeeded
        when(vbDownloadUIState.downloadStatus){
            // A downloading state shows a 16dp spinner in the primary text color. Any status other
            // than 1, 2 or 3 shows no indicator at all, only the text.
            1 -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = LocalZMPrismColors.current.textPrimary,
                    strokeWidth = 2.dp
                )
            }
            // The failed state uses the drawable's own colors, since `Color.Unspecified` applies
            // no tint.
            2 -> {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.icon_state_fail),
                    contentDescription = null,
                    tint = Color.Unspecified ,
                )
            }
            3 -> {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.icon_state_success),
                    contentDescription = null,
                    tint = Color.Unspecified ,
                )
            }
        }

        // Only the failed state (2) switches the text to the error color. Downloading, succeeded
        // and any unknown status all use the primary text color.
        val msgTextColor = if(vbDownloadUIState.downloadStatus == 2){
            LocalZMPrismColors.current.textError
        }else{
            ZMPrismTheme.colors.textPrimary
        }

        Text(
            text = vbDownloadUIState.downloadDesc,
            color = msgTextColor,
            fontSize = 13.sp
        )
    }
}

/**
 * Renders the failed state with an empty description, so only the fail icon is visible.
 */
@Preview
@Composable
fun previewVBDownloadPanel() {
    ZMPrismTheme(ThemeFlavor.Default) {
        vbDownloadPanel(VBDownloadUIState(
            isPanelVisible = true,
            downloadStatus = 2,
            downloadDesc = ""
        ))
    }
}

/**
 * Emits nothing at all when the tag reports itself invalid. Otherwise it draws a rounded,
 * 8dp-padded chip. The chip contains a vertical accent bar next to a column holding the name and
 * pronouns line and an optional description line. Colors are built from values read off
 * `userNameTag`.
 */
@Composable
private fun nameTagContainer(
    modifier: Modifier = Modifier,
    userNameTag: CmmUserNameTag
){

    if(userNameTag.isValid() == false){
        return
    }

    // `IntrinsicSize.Min` fixes the row's height to its content, so that the accent bar's
    // `fillMaxHeight` matches the text column's height.
    Row(
        modifier = modifier.wrapContentWidth()
            .height(IntrinsicSize.Min)
            .background(color = Color(userNameTag.bgColor), shape = RoundedCornerShape(6.dp))
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is the 5dp accent bar, with an 8dp gap before the text. Without the intrinsic row
        // height, `fillMaxHeight` would stretch it to the full height the row is allowed.
        Spacer(
            modifier = Modifier.padding(end = 8.dp)
                .width(5.dp)
                .fillMaxHeight()
                .background(
                    color = Color(userNameTag.getAccentColor()),
                    shape = RoundedCornerShape(8.dp)
                )
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The name is skipped when empty. Otherwise it stays on one line and ends with an
                // ellipsis when it is too long.
                if (userNameTag.name.isNotEmpty()){
                    Text(
                        text = userNameTag.name,
                        modifier = Modifier.width(IntrinsicSize.Max),
                        fontWeight = FontWeight.W500,
                        fontSize = 13.sp,
                        color = Color(userNameTag.getTextColor()),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }
                // This returns from the inner Row's lambda only, so the description below is still
                // drawn. When pronouns are present they appear in parentheses, e.g. `they/them`
                // becomes `(they/them)`.
                if (userNameTag.pronouns.isEmpty())
                    return@Row

                Text(
                    text = "(${userNameTag.pronouns})",
                    fontWeight = FontWeight.W500,
                    fontSize = 13.sp,
                    color = Color(userNameTag.getTextColor()),
                    maxLines = 1
                )
            }
            // The description line is left out when the description is empty, which leaves the
            // chip with just the name line.
            if (userNameTag.desc.isEmpty()){
                return@Column
            }
            Text(
                text = userNameTag.desc,
                fontSize = 13.sp,
                color = Color(userNameTag.getTextColor()),
                maxLines = 1
            )
        }
    }
}

/**
 * Renders a default-constructed tag. If `isValid()` is false for that tag, the preview is blank.
 */
@Preview
@Composable
fun previewNameTagContainer() {
    ZMPrismTheme(ThemeFlavor.Default) {
        nameTagContainer(userNameTag = CmmUserNameTag())
    }
}

/**
 * The Box stacks children in order, so the edit-name button is drawn over the preview at the
 * top-start corner. The name tag is handed to `VideoPreviewPanel` as its content. Its
 * `align(Alignment.BottomStart)` is Box-scope alignment, which pins the tag 12dp in from the
 * bottom-left of the panel.
 */
@Composable
fun videoPreviewCenterPanel(
    modifier: Modifier,
    userNameTag: CmmUserNameTag,
    uiState: VideoPreviewUiConfig,
    avPreviewUIState: AVPreviewUIState,
    onClickEditName: () -> Unit,
    onAudioValueChange: (Boolean) -> Unit,
    onVideoValueChange: (Boolean) -> Unit
){

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        VideoPreviewPanel(
            avPreviewUIState = avPreviewUIState,
            onAudioValueChange = onAudioValueChange,
            onVideoValueChange = onVideoValueChange,
            content = {
                nameTagContainer(
                    modifier = Modifier
                        .padding(start = 12.dp).align(Alignment.BottomStart),
                    userNameTag = userNameTag
                )
            }
        )
        // The edit-name button appears only when the config asks for a screen name prompt.
        // Clicking it just forwards to `onClickEditName`.
        if (uiState.needPromptInputScreenName){
            // The container uses the overlay background and the content uses inverse text. The
            // disabled pair swaps those two colors.
            val buttonColors = ButtonColors(
                containerColor = LocalZMPrismColors.current.bgOverlay,
                contentColor = LocalZMPrismColors.current.textInverse,
                disabledContainerColor = LocalZMPrismColors.current.textInverse,
                disabledContentColor = LocalZMPrismColors.current.bgOverlay,
            )

            Button(
                onClick = onClickEditName,
                modifier = Modifier.padding(start = 12.dp, top = 16.dp),
                colors = buttonColors,
                contentPadding = PaddingValues(
                    horizontal = 12.dp,
                    vertical = 10.dp
                )
            ) {

                // Shows the current screen name on one line, followed by an 8dp gap and an edit
                // icon in the same inverse color.
                ZmBasicText(
                    style = PrismTextStyle.Label,
                    color = LocalZMPrismColors.current.textInverse,
                    text = uiState.screenName,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_edit),
                    contentDescription = null,
                    tint = LocalZMPrismColors.current.textInverse,
                )
            }
        }
    }

}

/**
 * Lays out, top to bottom: the topic (at most two lines), the download panel or the checkbox, the
 * buttons, and the optional terms text. User actions leave only through the callback parameters.
 */
@Composable
fun videoPreviewBottomPanel(
    vbDownloadUIState: VBDownloadUIState,
    uiState: VideoPreviewUiConfig,
    onAlwaysShowCheckedChange: (Boolean) -> Unit,
    onClickJoinMeeting: () -> Unit,
    onClickSignIn: () -> Unit,
    termsAndPrivacyLinkClick: (url: String) -> Unit
){
    Column(
        modifier = Modifier.padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ZmBasicText(
            modifier = Modifier.padding(top = 6.dp),
            style = PrismTextStyle.Title2,
            color = LocalZMPrismColors.current.textPrimary,
            text = uiState.meetingTopic,
            maxLines = 2,
        )

        // The download panel and the always-show checkbox never appear together. Any value of
        // `isPanelVisible` other than true shows the checkbox.
        if(vbDownloadUIState.isPanelVisible == true){
            vbDownloadPanel(vbDownloadUIState = vbDownloadUIState)
        }else{
            // This 10dp spacer matches the 10dp top padding inside `vbDownloadPanel`, so both
            // branches start at the same distance below the topic.
            Spacer(modifier = Modifier.height(10.dp))
            alwaysShowPreviewCheckContainer(uiState = uiState, onCheckedChange = onAlwaysShowCheckedChange)
        }
        // `maxWidth` and `maxHeight` are the constraints this box receives, not the device screen
        // size. For example, 360dp by 640dp stacks the buttons, while 800dp by 400dp puts them
        // side by side. Equal sides also stack. An unbounded height, such as inside a vertical
        // scroll, always stacks.
        BoxWithConstraints(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            val screenWidth = this.maxWidth
            val screenHeight = this.maxHeight
            // Stack the buttons vertically unless the area is wider than it is tall
            val isStackJoinMeetingButtons = if (screenWidth > screenHeight){
                false
            }else{
                true
            }
            if (isStackJoinMeetingButtons == true){
                // In the stacked layout, sign-in sits above join, both at full width and 10dp
                // apart.
                Column(
                    modifier = Modifier.height(IntrinsicSize.Min)
                        .padding(vertical = 10.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    if(uiState.showSignInButton){
                        ZmBasicButton(
                            modifier = Modifier.fillMaxWidth(),
                            variation = ZMPrismButtonVariation.Filled,
                            buttonStyle = ButtonStyle.Secondary,
                            text = stringResource(id = R.string.zm_btn_login),
                            onClick = onClickSignIn
                        )
                    }

                    ZmBasicButton(
                        modifier = Modifier.fillMaxWidth(),
                        variation = ZMPrismButtonVariation.Filled,
                        text = uiState.joinButtonText,
                        onClick = onClickJoinMeeting
                    )
                }
            }else{
                // Each button takes weight 1f, so two buttons split the width evenly around a 16dp
                // gap. With sign-in hidden, the join button alone fills the row.
                Row(
                    modifier = Modifier.padding(vertical = 10.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    if(uiState.showSignInButton){
                        ZmBasicButton(
                            modifier = Modifier.weight(1f),
                            variation = ZMPrismButtonVariation.Filled,
                            buttonStyle = ButtonStyle.Secondary,
                            text = stringResource(id = R.string.zm_btn_login),
                            onClick = onClickSignIn
                        )
                    }

                    ZmBasicButton(
                        modifier = Modifier.weight(1f),
                        variation = ZMPrismButtonVariation.Filled,
                        text = uiState.joinButtonText,
                        onClick = onClickJoinMeeting
                    )
                }
            }


        }

        // The terms text shares its condition with the edit-name button in the center panel. It is
        // centered horizontally, and a tapped link's URL is passed to `termsAndPrivacyLinkClick`.
        if (uiState.needPromptInputScreenName) {
            RichText(
                text = uiState.termsAndPrivacyText,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClickUrl = termsAndPrivacyLinkClick
            )
        }
    }
}
