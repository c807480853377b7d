/*
 * Draws one room row from a ZmRoomLabelItem. The item carries the callbacks for folding, typing,
 * finishing a rename and starting a rename, so the row calls them directly. Only picking and
 * deleting go through this function's parameters. What the row shows comes only from the item's
 * flags (unFold, isEditingName, isTemplateName), so the row changes only when a new item arrives.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.videomeetings.R

/**
 * One room of the create-BO room list: its fold arrow, name and user count, and its rename and
 * delete actions (the name field and its done button while it is being renamed). Tapping the row picks the room
 * (onClickLabel); nothing responds while [enabled] is false.
 */
@Composable
fun MultiInstRoomLabelItemView(
    roomLabelItem: ZmRoomLabelItem,
    index: Int,
    enabled: Boolean = true,
    onClickLabel: (ZmRoomLabelItem) -> Unit,
    onClickDeleteLabel: (ZmRoomLabelItem) -> Unit = {},
) {
    // A room shows its template name until it is renamed, then its own name.
    val name = if (roomLabelItem.isTemplateName) {
        // A template name is built again from the room's index with the same string the controller
        // used when it made the room. For example, the third room made has index 3.
        stringResource(R.string.zm_txt_template_room_name_528638, roomLabelItem.index)
    } else {
        // When a rename is done, the controller copies the typed name into roomName and clears
        // isTemplateName, so this branch then shows the typed name.
        roomLabelItem.roomName
    }
    // The same enabled flag also guards every inner clickable, so a disabled row ignores taps on
    // its arrow, rename, done and delete as well as on the row itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(enabled = enabled) { onClickLabel(roomLabelItem) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both the arrow drawable and its spoken description follow unFold. Tapping it calls the
        // item's own onClickFold, which the row does not handle itself.
        Icon(
            imageVector = ImageVector.vectorResource(
                id = if (roomLabelItem.unFold) R.drawable.ic_unfold_room else R.drawable.ic_fold_room
            ),
            contentDescription = stringResource(
                id = if (roomLabelItem.unFold) R.string.zm_ax_expand_list_528638 else R.string.zm_ax_collapse_list_528638
            ),
            tint = Color.White,
            modifier = Modifier.clickable(enabled = enabled) { roomLabelItem.onClickFold() },
        )
        // While a rename is in progress, the name, the user count and the rename and delete
        // actions are replaced by the text field and its done button.
        if (roomLabelItem.isEditingName) {
            // The field shows editingName and sends each change through onNameChanged, so what is
            // typed appears only when an updated item comes back. Clearing sends an empty name. If
            // done is tapped then, the controller keeps the old name.
            ZMTextField(
                modifier = Modifier.weight(1f),
                value = roomLabelItem.editingName,
                onValueChange = roomLabelItem.onNameChanged,
                onClickClear = { roomLabelItem.onNameChanged("") },
                singleLine = true,
            )
            // Done ends the rename through the item's onClickRenameDone.
            Text(
                text = stringResource(R.string.zm_btn_done),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clickable(enabled = enabled) { roomLabelItem.onClickRenameDone() },
                color = LocalZMPrismColors.current.textPrimary,
                fontSize = 14.sp,
            )
        } else {
            // weight(1f) lets the name take the spare width, which pushes the count and the
            // actions to the end of the row.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = LocalZMPrismColors.current.textPrimary,
                fontSize = 14.sp,
            )
            Text(
                text = roomLabelItem.userCount.toString(),
                color = LocalZMPrismColors.current.textSecondary,
                fontSize = 14.sp,
            )
            Spacer(Modifier.width(8.dp))
            // Starting a rename goes through the item's onClickRename, which switches this row
            // into its editing branch.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.icon_edit_boroom),
                contentDescription = stringResource(R.string.zm_btn_rename),
                tint = Color.White,
                modifier = Modifier.clickable(enabled = enabled) { roomLabelItem.onClickRename() },
            )
            // Delete goes to the onClickDeleteLabel parameter with the whole item. Its default
            // does nothing.
            Text(
                text = stringResource(R.string.zm_btn_delete),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable(enabled = enabled) { onClickDeleteLabel(roomLabelItem) },
                color = LocalZMPrismColors.current.textSecondary,
                fontSize = 14.sp,
            )
        }
    }
}
