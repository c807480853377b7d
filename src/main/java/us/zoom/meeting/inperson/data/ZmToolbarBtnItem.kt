/*
 * Describes one toolbar button; only accId has no default, so callers must pass it.
 */
package us.zoom.meeting.inperson.data

data class ZmToolbarBtnItem(
    val iconId: Int = 0,
    val nameId: Int = 0,
    val enabled: Boolean = true,
    val accId: Int,
    val onClick: () -> Unit = {},
)
