/*
 * Pairs an action string and jsCallId with the Params holding the menus.
 */
package us.zoom.zmsg.chatapp.summary

data class ShowMenuCardItem(
    val action: String,
    val jsCallId: String,
    val params: Params
)
