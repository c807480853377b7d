/*
 * Describes one submenu entry, and every field here may be null.
 */
package us.zoom.zmsg.chatapp.summary

data class SubMenu(
    val text: String?,
    val key: String?,
    val arrow: Boolean?
)
