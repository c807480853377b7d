/*
 * Draws a tip bubble in Compose: a rounded, shadowed box holding a row with an optional leading
 * icon, a column of title, message and bottom text, an optional right-hand text and an optional
 * icon button. The general ZmBaseTip takes each part as a nullable parameter and shows only the
 * parts it is given. The second overload maps a meeting tip (leading view, title, content, action,
 * close) onto those parameters and adds a tap and a description for the whole tip through the
 * modifier. The default colours and the fixed text colours read LocalZMPrismColors.current, so
 * callers compose these inside a ZMPrismTheme, as the preview does.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.libtools.utils.StringUtils2
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.uinova.R

/**
 * The shadow shape and the clip both use this radius, so the shadow outline and the filled
 * background keep the same rounded corners.
 */
val cornerRadius = 20.dp
/**
 * This is used only as the line height of the message and the bottom text, never as a font size.
 * Against their 16.sp font, it adds 2sp of spacing between lines.
 */
val textSize = 18.sp

/**
 * Only the title and the message use textColor. The bottom text, the right text and the close icon
 * always use textInverse, so passing a custom textColor recolours only the first two.
 */
@Composable
fun ZmBaseTip(
    modifier: Modifier = Modifier,
    containerColor: Color = LocalZMPrismColors.current.textPrimary,
    textColor: Color = LocalZMPrismColors.current.textInverse,
    iconStart: @Composable (() -> Unit)? = null,
    textTitle: String? = null,
    message: String,
    bottomText: String? = null,
    bottomTextContentDescription: String? = null,
    onBottomTextClick: (() -> Unit)? = null,
    rightText: String? = null,
    onRightTextClick: (() -> Unit)? = null,
    showRightIconButton: Boolean = false,
    iconButtonVector: ImageVector? = null,
    iconButtonContentDescription: String? = null,
    onRightIconButtonClick: (() -> Unit)? = null,
) {
    // Remembered so the same requesters survive recomposition; the title and the message each
    // attach to their own.
    val focusRequester = remember { FocusRequester() }
    val titleFocusRequester = remember { FocusRequester() }
    // Modifier order matters here. The caller's modifier and the outer padding come first, so the
    // 4dp/8dp margin lies outside the bubble and leaves room for the 20dp shadow. The background
    // comes after the clip, so the fill takes the rounded shape.
    Box(
        modifier
            .padding(vertical = 4.dp, horizontal = 8.dp)
            .wrapContentSize()
            .shadow(
                elevation = 20.dp,
                shape = RoundedCornerShape(cornerRadius),
                clip = true
            )
            .clip(RoundedCornerShape(cornerRadius))
            .background(containerColor)
    ) {
        Row(
            Modifier
                .padding(vertical = 6.dp, horizontal = 16.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slot is capped at 24dp in each direction. sizeIn bounds only the maximum, so a
            // smaller icon keeps its own size, such as the 16dp icon in the preview.
            iconStart?.let {
                Box(
                    Modifier.sizeIn(
                        maxWidth = 24.dp,
                        maxHeight = 24.dp
                    )
                ) {
                    iconStart()
                }
            }
            // weight(1f, false) limits the column to the width the fixed children leave over,
            // without stretching it when the text is short. The bubble still wraps short text, and
            // long text wraps or ellipsizes instead of pushing the right text and icon out of the
            // row.
            Column(
                Modifier
                    .padding(vertical = 5.dp, horizontal = 10.dp)
                    .weight(1f, false),
                Arrangement.Center,
                Alignment.Start
            ) {
                // The title is drawn only when it passes both the StringUtils2 check and the null
                // check in let. It is limited to one 20sp line, ellipsized.
                if (!StringUtils2.isEmptyOrNull(textTitle)) {
                    textTitle?.let {
                        Text(
                            textTitle,
                            Modifier
                                .focusRequester(titleFocusRequester)
                                .focusable()
                                // Clicking the text moves focus onto it
                                .clickable {
                                    titleFocusRequester.requestFocus()
                                },
                            textColor,
                            fontSize = 20.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // The message is always drawn, up to 5 lines, then ellipsized. Being focusable, it
                // can take focus both by tap and by focus navigation.
                Text(
                    message,
                    Modifier
                        .focusRequester(focusRequester)
                        .focusable()
                        .clickable {
                            focusRequester.requestFocus()
                        },
                    textColor,
                    fontSize = 16.sp,
                    lineHeight = textSize,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )
                // The bottom text carries the Button role and, when given, its own content
                // description. It stays clickable even when onBottomTextClick is null; a tap then
                // does nothing.
                bottomText?.let {
                    Text(
                        bottomText, Modifier
                            .wrapContentSize()
                            .semantics {
                                role = Role.Button
                                bottomTextContentDescription?.let {
                                    contentDescription = it
                                }
                            }
                            .clickable {
                                onBottomTextClick?.invoke()
                            }, color = LocalZMPrismColors.current.textInverse,
                        fontSize = 16.sp,
                        lineHeight = textSize,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
            // Like the bottom text, this stays clickable with a null callback. Its width is not
            // weighted, so it keeps its full size and the message column gives way first.
            rightText?.let {
                Text(
                    rightText, Modifier
                        .wrapContentSize()
                        .clickable {
                            onRightTextClick?.invoke()
                        }, color = LocalZMPrismColors.current.textInverse,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Justify,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
            // The icon appears only when showRightIconButton is true and iconButtonVector is
            // non-null. sizeIn comes after clickable, so the touch area is the icon's own box of
            // at most 18dp.
            if (showRightIconButton) {
                iconButtonVector?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = iconButtonContentDescription,
                        modifier = Modifier
                            .semantics {
                                iconButtonContentDescription?.let {
                                    contentDescription = it
                                }
                                role = Role.Button
                            }
                            .clickable { onRightIconButtonClick?.invoke() }
                            .sizeIn(
                                maxWidth = 18.dp,
                                maxHeight = 18.dp
                            ),
                        LocalZMPrismColors.current.textInverse
                    )
                }
            }
        }
    }
}

/**
 * The tip in the meeting tip page's form: a leading view, title and content, read out as
 * [contentDescription]; a tap anywhere on it runs [onTipClick] ([customActionDescription] names
 * that tap), the action button [actionLabel] runs [onActionClick], and a closable tip shows a close
 * button ([closeIcon], [closeDescription]) that runs [onClose]. A title that only repeats the
 * content is not shown twice.
 */
@Composable
fun ZmBaseTip(
    leading: @Composable () -> Unit,
    title: String?,
    content: String,
    contentDescription: String,
    customActionDescription: String,
    onTipClick: () -> Unit,
    actionLabel: String?,
    onActionClick: () -> Unit,
    closable: Boolean,
    closeIcon: ImageVector,
    closeDescription: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tip-wide semantics and clickable sit on the caller's modifier, which the outer Box
    // applies before its padding. The tap area and description therefore cover the 4dp/8dp margin
    // too. No bottom text is passed, so this form never shows one. closeIcon is always passed, and
    // closable alone decides whether it is drawn.
    ZmBaseTip(
        modifier = modifier
            .semantics { this.contentDescription = contentDescription }
            .clickable(onClickLabel = customActionDescription, onClick = onTipClick),
        iconStart = leading,
        textTitle = title?.takeIf { it != content },
        message = content,
        rightText = actionLabel,
        onRightTextClick = onActionClick,
        showRightIconButton = closable,
        iconButtonVector = closeIcon,
        iconButtonContentDescription = closeDescription,
        onRightIconButtonClick = onClose,
    )
}

/**
 * This shows the general form on a tablet frame 200dp tall. The long repeated message shows the
 * 5-line limit and the width limit of the weighted column. No right-text callback is given, so
 * tapping "See" does nothing.
 */
@Preview(device = "id:pixel_tablet", heightDp = 200)
@Composable
fun PreviewMeetingTips() {
    // The theme gives LocalZMPrismColors its values for the light flavour, which the default
    // colours and the icon tint read.
    ZMPrismTheme(ThemeFlavor.Light) {
        ZmBaseTip(
            message = "Recording Recording Recording Recording Recording Recording Recording Recording Recording Recording Recording ",
            iconStart = {
                Icon(
                    ImageVector.vectorResource(id = R.drawable.ic_microphone_filled),
                    "",
                    Modifier
                        .size(16.dp)
                        .clip(CircleShape),
                    tint = LocalZMPrismColors.current.textInverse,
                )
            },
            bottomText = "View full presentation",
            rightText = "See",
            iconButtonVector = Icons.Filled.Close,
            showRightIconButton = true,
            iconButtonContentDescription = "Close Tip"
        )
    }
}
