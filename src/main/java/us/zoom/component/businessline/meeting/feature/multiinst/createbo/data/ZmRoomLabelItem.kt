/*
 * Holds the state and callbacks for one room entry in a single data class, with every field
 * defaulted so callers pass only what they need.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.data

/**
 * Generated equals and hashCode cover every constructor field, lambdas included, and separately
 * created lambdas compare by identity, so two items differ unless they share callback instances;
 * changing a var also changes the hash.
 */
data class ZmRoomLabelItem(
    var editingName: String = "",
    var roomName: String = "",
    var userCount: Long = 0L,
    val roomId: Int = 0,
    var isTemplateName: Boolean = true,
    val index: Long = 0L,
    var unFold: Boolean = false,
    val isEditingName: Boolean = false,
    val onClickFold: () -> Unit = {},
    val onClickRename: () -> Unit = {},
    val onClickRemove: () -> Unit = {},
    val onClickAssign: () -> Unit = {},
    val onClickRenameDone: () -> Unit = {},
    val onNameChanged: (String) -> Unit = {},
    val onClickCancelEdit: () -> Unit = {},
    val onClickSaveEdit: () -> Unit = {},
    var canEditWhileStart: Boolean = true,
    var isBeSelectedMoveTo: Boolean = false,
    val onSelectChanged: () -> Unit = {},
    var isDefaultAssigned: Boolean = false,
    var enableSelected: Boolean = true,
    var boStatus: Int = 0,
    val onClickJoinCurrentRoom: () -> Unit = {},
    var canShowAssignBtn: Boolean = false,
    var showJoined: Boolean = false,
)
