package us.zoom.component.businessline.meeting.feature.videoeffects

import us.zoom.feature.videoeffects.ui.ZmVideoEffectsActivity

/**
 * The meeting's video-effects screen: the video-effects page, opened from the meeting's tool bar.
 */
class ZmMeetingVideoEffectsActivity : ZmVideoEffectsActivity()
