/*
 * Carries the menu key and chosen action serialized as a row's JSON payload.
 */
package us.zoom.zmsg.chatapp.summary

data class SummaryRespItem(
    val menuKey: String,
    val action: String
)
