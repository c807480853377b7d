/*
 * Drives the speaker scene by resolving one conference instance, through newConfInst(9, 0xFFFF),
 * into the user to render, and publishing it along with phone and tablet flags as StateFlows the
 * page collects. onActivate sets the render user and the UI flags, starts the stripe controller
 * and then registers two SDK listeners. Each listener event repeats the same instance lookup and
 * refreshes the render user only when the event's instance equals it. onDeactivate stops the
 * stripe and removes both listeners, so the two calls are expected to alternate.
 */
package us.zoom.component.businessline.meeting.feature.scene.speaker.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.common.video.VideoStripeController
import us.zoom.component.businessline.meeting.feature.scene.speaker.data.SpeakerUiState
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.LayoutUniversalUISinkObserver
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.component.sdk.meetingsdk.sink.universalui.ZmLayoutUniversalUISink

/**
 * Controller for the speaker scene. It exposes the UI mode flags, the user shown in the main view
 * and the filtered stripe users, and holds SDK observers only between onActivate and onDeactivate.
 */
class ZmSpeakerPageController(
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {

    companion object {
        private const val TAG = "ZmSpeakerPageController"

        private const val DEFAULT_USER_ID = 1L

    }

    /**
     * Stripe 条带视频控制器。
     *
     * 根据用户数量过滤参会者列表：
     * - 0 或 1 人：不显示条带。
     * - 2 人：仅保留第一位用户。
     * - 3 人及以上：显示全部用户。
     */
    val stripeController = VideoStripeController(sdk) { users ->
        when (users.size) {
            0, 1 -> emptyList() // 0 或 1 人时不显示条带
            // For two users subList returns a view of the incoming list, not a copy, so [A, B]
            // becomes [A] backed by the same list.
            2 -> users.subList(0, 1) // 双人会议：仅保留第一位用户
            else -> users
        }
    }

    /**
     * Holds the default SpeakerUiState until onActivate calls updateUiState; the UI mode is read
     * once per activation.
     */
    private val _speakerState = MutableStateFlow(SpeakerUiState())
    val speakerStateFlow: StateFlow<SpeakerUiState> = _speakerState

    // 渲染用户状态，标识当前应展示的发言人
    private val _renderUserState = MutableStateFlow<GalleryItem?>(null)
    /**
     * Stays null until the first updateSpeaker, and the page draws no speaker view while it is
     * null.
     */
    val renderUserFlow: StateFlow<GalleryItem?> = _renderUserState


    override fun onActivate() {
        super.onActivate()

        // The render user is set before the listeners are registered, so the flow already has a
        // value when the first event arrives.
        updateSpeaker(sdk.getConfInstController().newConfInst(9, 0xFFFF))

        updateUiState()

        stripeController.start()

        // 注册监听器以响应视频顺序和用户状态的变化
        ZmLayoutUniversalUISink.observe(videoOrderListener)
        // Both listener objects are property initializers, which run during construction, so they
        // exist before any onActivate call even though they are declared further down.
        ZmMeetingUISink.observe(userStatusListener)
    }


    override fun onDeactivate() {
        super.onDeactivate()
        stripeController.stop()

        // Removes the same listener instances that onActivate registered, so a later onActivate does not
        // add them twice.
        ZmLayoutUniversalUISink.unobserve(videoOrderListener)
        ZmMeetingUISink.unobserve(userStatusListener)
    }


    private val videoOrderListener = object : LayoutUniversalUISinkObserver {
        override fun OnVideoOrderUpdated(confInstInfo: ConfInstInfo) {
            // Only events for the instance returned by the same lookup as onActivate refresh the
            // render user. Events for any other instance are ignored.
            if (isSpeaker(confInstInfo)) {
                updateSpeaker(confInstInfo)
            }
        }
    }

    // 提供应用上下文
    override val context: Context
        get() = appCtx


    /**
     * Repeats the lookup on every call and compares with ConfInstInfo equality, so the result
     * follows whatever instance the lookup returns at event time.
     */
    private fun isSpeaker(confInstInfo: ConfInstInfo): Boolean {
        val speaker =
            sdk.getConfInstController().newConfInst(9, 0xFFFF)
        return speaker == confInstInfo
    }

    private fun updateSpeaker(confInstInfo: ConfInstInfo) {
        val currentRole =
            sdk.getConfInstController().getConfStatusNative().getUserRole(confInstInfo, false)
        // Role value 2 resolves the user through the user list and falls back to 1L when findUser
        // returns null. Any other role takes the id from the video session. For example, role 2
        // with no user found gives GalleryItem(info, 1L).
        val renderUser = when (currentRole) {
            2 -> {
                val user = sdk.getUserController().getUserList()
                    .findUser(confInstInfo, false, true)
                GalleryItem(confInstInfo, user?.userID ?: 1L)
            }

            else -> {
                val userId =
                    MeetingSdkHolder.getInstance().getVideoController().getVideoSession().userIdOf(confInstInfo)
                GalleryItem(confInstInfo, userId)
            }
        }
        // StateFlow skips emission when the new GalleryItem equals the current one, so repeated
        // events for the same user do not recompose the page.
        _renderUserState.value = renderUser
    }

    // 将用户列表转换为渲染项，规则与条带过滤一致
    private fun toGalleryItems(users: List<UserInfo>): List<GalleryItem> =
        when (users.size) {
            0, 1 -> emptyList()
            2 -> {
                val user = users[0]
                listOf(GalleryItem(user.confInstInfo, user.userID))
            }

            else -> users.map { GalleryItem(it.confInstInfo, it.userID) }
        }

    /**
     * If the mode is neither TABLET nor PHONE, both flags are false, which hides the phone stripe
     * and keeps the landscape ratio.
     */
    private fun updateUiState() {
        _speakerState.value = SpeakerUiState(
            isTablet = MeetingComponent.getUIMode() == ZmMeetingUIMode.TABLET,
            isPhone = MeetingComponent.getUIMode() == ZmMeetingUIMode.PHONE
        )
    }

    private val userStatusListener = object : MeetingConfEventSink {
        override fun OnUserStatusChanged(
            confInstInfo: ConfInstInfo,
            cmd: Int,
            userID: Long,
            userAction: Int,
            isMyself: Boolean
        ) {
            // Only cmd values 8 and 13 trigger a refresh, and only for the same instance that
            // isSpeaker checks; all other status changes are ignored.
            if (isSpeaker(confInstInfo) && (cmd == 8 || cmd == 13)) {
                updateSpeaker(confInstInfo)
            }
        }
    }


}
