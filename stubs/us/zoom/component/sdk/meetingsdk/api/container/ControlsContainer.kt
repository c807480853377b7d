/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's controllers, one of each.
 */
package us.zoom.component.sdk.meetingsdk.api.container

import us.zoom.component.sdk.meetingsdk.api.audio.AudioController
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController
import us.zoom.component.sdk.meetingsdk.api.render.RenderController
import us.zoom.component.sdk.meetingsdk.api.share.ShareCtrl
import us.zoom.component.sdk.meetingsdk.api.universalui.UniversalUICtrl
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserApi
import us.zoom.component.sdk.meetingsdk.api.video.ZmVideoApi
import us.zoom.component.sdk.meetingsdk.api.videoeffects.VideoEffectsApi

interface ControlsContainer {
    val confInstController: ConfInstController
    val shareController: ShareCtrl
    val userController: ZmUserApi
    val videoController: ZmVideoApi
    val renderController: RenderController
    val universalUIController: UniversalUICtrl
    val audioController: AudioController
    val videoEffectsController: VideoEffectsApi
}
