package us.zoom.component.businessline.meeting.business.dialog.params

import com.belrozo.videobox.confapp.ConfAppProtos

/**
 * The participant whose dialog the participants list asks for: the name the dialog shows and the
 * participants list's key of that user.
 */
data class UserParam(
    val userName: String,
    val userId: ConfAppProtos.UuiPListNodeKeyProto,
)
