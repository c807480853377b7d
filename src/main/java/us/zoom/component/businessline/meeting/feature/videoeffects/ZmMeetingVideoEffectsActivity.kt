package us.zoom.component.businessline.meeting.feature.videoeffects

import android.os.Bundle
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.feature.videoeffects.PrismVariation
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsActivity

/**
 * The meeting's video-effects screen: the video-effects page over the running meeting's
 * video-effects api, opened from the meeting's tool bar.
 */
class ZmMeetingVideoEffectsActivity : ZmVideoEffectsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        PrismVariation.initialize(MeetingComponent.getSession().services.videoEffects)
        super.onCreate(savedInstanceState)
    }
}
