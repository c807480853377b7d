package us.zoom.component.businessline.meeting.feature.pip

import com.galsalin.pip.api.PipActionController
import us.zoom.component.businessline.meeting.utils.AudioManager2
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.businessline.meeting.utils.VideoManager

/**
 * The picture-in-picture window's buttons in the current meeting: my audio and video are switched
 * through the meeting's audio and video managers like the tool bar's buttons, and leaving leaves
 * the meeting as the tool bar's leave does.
 */
class ZmConfPipActionController : PipActionController {

    override fun toggleAudio() {
        AudioManager2.setAudioOn(!AudioManager2.isAudioOn())
    }

    override fun toggleVideo() {
        VideoManager.setVideoOn(!VideoManager.isVideoOn())
    }

    override fun leaveMeeting() {
        MeetingUtils.leaveMeeting()
    }
}
