/*
 * Bundles an optional title, a required menuKey and its menu items.
 */
package us.zoom.zmsg.chatapp.summary

data class Params(
    val title: String?,
    val menuKey: String,
    val menus: List<MenuItem>
)
