/*
 * Holds one status bar entry; isEnable defaults to true and onClick does nothing.
 */
package us.zoom.meeting.inperson.data

data class ZmStatusBarItem(
    val icon: Int,
    val des: Int,
    val isEnable: Boolean = true,
    val onClick: () -> Unit = {}
)
