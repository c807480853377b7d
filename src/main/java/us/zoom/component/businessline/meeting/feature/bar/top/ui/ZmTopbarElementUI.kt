/*
 * Draws a meeting's floating top bar in Compose: start-side item buttons, a centered title button,
 * end-side item buttons, and an optional meeting-info panel below the title. FloatingTopBar turns
 * each ZmTopbarItem into a TopbarButton and places the title in a Box. Whether the info panel
 * shows depends only on whether the caller passes meetingInfoData. The title tap reports through
 * onShowMeetingInfo, and the menu's dismiss request reports through onDismissMeetingInfo, so the
 * caller decides when to supply or clear that data. MeetingInfoPanel builds its rows with
 * MeetingInfoKeyValue, skipping every empty field.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import us.zoom.component.businessline.meeting.business.menu.MeetingMenu
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ToolbarStyle
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmMeetingInfoData
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmTopbarItem
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.uinova.compose.RichText
import us.zoom.videomeetings.R

/**
 * Fixed width of the meeting-info menu, so the panel does not size itself to its content.
 */
val floatingBarWidth = 350.dp

/**
 * Floating bar
 */
@Composable
fun FloatingTopBar(
    modifier: Modifier = Modifier,
    titleId: Int,
    titleIconId: Int? = null,
    onShowMeetingInfo: () -> Unit,
    onDismissMeetingInfo: () -> Unit,
    itemsStart: List<ZmTopbarItem>? = null,
    itemsEnd: List<ZmTopbarItem>? = null,
    meetingInfoData: ZmMeetingInfoData? = null,
) {
    // The outer row uses a fixed background color with a rectangular shape, and centers its three
    // sections vertically.
    Row(
        modifier
            .background(color = Color(0xBF000000), shape = RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The start and end rows both have weight 1f, and the title Box has none. The title is
        // measured first, and the rest of the width is split evenly between the sides, which keeps
        // the title centered. Example: an 800dp bar with a 150dp title leaves 325dp for each side.
        Row(Modifier.weight(1f), verticalAlignment = Alignment.Top) {
            itemsStart?.forEach {
                TopbarButton(
                    it.vectorIconId,
                    it.onClick,
                    it.enabled, it.axText, it.menu
                )
            }
        }

        // The title button and the info menu share this Box, so the menu is composed in the same
        // container as the title it belongs to.
        Box(contentAlignment = Alignment.TopStart) {
            TitleButton(
                iconId = titleIconId,
                textId = titleId,
                onClick = onShowMeetingInfo
            )

            // The panel appears only when meetingInfoData is non-null. To close it, the caller
            // must clear that data, typically in onDismissMeetingInfo.
            if (meetingInfoData != null) {
                // Because expanded is always true, the null check above is the only thing that
                // controls visibility.
                menu(
                    modifier = Modifier
                        .width(floatingBarWidth)
                        .background(
                            ToolbarStyle.menuBackgroundColor(),
                        ),
                    expanded = true,
                    onDismissRequest = onDismissMeetingInfo
                ) {
                    // Each field is passed by position, so the argument order must match
                    // MeetingInfoPanel's parameter order exactly.
                    MeetingInfoPanel(
                        meetingInfoData.isWebinar,
                        meetingInfoData.title,
                        meetingInfoData.meetingID,
                        meetingInfoData.host,
                        meetingInfoData.pwd,
                        meetingInfoData.inviteLink,
                        meetingInfoData.eventPage,
                        meetingInfoData.participantID,
                        meetingInfoData.encryption,
                        meetingInfoData.authentication,
                        meetingInfoData.description,
                        meetingInfoData.onClickCopyInviteLink,
                        meetingInfoData.onClickCopyEventLink,
                    )
                }

            }

        }
        // Arrangement.End pushes the end items against the right edge of their half, mirroring the
        // start row.
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            itemsEnd?.forEach {
                TopbarButton(
                    it.vectorIconId,
                    it.onClick,
                    it.enabled,
                    it.axText,
                    it.menu
                )
            }
        }

    }
}


/**
 * Shows an optional icon, the title text and a down arrow as one clickable unit, with a single
 * merged accessibility label.
 */
@Composable
private fun TitleButton(
    modifier: Modifier = Modifier,
    iconId: Int?,
    textId: Int,
    axText: String? = null,
    onClick: () -> Unit,
) {
    // The title is resolved from a string resource, so textId must be a valid string ID.
    val title = stringResource(id = textId)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .semantics(mergeDescendants = true) {
                // Screen readers hear axText when it is given and the title otherwise.
                // FloatingTopBar never passes axText, so the title is always used there.
                contentDescription = axText ?: title
            }
            .clickable(onClick = onClick)
    ) {
        // When there is no icon, the image and its 8dp spacer are both skipped, so the text sits
        // flush at the start.
        if (iconId != null) {
            Image(
                painter = painterResource(iconId), contentDescription = "",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.FillBounds
            )
            Spacer(Modifier.width(8.dp))
        }

        // The text clears its own semantics so the title is not announced a second time alongside
        // the row's merged description.
        Text(
            text = title,
            color = ZMPrismTheme.colors.textPrimary,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .clearAndSetSemantics { },
        )

        // The arrow has an empty content description, so the merged row label is the only thing
        // announced.
        Spacer(Modifier.width(8.dp))

        Icon(
            Icons.Filled.KeyboardArrowDown,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
    }
}

/**
 * Draws one 40dp icon button for a top-bar item and, when the item has a menu, composes that menu
 * in the same Box.
 */
@Composable
private fun TopbarButton(
    vectorIconId: Int = 0,
    onClick: () -> Unit = {},
    enabled: Boolean = false,
    axText: String? = null,
    menu: MeetingMenu? = null,
) {
    // TopStart alignment keeps the button and any menu sharing the Box's top-left corner.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(40.dp),
            enabled = enabled

        ) {
            // tint is Unspecified, so the vector keeps its own colors. When disabled, the icon is
            // dimmed to 0.38 alpha instead of being recolored. A missing axText gives an empty
            // description.
            Icon(
                ImageVector.vectorResource(vectorIconId),
                contentDescription = axText ?: "",
                modifier = Modifier
                    .size(20.dp)
                    .alpha(if (enabled) 1f else 0.38f),
                tint = Color.Unspecified
            )
        }
        // The menu is composed after the button, inside the same Box, so it is drawn above the
        // button.
        menu?.MainPage()
    }
}


/**
 * Meeting info
 */
@Composable
private fun MeetingInfoPanel(
    isWebinar: Boolean = false,
    title: String = "",
    meetingID: String = "",
    host: String = "",
    pwd: String = "",
    inviteLink: String = "",
    eventPage: String = "",
    participantID: String = "",
    encryption: String = "",
    authentication: String = "",
    description: String = "",
    onClickCopyInviteLink: () -> Unit = {},
    onClickCopyEventLink: () -> Unit = {}
) {
    // Padding of 20dp on every side leaves 310dp for rows inside the 350dp menu.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = title, color = ZMPrismTheme.colors.textPrimary, fontSize = 18.sp, lineHeight = 24.sp,
            fontWeight = FontWeight.W800, textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Rows appear in a fixed order: ID, host, passcode, invite link, event page, participant
        // ID, encryption, authentication. Any field that is an empty string is left out entirely.
        // The ID label reads as a webinar ID or a meeting ID depending on isWebinar.
        meetingID?.let {
            if (it.isNotEmpty()) {
                MeetingInfoKeyValue(
                    if (isWebinar) R.string.zm_lbl_webinar_id2_150183 else R.string.zm_lbl_meeting_id2,
                    it
                )
            }
        }

        host?.let {
            if (it.isNotEmpty()) {
                MeetingInfoKeyValue(R.string.zm_webinar_txt_hosts_289161, it)
            }
        }

        pwd?.let {
            if (it.isNotEmpty()) {
                MeetingInfoKeyValue(R.string.zm_lbl_passcode_171920, it)
            }
        }

        // The invite link and event page rows add a copy icon that shares one copy-link
        // description. A tap only calls the matching callback, and the copy itself is left to the
        // caller.
        inviteLink?.let {
            if (it.isNotEmpty()) {
                MeetingInfoKeyValue(
                    R.string.zm_lbl_invite_link_151880, it,
                    R.drawable.icon_copy, stringResource(R.string.zm_msg_copy_link_314715),
                    onClickCopyInviteLink
                )
            }
        }

        eventPage?.let {
            if (it.isNotEmpty()) {
                MeetingInfoKeyValue(
                    R.string.zm_meeting_info_event_page_167537, it,
                    R.drawable.icon_copy, stringResource(R.string.zm_msg_copy_link_314715),
                    onClickCopyEventLink
                )
            }
        }
        participantID?.let {
            if (it.isNotEmpty()) {

                MeetingInfoKeyValue(R.string.zm_lbl_participant_id, it)
            }
        }

        encryption?.let {
            if (it.isNotEmpty()) {
                MeetingInfoKeyValue(R.string.zm_e2e_meeting_info_e2e_title_171869, it)
            }
        }

        authentication?.let {
            if (it.isNotEmpty()) {
                MeetingInfoKeyValue(R.string.zm_idp_info_label_460172, it)
            }
        }

        Spacer(modifier = Modifier.height(10.dp))

        // The description is rendered as rich text below every row, and it is shown even when
        // empty.
        RichText(
            text = description,
            textStyle = TextStyle(
                color = ZMPrismTheme.colors.textSecondary, fontSize = 12.sp, lineHeight = 15.sp,
                fontWeight = FontWeight.W400, textAlign = TextAlign.Start
            )
        )
    }
}


/**
 * Draws one label and value row. The label takes one third of the width and the value side takes
 * two thirds, with an optional tappable icon.
 */
@Composable
private fun MeetingInfoKeyValue(
    keyResID: Int,
    valueText: String,
    iconRes: Int? = null,
    iconAx: String = "",
    onClickIcon: () -> Unit = {},
) {
    Row(
        Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is a single line with an ellipsis. At 310dp of row width it gets about 103dp
        // before truncating.
        Text(
            text = stringResource(id = keyResID),
            color = ZMPrismTheme.colors.textSecondary, fontSize = 12.sp, lineHeight = 15.sp,
            fontWeight = FontWeight.W400, textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )

        // Weight 2f against the label's 1f gives this side two thirds of the row, about 207dp at
        // 310dp.
        Row(
            Modifier.weight(2f), verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the value fill whatever the 30dp icon leaves, about 177dp when an
            // icon is present. Long values are cut to one line with an ellipsis.
            Text(
                text = valueText,
                color = ZMPrismTheme.colors.textPrimary, fontSize = 12.sp, lineHeight = 15.sp,
                fontWeight = FontWeight.W400, textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .weight(1f)
                    .padding(0.dp, 8.dp)
            )

            // The icon button is added only when iconRes is given, so rows without it give the
            // value the full two-thirds width.
            iconRes?.let {
                IconButton(
                    onClick = onClickIcon,
                    modifier = Modifier.size(30.dp)
                ) {
                    Icon(
                        ImageVector.vectorResource(iconRes),
                        contentDescription = iconAx,
                        modifier = Modifier
                            .size(18.dp),
                        tint = Color.Unspecified
                    )

                }
            }

        }

    }
}

/**
 * With all defaults, every field is empty, so no key-value rows render, only the empty title,
 * spacers and description.
 */
@Preview
@Composable
fun PreviewMeetingInfoPanel() {
    ZMPrismTheme(ThemeFlavor.Default) {
        MeetingInfoPanel()
    }
}

/**
 * meetingInfoData is null here, so the preview shows the bar without the info menu.
 */
@Preview(widthDp = 800)
@Composable
fun PreviewTopBar() {
    ZMPrismTheme(ThemeFlavor.Default) {
      FloatingTopBar(
          modifier = Modifier,
          titleId = R.string.zm_accessibility_toolbar_title_110747,
          titleIconId = R.drawable.ic_meeting_logo,
          onShowMeetingInfo = {},
          onDismissMeetingInfo = {},
          meetingInfoData = null,
          itemsStart = listOf(
              ZmTopbarItem.ChatButton(unreadMsg = "88", onClick = {}),
              ZmTopbarItem.VerticalDivider8Item(),
              ZmTopbarItem.MembersButton(memberLabel = "989", onClick = {})
          ),
          itemsEnd = listOf(
              ZmTopbarItem.SpeakerActiveButton(onClick = {}),
              ZmTopbarItem.HighOrderButton(onClick = {}),
              ZmTopbarItem.RaiseHandButton(lowerHandMode = true, onClick = {}),
              ZmTopbarItem.MicrophoneButton(enabled = false, true, "116", onClick = {}),
              ZmTopbarItem.VideoButton(enabled = true, onClick = {}),
              ZmTopbarItem.CloseButton {},
          ),
      )

    }
}

/**
 * enabled defaults to false, so this preview shows a disabled button dimmed to 0.38 alpha.
 */
@Preview
@Composable
fun PreviewTopbarButton() {
    ZMPrismTheme(ThemeFlavor.Default) {
        TopbarButton(R.drawable.icon_speed_active, {})
    }
}

/**
 * wrapContentSize lets the title button take only the width its icon, text and arrow need.
 */
@Preview
@Composable
fun PreviewTitleButton() {
    ZMPrismTheme(ThemeFlavor.Default) {
        TitleButton(
            modifier = Modifier.wrapContentSize(),
            iconId = R.drawable.ic_meeting_logo,
            textId = R.string.zm_accessibility_toolbar_title_110747,
            onClick = {}
        )
    }
}
