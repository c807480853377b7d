package us.zoom.component.businessline.meeting.business.dialog.params

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/**
 * The meeting (conference instance) whose participants are all to be muted.
 */
data class MuteAllParam(
    val confInstInfo: ConfInstInfo,
) {
    /** The node the mute-all action runs on: the root of that meeting's participants list. */
    val userId: ConfAppProtos.UuiPListNodeKeyProto
        get() = MeetingSdkHolder.getInstance().getUniversalUi().getPListUI().getRootNode(confInstInfo, "").nodeKey
}
