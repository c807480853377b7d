package us.zoom.component.businessline.meeting.feature.videoeffects

import us.zoom.feature.videoeffects.ui.avatar.customized.ZmCreateCustomized3DAvatarActivity

/** The meeting's 3D avatar creation screen. */
class ZmMeetingCreateCustomized3DAvatarActivity : ZmCreateCustomized3DAvatarActivity()
