/*
 * Bundles a title with back and more callbacks; every field has an empty default.
 */
package us.zoom.meeting.inperson.data

data class ZmTitleBarItem(
    val title: String = "",
    val onBackClicked: () -> Unit = {},
    val onMoreClicked: () -> Unit = {}
)
