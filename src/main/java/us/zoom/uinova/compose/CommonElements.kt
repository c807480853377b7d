/*
 * Shared Compose building blocks for meeting screens: a full-screen waiting overlay, a title bar
 * with optional icon buttons on each side, a two-button leave menu and a dialog shown when a
 * permission is unavailable. Every colour except the leave menu's fixed values is read from the
 * LocalZMPrismColors composition local, so these composables must run inside a theme that provides
 * it, as the previews do by wrapping everything in ZMPrismTheme. TitleBar draws its icons through
 * TitleBarIcon and uses ButtonSize spacers to keep its title centred.
 * ZmPermissionUnableAccessDialog picks its title and message from the permission string and passes
 * them to ZmDialog.
 */
package us.zoom.uinova.compose

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.videomeetings.R

/**
 * Width of the spacer TitleBar puts in place of a missing icon button, and the default for
 * TitleBarIcon's iconButtonSize parameter.
 */
val ButtonSize = 40.dp

/**
 * Drawn size of each TitleBarIcon glyph, smaller than ButtonSize so the icon sits inside the
 * button area.
 */
val IconSize = 24.dp

/**
 * Fills all available space with the overlay colour and centres a rounded card holding a spinner
 * above the message.
 */
@Composable
fun FullScreenWaitingPanel(message: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalZMPrismColors.current.bgOverlay),
    ) {
        Column(
            modifier = Modifier
                .background(LocalZMPrismColors.current.surface, RoundedCornerShape(10.dp))
                .padding(20.dp)
                .semantics(mergeDescendants = true) {
                    // The card merges its children and carries the message itself, so assistive
                    // services treat the spinner and text as one element that reads the message.
                    contentDescription = message
                }
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ){
            CircularProgressIndicator(
                modifier = Modifier.size(35.dp),
                color = LocalZMPrismColors.current.textPrimary,
                strokeWidth = 3.dp
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = message,
                modifier = Modifier.clearAndSetSemantics {
                    // Clearing the text's own semantics keeps the message from being announced a
                    // second time, since the parent card already carries it.
                    contentDescription = ""
                },
                color = LocalZMPrismColors.current.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp

            )
        }
    }
}

/**
 * Dropdown with a leave button and a cancel button; each button runs its own callback first and
 * then onDismiss, so the menu closes after either choice, and cancel works even when no cancel
 * callback is given.
 */
@Composable
private fun LeaveMeetingMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onClickLeave: () -> Unit,
    onClickCancel:(()->Unit)? = null
) {
    menu(
        modifier = Modifier
            .width(280.dp)
            .background(Color(0xFF101418)),
        expanded = expanded,
        onDismissRequest = onDismiss
    ) {
        val contentColor = Color(0xFFFFFFFE)
        // copy keeps the rest of the primary style's colours and replaces only the container and
        // content colours.
        val leaveColors = ButtonStyle.Primary
            .colors()
            .copy(
                containerColor = Color(0xFFDD004A),
                contentColor = contentColor
            )
        Column(
            Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ZmBasicButton(
                modifier = Modifier.fillMaxWidth(),
                variation = ZMPrismButtonVariation.Filled,
                buttonStyle = ButtonStyle.Primary,
                text = stringResource(R.string.zm_btn_leave_conference),
                onClick = {
                    onClickLeave()
                    onDismiss()
                },
                colors = leaveColors
                )
            // Gap between the two full-width buttons.
            Spacer(Modifier.height(12.dp))

            ZmBasicButton(
                modifier = Modifier.fillMaxWidth(),
                variation = ZMPrismButtonVariation.Filled,
                buttonStyle = ButtonStyle.Secondary,
                text = stringResource(R.string.zm_btn_cancel),
                onClick = {
                    onClickCancel?.invoke()
                    onDismiss()
                },
                colors = ButtonStyle.Secondary.colors().copy(contentColor = contentColor)
            )

        }
    }
}

/**
 * IconButton wrapper whose click does nothing when onClick is null, while the button stays
 * clickable; axTxt becomes the icon's content description and defaults to an empty string.
 */
@Composable
private fun TitleBarIcon(
    icon: ImageVector,
    axTxt: String = "",
    iconButtonSize: Dp = ButtonSize,
    onClick: (() -> Unit)? = null
) {
    IconButton(onClick = {
        onClick?.invoke()
    }) {
        Icon(
            imageVector = icon,
            contentDescription = axTxt,
            modifier = Modifier.size(IconSize),
            tint = LocalZMPrismColors.current.iconPrimary
        )
    }
}

/**
 * Row with an optional left icon, a weighted centre Box holding the title and a right slot. The
 * right slot uses the first available option: rightContent, then iconRight, then a spacer that
 * mirrors the left icon. The default accessibility texts are resolved from string resources during
 * composition.
 */
@Composable
fun TitleBar(
    modifier: Modifier = Modifier,
    bgColor: Color = Color.Transparent,
    onLeftClick: () -> Unit,
    iconLeft: ImageVector? = null,
    leftAxText: String = stringResource(R.string.zm_btn_close),
    title: String? = null,
    showRight: Boolean = true,
    onRightClick: (() -> Unit)? = null,
    iconRight: ImageVector? = null,
    rightAxText: String = stringResource(R.string.zm_btn_more_no_dot),
    rightContent: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier.background(bgColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onLeftClick is wired only when iconLeft is present; with no left icon, nothing is drawn
        // on the left and no balancing spacer appears on the right.
        if (iconLeft != null) TitleBarIcon(
            icon = iconLeft,
            axTxt = leftAxText,
            onClick = onLeftClick
        )

        // weight(1f) gives this Box all width left over after the fixed-size side items, and the
        // Box centres the title within that space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            if (title != null) {
                Text(
                    text = title,
                    color = LocalZMPrismColors.current.textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        // Example: iconLeft set, showRight true, and neither rightContent nor iconRight given
        // leads to a 40 dp spacer on the right, so the centre Box has equal widths on both sides
        // and the title is centred in the whole row. A rightContent of another width is not
        // balanced.
        if (showRight) {
            if (rightContent != null) {
                rightContent()
            } else if (iconRight != null) {
                TitleBarIcon(
                    icon = iconRight,
                    axTxt = rightAxText,
                    onClick = onRightClick
                )
            } else if (iconLeft != null) {
                Spacer(modifier = Modifier.width(ButtonSize))
            }
        } else {
            // Even with the right side hidden, the spacer still mirrors a left icon so the title
            // stays centred.
            if (iconLeft != null) {
                Spacer(modifier = Modifier.width(ButtonSize))
            }
        }
    }
}




/**
 * Shows a one-button notice explaining that the given permission cannot be used. Back press cannot
 * dismiss it, but tapping outside can; close requests and the confirm button both call
 * onClickConfirm, so every way out goes through that single callback.
 */
@Composable
fun ZmPermissionUnableAccessDialog(
    permission: String,
    onClickConfirm: () -> Unit
) {
    // Matches the exact permission string. Read and write external storage share the same texts,
    // and any permission not listed gets an empty title and message.
    val (title, msg) = when (permission) {
        Manifest.permission.CAMERA -> stringResource(R.string.zm_title_unable_access_camera) to stringResource(R.string.zm_msg_unable_access_camera)
        Manifest.permission.RECORD_AUDIO -> stringResource(R.string.zm_title_unable_access_mic) to stringResource(R.string.zm_msg_unable_access_mic)
        Manifest.permission.READ_EXTERNAL_STORAGE -> stringResource(R.string.zm_title_unable_access_storage) to stringResource(R.string.zm_msg_unable_access_storage)
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> stringResource(R.string.zm_title_unable_access_storage) to stringResource(R.string.zm_msg_unable_access_storage)
        Manifest.permission.READ_PHONE_STATE -> stringResource(R.string.zm_title_unable_access_phone_311356) to stringResource(R.string.zm_msg_unable_access_phone_311356)
        Manifest.permission.POST_NOTIFICATIONS -> stringResource(R.string.zm_title_unable_access_notifications_437508) to stringResource(R.string.zm_msg_unable_access_notifications_437508)
        Manifest.permission.BLUETOOTH_CONNECT -> stringResource(R.string.zm_title_unable_access_notifications_516165) to stringResource(R.string.zm_msg_unable_access_notifications_516165)
        else -> "" to ""
    }
    ZmDialog(
        shape = RoundedCornerShape(28.dp),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = true),
        title = title,
        message = msg,
        confirmText = stringResource(R.string.zm_btn_ok),
        titleColor = DialogStyle.Default.colors().titleColor,
        containerColor = DialogStyle.Default.colors().containerColor,
        textColor = DialogStyle.Default.colors().textColor,
        onCloseRequest = { onClickConfirm() },
        onConfirm = { onClickConfirm() }
    )
}

/**
 * Previews wrap each composable in ZMPrismTheme because the composables read colours from
 * LocalZMPrismColors.
 */
@Preview
@Composable
fun PreviewIcon() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        // Uses only defaults: no click handler, empty accessibility text and ButtonSize.
        TitleBarIcon(icon = Icons.Default.Close)
    }
}

@Preview
@Composable
fun PreviewFullScreenWaitingPanel() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        FullScreenWaitingPanel(message = "Loading")
    }
}

@Preview
@Composable
fun PreviewTitleBar() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        // Shows the balanced layout: a close icon on the left and, with no right content or icon,
        // a matching spacer on the right.
        TitleBar(
            onLeftClick = {},
            iconLeft = Icons.Default.Close,
            title = "Title"
        )
    }
}

@Preview
@Composable
fun PreviewZmPermissionUnableAccessDialog(){
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        // Exercises the camera branch of the permission mapping.
        ZmPermissionUnableAccessDialog(
            permission = Manifest.permission.CAMERA,
            onClickConfirm = {}
        )
    }
}
