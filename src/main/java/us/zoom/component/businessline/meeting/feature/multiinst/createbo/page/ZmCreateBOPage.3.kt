package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.theme.ZMPrismTypography
import us.zoom.prism.compose.widgets.button.ZMPrismButton
import us.zoom.prism.compose.widgets.button.ZMPrismButtonSize
import us.zoom.prism.compose.widgets.button.ZMPrismButtonType
import us.zoom.prism.compose.widgets.checkbox.ZMPrismCheckbox
import us.zoom.prism.compose.widgets.checkbox.ZMPrismCheckboxSize
import us.zoom.videomeetings.R

class ZmCreateBOPage : ZmAbsComposePage() {

    private val controller = ZmCreateBOPageController()

    private val host = ComposeHost()

    companion object {
        private const val USER_NAME_LENGTH = 25
    }

    @Composable
    private fun MoveToRoomPanel() {
        val userReassign by controller.reassignUserFlow.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.zm_v1_gray_1800),
                    shape = RoundedCornerShape(6.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Closing reports false to the controller, while the Move button reports true.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_white_close),
                    contentDescription = stringResource(id = R.string.zm_btn_close),
                    modifier = Modifier.clickable { controller.onClickMoveToRoomDone(false) },
                    tint = Color.White,
                )
                // Names longer than USER_NAME_LENGTH keep their first 25 characters plus "...", so
                // a 30-character name shows as 28 characters. A name of exactly 25 is shown
                // unchanged, and substring never runs past the end because the length is checked
                // first.
                val userName = if (userReassign.userNameValue.length > USER_NAME_LENGTH) {
                    userReassign.userNameValue.substring(0, USER_NAME_LENGTH) + "..."
                } else {
                    userReassign.userNameValue
                }
                // The title takes the width left after the close icon and is held to a single
                // line.
                Text(
                    text = stringResource(
                        id = R.string.zm_txt_reassign_to_room_528638,
                        userName,
                    ),
                    modifier = Modifier
                        .weight(1f),
                    color = colorResource(R.color.zm_v1_white),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
            val moveToRoomsDataItems = controller.moveToRoomFlow.collectAsLazyPagingItems()
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .animateContentSize()
                    .padding(horizontal = 24.dp),
            ) {
                moveToRoomPanelItems(moveToRoomsDataItems, controller)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Move stays disabled until the controller reports that a room is selected.
            ZMPrismButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                enabled = controller.hasSelectedRoom,
                type = ZMPrismButtonType.Primary,
                size = ZMPrismButtonSize.Large,
                text = stringResource(R.string.zm_txt_move_528638),
                onClick = { controller.onClickMoveToRoomDone(true) },
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

private fun LazyListScope.moveToRoomPanelItems(
    items: LazyPagingItems<ZmRoomUserItem>,
    controller: ZmCreateBOPageController
) {
    // The empty message is shown whenever itemCount is 0. The room rows and the append footer
    // below are still emitted after it.
    if (items.itemCount == 0) {
        item {
            Column(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .widthIn(max = (LocalConfiguration.current.screenWidthDp * 0.7f).dp)
            ) {
                Text(
                    text = stringResource(R.string.zm_txt_no_rooms_after_filtered_528638),
                    style = ZMPrismTypography.composeBodyMMedium,
                    color = colorResource(id = R.color.zm_v1_blue300),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    text = stringResource(id = R.string.zm_txt_no_rooms_after_filtered_tip_528638),
                    style =  ZMPrismTypography.composeBodySMedium,
                    color = colorResource(R.color.zm_v1_neutral_medium),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                )
            }
        }
    }

    // Rows are keyed by roomIdValue, so room ids must be unique across all loaded pages.
    // LazyColumn rejects duplicate keys, and stable keys keep each row's state attached to the
    // same room when pages load.
    items(
        items.itemCount,
        items.itemKey { room ->
            room.roomIdValue
        }
    ) { index ->
        val room = items[index] ?: return@items
        // Selection is single-choice. A box is checked only when its id equals the selected id,
        // checking one room replaces any earlier choice, and unchecking clears the selection to
        // null. The test tag combines the index and name so each row can be found.
        ZMPrismCheckbox(
            checked = controller.selectedRoomFlow.collectAsState().value == room.roomIdValue,
            onCheckedChange = { checked ->
                controller.updateSelectedRoom(
                    if (checked) room.roomIdValue else null
                )
            },
            label = room.headerValue,
            size = ZMPrismCheckboxSize.Medium,
            helper = room.participantCountValue,
            modifier = Modifier
                .padding(12.dp)
                .testTag("room_assign_item_${index}_${room.roomNameValue}"),
        )
    }

    // The footer follows only the append state, and on error its retry action asks Paging to
    // repeat the failed load.
    when (items.loadState.append) {
        is LoadState.Loading -> {
            item { FooterLoading() }
        }

        is LoadState.Error -> {
            item { FooterError { items.retry() } }
        }

        else -> {}
    }
}
