/*
 * Holds one user's entry in a room assignment list: display text, flags, background colour, two
 * caller-supplied callbacks and room ids; var fields can be changed in place after construction.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.data

import androidx.compose.ui.graphics.Color

/**
 * Defaults give a red background, no-op callbacks and a shown move-to button.
 */
data class ZmRoomUserItem(
    var userName: String = "",
    val userAvatarUrl: String = "",
    val joinIndex: Long = 0L,
    var isPanelistFlagShow: Boolean = false,
    var isNotJoinedFlagShow: Boolean = false, // 是否显示未加入Panel标签
    var bgColor: Color = Color.Red,
    var isAssignSelected: Boolean = false, // room成员选择的boroom是否被选择
    val onSelectChanged: () -> Unit = {}, // 选择变化回调
    val onClickMoveTo: () -> Unit = {}, // 点击move to
    val defaultAssignedRoomId: Int = 0, // 设置默认指派
    val canShowMoveToBtn: Boolean = true, // 是否显示move to btn, 默认显示
    var currentInRoomId: Int = 0, // 当前所在room id
)
