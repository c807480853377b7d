/*
 * Three fixed action kinds for the more menu, with NONE as one of the values.
 */
package us.zoom.zphone.zpbx.ui.history

internal enum class MoreMenuAction {
    NONE,
    EDIT,
    TRASH_FILTER
}
