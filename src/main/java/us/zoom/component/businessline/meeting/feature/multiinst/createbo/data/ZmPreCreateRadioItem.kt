package us.zoom.component.businessline.meeting.feature.multiinst.createbo.data

/**
 * One choice row of a pre-create group: its state, the spoken description and the shown text.
 */
data class ZmPreCreateRadioItem(
    val selected: Boolean,
    val contentDescription: String,
    val text: String,
    val onClick: () -> Unit,
)
