package us.zoom.zphone.zpbx.conference

/**
 * A merge the user asked for: the call [id] of [type] is merged with the call [otherId] of
 * [otherType] (the types as in [ConferenceParams]); with [hold] the merged call is put on hold.
 */
data class MergeCallBean(
    val id: String,
    val type: Int,
    val otherId: String,
    val otherType: Int,
    val hold: Boolean,
)
