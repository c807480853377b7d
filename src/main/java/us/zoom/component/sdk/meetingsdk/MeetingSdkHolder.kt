/*
 * Implements MeetingSdk as a single process-wide object that builds its DI container on demand. It
 * hands out controllers by reading them from that container's controlsContainer on each call.
 * uninitialize drops the container, and the next getter builds a new container with new
 * controllers. The meeting API object looks up its controllers on every read, so it always follows
 * whichever container is current. The feature manager is made once with the object and is not tied
 * to the container.
 */
package us.zoom.component.sdk.meetingsdk

import us.zoom.component.sdk.meetingsdk.api.feature.FeatureManager
import us.zoom.component.sdk.meetingsdk.jni.feature.ZmFeatureManagerNative
import us.zoom.component.sdk.meetingsdk.api.MeetingApi
import us.zoom.component.sdk.meetingsdk.api.audio.AudioController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstNative
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfStatusNative
import us.zoom.component.sdk.meetingsdk.jni.meeting.ZmLoginComponent
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService
import us.zoom.component.sdk.meetingsdk.api.render.RenderController
import us.zoom.component.sdk.meetingsdk.api.share.ShareCtrl
import us.zoom.component.sdk.meetingsdk.api.universalui.UniversalUICtrl
import us.zoom.component.sdk.meetingsdk.api.user.UserNativeApi
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserApi
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserListApi
import us.zoom.component.sdk.meetingsdk.api.video.ZmVideoApi
import us.zoom.component.sdk.meetingsdk.api.videoeffects.VideoEffectsApi
import us.zoom.component.sdk.meetingsdk.di.ZmMeetingSDKDIContainer

/**
 * Holds the meeting SDK's container, made on first use, and hands out its parts.
 */
object MeetingSdkHolder : MeetingSdk {

    /**
     * Null before first use and after uninitialize; only the container getter below ever fills it.
     */
    private var sdkContainer: ZmMeetingSDKDIContainer? = null

    /** Made on first use, or by initialize; uninitialize drops it, and the next use makes a new one. */
    private val container: ZmMeetingSDKDIContainer
        get() = sdkContainer ?: ZmMeetingSDKDIContainer().also { sdkContainer = it }

    /**
     * The meeting lifecycle's start of the SDK: its container is made (the engine's NEON or plain
     * media library has nothing to load here).
     */
    fun initialize(isNeonSupported: Boolean) {
        // Reading the property is what builds the container when none is held, so later getters
        // find it ready.
        container
    }

    fun uninitialize() {
        // Controllers already handed out stay usable by whoever holds them, but the next getter
        // call builds a fresh container and, through its lazy fields, fresh controllers.
        sdkContainer = null
    }

    /** The meeting api reads the same controllers as the getters below. */
    private val meetingApi = object : MeetingApi {
        // Each property calls getConfInstController on every read rather than keeping a
        // controller, so after uninitialize it reaches the new container; confInstInfo and
        // currentConfInstInfo give the same result.
        override val confController = object : MeetingApi.ConfController {
            override val confInstInfo: ConfInstInfo get() = getConfInstController().getCurConfInst()
            override val currentConfInstInfo: ConfInstInfo get() = getConfInstController().getCurConfInst()
            override val meetingService: MeetingService get() = getConfInstController().getConfContextNative()
            override val confInstNative: ConfInstNative get() = getConfInstController().getConfInstNative()
            override val confStatusNative: ConfStatusNative get() = getConfInstController().getConfStatusNative()
        }

        // As with confController, each read goes through getUserController, so it follows the
        // current container.
        override val userApis = object : MeetingApi.UserApis {
            override val userList: ZmUserListApi get() = getUserController().getUserList()
            override val userNative: UserNativeApi get() = getUserController().getUser()
        }

        // Made once with the meeting API; its methods still look up the controller on each call.
        private val module = object : MeetingApi.MeetingModule {
            override fun getCurrentConfInst(): ConfInstInfo = getConfInstController().getCurConfInst()
            override fun getMeetingService(): MeetingService = getConfInstController().getConfContextNative()
        }

        override fun getMeetingModule(): MeetingApi.MeetingModule = module

        override val loginComponent: MeetingApi.LoginComponent = ZmLoginComponent
    }

    /**
     * Lets Java callers reach the object through a static call; it returns the object itself.
     */
    @JvmStatic
    fun getInstance(): MeetingSdkHolder = this

    override fun getMeetingApi(): MeetingApi = meetingApi

    override fun getConfInstController(): ConfInstController = container.controlsContainer.confInstController

    /**
     * Built once when the object is initialised and not dropped by uninitialize, unlike the
     * controllers.
     */
    private val featureManager = ZmFeatureManagerNative()

    override fun getFeatureManager(): FeatureManager = featureManager

    override fun getShareController(): ShareCtrl = container.controlsContainer.shareController

    override fun getUserController(): ZmUserApi = container.controlsContainer.userController

    override fun getVideoController(): ZmVideoApi = container.controlsContainer.videoController

    override fun getRenderController(): RenderController = container.controlsContainer.renderController

    override fun getUniversalUi(): UniversalUICtrl = container.controlsContainer.universalUIController

    override fun getAudioController(): AudioController = container.controlsContainer.audioController

    override fun getVideoEffectsController(): VideoEffectsApi = container.controlsContainer.videoEffectsController
}
