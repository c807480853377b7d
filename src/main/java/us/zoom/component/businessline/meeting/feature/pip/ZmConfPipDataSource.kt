package us.zoom.component.businessline.meeting.feature.pip

import com.galsalin.pip.api.PipDataSource
import us.zoom.component.businessline.meeting.utils.AudioManager2
import us.zoom.component.businessline.meeting.utils.VideoManager

/**
 * My audio and video in the current meeting, as the picture-in-picture window shows them, read
 * from the meeting's audio and video managers like the tool bar's buttons.
 */
class ZmConfPipDataSource : PipDataSource {

    override fun isAudioConnected(): Boolean = AudioManager2.isAudioConnected()

    override fun isAudioOn(): Boolean = AudioManager2.isAudioOn()

    override fun isVideoOn(): Boolean = VideoManager.isVideoOn()
}
