package us.zoom.component.businessline.meeting.business.dialog.params

import com.belrozo.videobox.confapp.ConfAppProtos

/**
 * The participant to remove from the meeting: the name the dialog shows and the participants
 * list's key of that user.
 */
data class RemoveParam(
    val userName: String,
    val userId: ConfAppProtos.UuiPListNodeKeyProto,
)
