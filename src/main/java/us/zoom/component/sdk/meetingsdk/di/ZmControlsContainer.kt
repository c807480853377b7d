/*
 * Builds the meeting SDK's controllers from one application context and one coroutine scope, which
 * all of them share. Each controller is made by its lazy delegate on the first read of its
 * property, and that same instance is returned afterwards. A controller that is never read is
 * never made. MeetingSdkHolder reaches these through its container's controlsContainer, so a new
 * container means new controller instances.
 */
package us.zoom.component.sdk.meetingsdk.di

import us.zoom.component.sdk.meetingsdk.api.videoeffects.VideoEffectsApi
import us.zoom.component.sdk.meetingsdk.scene.videoeffects.ZmVideoEffectsCtrl
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.audio.AudioController
import us.zoom.component.sdk.meetingsdk.api.container.ControlsContainer
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController
import us.zoom.component.sdk.meetingsdk.api.render.RenderController
import us.zoom.component.sdk.meetingsdk.scene.render.ZmRenderCtrl
import us.zoom.component.sdk.meetingsdk.api.share.ShareCtrl
import us.zoom.component.sdk.meetingsdk.api.universalui.UniversalUICtrl
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserApi
import us.zoom.component.sdk.meetingsdk.api.video.ZmVideoApi
import us.zoom.component.sdk.meetingsdk.scene.audio.ZmAudioCtrl
import us.zoom.component.sdk.meetingsdk.scene.meeting.ZmConfInstCtrl
import us.zoom.component.sdk.meetingsdk.scene.share.ZmShareCtrl
import us.zoom.component.sdk.meetingsdk.scene.universalui.ZmUniversalUICtrl
import us.zoom.component.sdk.meetingsdk.scene.user.ZmUserCtrl
import us.zoom.component.sdk.meetingsdk.scene.video.ZmVideoCtrl

/**
 * The meeting SDK's controllers, each made on first use.
 */
class ZmControlsContainer(
    appContext: Context,
    mainScope: CoroutineScope
) : ControlsContainer {

    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first reads still build one
     * instance; the same holds for every property below.
     */
    override val confInstController: ConfInstController by lazy { ZmConfInstCtrl(appContext, mainScope) }
    override val shareController: ShareCtrl by lazy { ZmShareCtrl(appContext, mainScope) }
    override val userController: ZmUserApi by lazy { ZmUserCtrl(appContext, mainScope) }
    override val videoController: ZmVideoApi by lazy { ZmVideoCtrl(appContext, mainScope) }
    override val renderController: RenderController by lazy { ZmRenderCtrl(appContext, mainScope) }
    override val universalUIController: UniversalUICtrl by lazy { ZmUniversalUICtrl(appContext, mainScope) }
    override val audioController: AudioController by lazy { ZmAudioCtrl(appContext, mainScope) }
    /**
     * The lambdas capture appContext and mainScope, so this container keeps both for as long as it
     * lives.
     */
    override val videoEffectsController: VideoEffectsApi by lazy { ZmVideoEffectsCtrl(appContext, mainScope) }
}
