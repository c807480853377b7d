/*
 * Describes one menu entry by integer name and icon ids, plus a click action.
 */
package us.zoom.component.features.plist.data

data class PListMenuItemData(val nameID: Int, val iconID: Int? = null, val onClick: () -> Unit = {})
