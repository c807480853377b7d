/**
 * Stand-in for the meeting engine's API (no engine runs here): the meeting SDK as its holder hands
 * it to the meeting screen's parts, one controller for each part of the engine, and the meeting api
 * ([MeetingApi]) in the form the join flow and the meeting lifecycle reach it.
 */
package us.zoom.component.sdk.meetingsdk.api

import us.zoom.component.sdk.meetingsdk.api.audio.AudioController
import us.zoom.component.sdk.meetingsdk.api.feature.FeatureManager
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController
import us.zoom.component.sdk.meetingsdk.api.render.RenderController
import us.zoom.component.sdk.meetingsdk.api.share.ShareCtrl
import us.zoom.component.sdk.meetingsdk.api.sink.SinkApi
import us.zoom.component.sdk.meetingsdk.api.universalui.UniversalUICtrl
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserApi
import us.zoom.component.sdk.meetingsdk.api.video.ZmVideoApi
import us.zoom.component.sdk.meetingsdk.api.videoeffects.VideoEffectsApi

interface MeetingSdk {
    fun getMeetingApi(): MeetingApi

    fun getMeetingModule(): MeetingApi.MeetingModule = getMeetingApi().getMeetingModule()

    fun getConfInstController(): ConfInstController

    fun getFeatureManager(): FeatureManager

    fun getShareController(): ShareCtrl

    fun getUserController(): ZmUserApi

    fun getVideoController(): ZmVideoApi

    fun getRenderController(): RenderController

    fun getUniversalUi(): UniversalUICtrl

    fun getAudioController(): AudioController

    fun getVideoEffectsController(): VideoEffectsApi

    /** The engine's event sinks; the meeting sink is the one the meeting UI's parts observe. */
    fun getSinkApi(): SinkApi = us.zoom.component.sdk.meetingsdk.sink.MeetingSinks
}
