package us.zoom.component.businessline.meeting.business.dialog.params

import com.belrozo.videobox.confapp.ConfAppProtos

/**
 * The participant to make host (isChangeHost) or co-host: the name the dialog shows and the
 * participants list's key of that user.
 */
data class MakeHostCohostParam(
    val userName: String,
    val userId: ConfAppProtos.UuiPListNodeKeyProto,
    val isChangeHost: Boolean,
)
