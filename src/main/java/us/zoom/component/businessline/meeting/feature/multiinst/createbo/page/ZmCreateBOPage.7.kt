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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.utils.ZmRoomLabelUtils
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.core.helper.Logger
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ButtonVariant
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.ZMAlertDialog
import us.zoom.videomeetings.R

/**
 * Compose page with two panels: a list of room labels whose delete action needs a confirmation
 * dialog, and a panel that picks the room to move the selected users to.
 */
class ZmCreateBOPage(
    private val controller: ZmCreateBOPageController,
    private val composeHost: ComposeHost,
) : ZmAbsComposePage() {

    /**
     * boStatus only decides whether the items respond to clicks; the items themselves come from
     * the controller's paging flow.
     */
    @Composable
    private fun RoomListPanel(
        modifier: Modifier = Modifier,
        boStatus: Int,
    ) {
        val unAssignedUserLabel by controller.unassignedUserFlow
            .collectAsStateWithLifecycle()
        Logger.log("ZmCreateBOPage", ",PreOpenPanel unAssignedUserLabelFlow=$unAssignedUserLabel")
        val unassignedUsers = controller.unassignedUsersFlow
            .collectAsLazyPagingItems()

        var showDeleteRoomDialog by remember { mutableStateOf(false) }
        // An empty ZmRoomLabelItem stands for "no pending delete". It is put back whenever the
        // dialog closes, so a later dialog never shows or removes an item from an earlier one.
        var deleteRoomItem by remember { mutableStateOf(ZmRoomLabelItem()) }

        if (showDeleteRoomDialog) {
            // Template rooms have no stored name, so the title is built from the item's index
            // through the string resource. Other rooms use their own name.
            val roomName = if (deleteRoomItem.isTemplateNameValue) {
                stringResource(R.string.zm_txt_template_room_name_528638, deleteRoomItem.indexValue)
            } else {
                deleteRoomItem.roomNameValue
            }
            // OK removes the room by id and then closes the dialog. No only closes it. Both reset
            // the pending item.
            ZMAlertDialog(
                modifier = Modifier.padding(horizontal = 48.dp),
                style = DialogStyle.Default,
                positiveButtonText = stringResource(id = R.string.zm_btn_ok),
                negativeButtonText = stringResource(id = R.string.zm_btn_no),
                longContent = stringResource(id = R.string.zm_title_delete_contact_150672, roomName),
                onPositiveClicked = {
                    controller.onClickRemove(deleteRoomItem.roomIdValue)
                    showDeleteRoomDialog = false
                    deleteRoomItem = ZmRoomLabelItem()
                },
                onNegativeClicked = {
                    showDeleteRoomDialog = false
                    deleteRoomItem = ZmRoomLabelItem()
                }
            )
        }

        val listState = rememberLazyListState()
        val roomListState by controller.roomListStateFlow
            .collectAsStateWithLifecycle()
        // While the BO status is 2, rooms stay editable only if the controller allows it.
        val enabled = boStatus != 2 || controller.canEditWhileStart

        LazyColumn(
            modifier = modifier.padding(horizontal = 24.dp),
            state = listState,
        ) {
            // Paging can hand back null for items not yet loaded. Those rows render nothing until
            // the data arrives.
            items(count = unassignedUsers.itemCount) { index ->
                unassignedUsers[index]?.also {
                    // Delete does not remove anything here. It records the item and opens the
                    // confirmation dialog, and removal happens only on OK.
                    MultiInstRoomLabelItemView(
                        roomLabelItem = it,
                        index = index,
                        enabled = enabled,
                        onClickLabel = { roomLabelItem ->
                            controller.onClickAssignToRoomLabel(roomLabelItem)
                        },
                        onClickDeleteLabel = { labelItem ->
                            deleteRoomItem = labelItem
                            showDeleteRoomDialog = true
                        },
                    )
                }
            }
        }
    }

    @Composable
    private fun AssignToRoomPanel() {
        // The State object is kept and read through .value inside the title, so a change of the
        // selected room recomposes the header.
        val selectedRoomLabelState = controller.selectedRoomFlow
            .collectAsStateWithLifecycle()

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
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Closing passes false to onClickAssignToRoomDone, while the assign button passes
                // true. The controller tells dismiss apart from confirm by this flag.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_white_close),
                    contentDescription = stringResource(id = R.string.zm_btn_close),
                    modifier = Modifier
                        .clickable {
                            controller.onClickAssignToRoomDone(false)
                        },
                    tint = Color.White,
                )

                // weight(1f) gives the title all the width left beside the close icon. With
                // maxLines = 1, long room names stay on one line.
                Text(
                    text = stringResource(
                        R.string.zm_txt_move_to_room_528638,
                        ZmRoomLabelUtils.getRoomName(selectedRoomLabelState.value)
                    ),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.zm_v1_white),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                )
            }

            val roomLabels = controller.roomLabelsFlow
                .collectAsLazyPagingItems()

            // weight(1f) lets the list take the space between the header and the button, so the
            // assign button stays on screen however many labels there are.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .animateContentSize()
                    .padding(horizontal = 24.dp),
            ) {
                items(count = roomLabels.itemCount) { index ->
                    roomLabels[index]?.also {
                        MultiInstRoomLabelItemView(
                            roomLabelItem = it,
                            index = index,
                            onClickLabel = { roomLabelItem ->
                                controller.onClickAssignToRoomLabel(roomLabelItem)
                            },
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Enabled only while controller.hasSelectedUsers is true, so an assignment is never
            // confirmed with no users selected.
            ZmBasicButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                enabled = controller.hasSelectedUsers,
                variant = ButtonVariant.Neutral,
                style = ButtonStyle.Primary,
                text = stringResource(id = R.string.zm_txt_assign_528638),
                onClick = {
                    controller.onClickAssignToRoomDone(true)
                },
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    companion object
}
