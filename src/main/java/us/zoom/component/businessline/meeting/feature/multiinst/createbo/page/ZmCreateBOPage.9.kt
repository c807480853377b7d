package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.videomeetings.R

class ZmCreateBOPage(
    private val controller: ZmCreateBOPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    companion object

    @Composable
    private fun renderMoveMainSession() {
        val textColor = LocalZMPrismColors.current.textPrimary()
        Row(
            modifier = Modifier
                .clickable {
                    controller.onSelectMainSession()
                }
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(
                    color = if (controller.mainSessionSelected) {
                        LocalZMPrismColors.current.backgroundColor()
                    } else {
                        Color.Transparent
                    }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Empty semantics hide this from accessibility services, as with the icon below.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
                    .clearAndSetSemantics {
                    },
                text = stringResource(id = R.string.zm_txt_bo_room_main_session_528638),
                textAlign = TextAlign.Start,
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            Image(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(13.dp, 10.dp)
                    .alpha(if (controller.mainSessionSelected) 1f else 0f)
                    .clearAndSetSemantics {
                    },
                painter = painterResource(id = R.drawable.ic_move_to_room_selected),
                contentDescription = "selected",
                contentScale = ContentScale.Crop
            )

        }
    }

    @Composable
    private fun getPerRoomStr(): String {
        val count = controller.roomCountInput
        // Empty or non-numeric room input counts as one room.
        val countInt = (count.toIntOrNull() ?: 1)
        // pre-create user count
        val preUserCount = controller.preCreateUserCount.toInt()
        // A single user gets its own strings: exactly one per room with one room, otherwise 0 or
        // 1.
        val usersCountPerRoom = if (preUserCount != 1) {
            // Integer division, so a remainder means some rooms get one extra user. For example,
            // 10 users over 3 rooms gives 3, and the text reads 3 to 4.
            val usersPerRoom = preUserCount / countInt
            // Even split, for example 12 users over 4 rooms gives 3 per room.
            if (preUserCount % countInt == 0) {
                if (usersPerRoom == 1) {
                    stringResource(
                        id = R.string.zm_txt_create_bo_one_user_count_per_room_528638,
                    )
                } else {
                    stringResource(
                        id = R.string.zm_txt_create_bo_users_count_per_room_528638,
                        usersPerRoom
                    )
                }
            } else {
                // Fewer users than rooms, for example 2 users over 5 rooms, so each room gets 0 or
                // 1 user.
                if (usersPerRoom == 0) {
                    stringResource(
                        id = R.string.zm_txt_create_bo_0_one_user_count_per_room_528638,
                    )
                } else {
                    stringResource(
                        id = R.string.zm_txt_create_bo_0_users_count_per_room_528638,
                        usersPerRoom,
                        usersPerRoom + 1
                    )
                }
            }
        } else {
            if (countInt == 1) {
                stringResource(
                    id = R.string.zm_txt_create_bo_one_user_count_per_room_528638,
                )
            } else {
                stringResource(
                    id = R.string.zm_txt_create_bo_0_one_user_count_per_room_528638,
                )
            }
        }
        return usersCountPerRoom
    }
}
