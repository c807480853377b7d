/*
 * Tracks which of four join-flow screens (video preview, waiting room, call in, call out) are
 * active, and ties the shared JoinFlowRegistry's lifetime to them. createDisplayPage first runs
 * initialize. If no type is active yet, initialize registers the JoinFlowApi bundle and
 * initializes the registry. It then connects that type's SDK callback to the observer the registry
 * supplies. Only after that does it ask the registry for the page. release undoes one type and
 * releases the registry once all four flags are false again. The waiting room also listens for
 * conference chat messages through a UI event handler registered with ConfViewModelMgr.
 */
package com.belrozo.videobox.confapp.joinflow

import android.content.Context

import com.belrozo.videobox.confapp.joinflow.avpreview.ZmAVPreviewApiOldImpl
import com.belrozo.videobox.confapp.joinflow.callIn.ZmCallInApiImplOld
import com.belrozo.videobox.confapp.joinflow.callout.ZmCallOutApiImplOld
import com.belrozo.videobox.confapp.joinflow.videopreview.ZmVideoPreviewApiImplOld
import com.belrozo.videobox.confapp.joinflow.waitingroom.ZmWaitingRoomApiImplOld
import com.belrozo.videobox.conference.context.eventmodule.ConfUserEvent
import com.belrozo.videobox.conference.model.data.ConfChatMessage
import com.belrozo.videobox.conference.model.handler.ConfUIEventHandler
import com.belrozo.videobox.conference.model.message.ConfUICommand
import com.belrozo.videobox.conference.viewmodel.ConfViewModelMgr

import kotlinx.coroutines.CoroutineScope

import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.joinflow.callin.CallInCallback
import us.zoom.component.businessline.meeting.feature.joinflow.callout.CallOutCallback
import us.zoom.component.businessline.meeting.feature.joinflow.videopreview.VideoPreviewCallback
import us.zoom.component.businessline.meeting.feature.joinflow.waitingroom.ZmWaitingRoomCallback
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.component.features.joinflow.JoinFlowApi
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.core.helper.Logger2

import kotlin.LazyThreadSafetyMode

/**
 * Per-type flags and callbacks are plain mutable fields with no locking.
 */
class ZmJoinFlowDependencyMgrOld(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
) {

    companion object {
        private const val TAG = "ZmJoinFlowDependencyMgrOld"
    }

    /**
     * Each implementation receives only the dependencies it uses, and LazyThreadSafetyMode.NONE
     * does no synchronization on first access.
     */
    private val avPreviewApiImpl by lazy(LazyThreadSafetyMode.NONE) {
        ZmAVPreviewApiOldImpl()
    }

    private val videoPreviewApiImpl by lazy(LazyThreadSafetyMode.NONE) {
        ZmVideoPreviewApiImplOld(sdk)
    }

    private val waitingRoomApiImpl by lazy(LazyThreadSafetyMode.NONE) {
        ZmWaitingRoomApiImplOld(appCtx, mainScope, eventBus, sdk)
    }

    private val callInApiImpl by lazy(LazyThreadSafetyMode.NONE) {
        ZmCallInApiImplOld(sdk)
    }

    private val callOutApiImpl by lazy(LazyThreadSafetyMode.NONE) {
        ZmCallOutApiImplOld(sdk)
    }

    /**
     * A callback is non-null only while its type is initialized and the registry had an observer
     * for it at that time.
     */
    private var callInCallback: CallInCallback? = null
    private var callOutCallback: CallOutCallback? = null
    private var videoPreviewCallback: VideoPreviewCallback? = null
    private var waitingRoomCallback: ZmWaitingRoomCallback? = null

    /**
     * initialize and release both treat all four flags being false as "registry not in use". A
     * flag becomes true even when no observer was found.
     */
    private var isInitVideoPreview = false
    private var isInitWaitingRoom = false
    private var isInitCallIn = false
    private var isInitCallOut = false

    /**
     * Reading the lazy properties here creates all five implementations as soon as the manager is
     * constructed. This is the object handed to JoinFlowRegistry.register.
     */
    private val api = object : JoinFlowApi {
        override val avPreviewApi: ZmAVPreviewApiOldImpl = avPreviewApiImpl

        override val videoPreviewApi: ZmVideoPreviewApiImplOld = videoPreviewApiImpl

        override val waitingRoomApi: ZmWaitingRoomApiImplOld = waitingRoomApiImpl

        override val callInApi: ZmCallInApiImplOld = callInApiImpl

        override val callOutApi: ZmCallOutApiImplOld = callOutApiImpl
    }

    /**
     * The callback is built only when the registry currently has a call-in observer. The flag is
     * set either way, so a missing observer is not looked up again until release(CALL_IN) clears
     * it.
     */
    private fun initCallIn() {
        if (!isInitCallIn) {
            JoinFlowRegistry.getCallInObserver()?.let { callInObserver ->
                callInCallback = CallInCallback(sdk, callInObserver)
            }
            callInCallback?.init()
            isInitCallIn = true
        }
    }

    /**
     * Same pattern as initCallIn: the callback depends on the registry's call-out observer, and
     * the flag blocks repeats until release(CALL_OUT).
     */
    private fun initCallOut() {
        if (!isInitCallOut) {
            JoinFlowRegistry.getCallOutObserver()?.let { callOutObserver ->
                callOutCallback = CallOutCallback(sdk, callOutObserver)
            }
            callOutCallback?.init()
            isInitCallOut = true
        }
    }

    /**
     * Same pattern as initCallIn: the callback depends on the registry's video-preview observer,
     * and the flag blocks repeats until release(VIDEO_PREVIEW).
     */
    private fun initVideoPreview() {
        if (!isInitVideoPreview) {
            JoinFlowRegistry.getVideoPreviewObserver()?.let { videoPreviewObserver ->
                videoPreviewCallback = VideoPreviewCallback(sdk, videoPreviewObserver)
            }
            videoPreviewCallback?.init()
            isInitVideoPreview = true
        }
    }

    private fun initWaitingRoom() {
        if (!isInitWaitingRoom) {
            // The lambda parameter shadows the field, so this. is needed to store the wrapper
            // rather than the registry's callback.
            JoinFlowRegistry.getWaitingRoomCallback()?.let { waitingRoomCallback ->
                this.waitingRoomCallback = ZmWaitingRoomCallback(
                    mainScope,
                    sdk,
                    waitingRoomCallback
                )
            }
            this.waitingRoomCallback?.startListening()
            // The handler is registered under this class name, and release(WAITING_ROOM) removes
            // it by the same key.
            ConfViewModelMgr.getInstance().addUIEventHandler(
                ZmJoinFlowDependencyMgrOld::class.java.name,
                callBackConfUIEventHandler
            )
            isInitWaitingRoom = true
        }
    }

    private fun initialize(type: JOIN_FLOW_TYPE) {
        Logger2.info(
            TAG,
            "initialize called, type=$type, isInitVideoPreview=$isInitVideoPreview, " +
                    "isInitWaitingRoom=$isInitWaitingRoom, isInitCallIn=$isInitCallIn, isInitCallOut=$isInitCallOut"
        )
        // Only the first type to become active registers the api and initializes the registry. For
        // example, initialize(VIDEO_PREVIEW) registers, and a following initialize(WAITING_ROOM)
        // sees isInitVideoPreview true and goes straight to initWaitingRoom.
        if (!isInitVideoPreview && !isInitWaitingRoom && !isInitCallIn && !isInitCallOut) {
            JoinFlowRegistry.register(api)
            JoinFlowRegistry.initialize()
        }
        // Each init helper checks its own flag, so asking again for an already active type does
        // nothing.
        when (type) {
            JOIN_FLOW_TYPE.VIDEO_PREVIEW -> {
                initVideoPreview()
            }

            JOIN_FLOW_TYPE.WAITING_ROOM -> {
                initWaitingRoom()
            }

            JOIN_FLOW_TYPE.CALL_IN -> {
                initCallIn()
            }

            JOIN_FLOW_TYPE.CALL_OUT -> {
                initCallOut()
            }

            else -> {
                // Do nothing.
            }
        }
    }

    fun createDisplayPage(
        type: JOIN_FLOW_TYPE,
        host: ComposeHost,
    ): ZmAbsComposePage {
        // Runs before createPage so the registry is registered and the type's callback is
        // listening when the page is built.
        initialize(type)
        return JoinFlowRegistry.createPage(
            type = type,
            host = host,
            ctx = null
        )
    }

    /**
     * The null-safe calls mean releasing a type that was never initialized just leaves its flag
     * false.
     */
    fun release(type: JOIN_FLOW_TYPE) {
        Logger2.info(
            TAG,
            "release called, type=$type, isInitVideoPreview=$isInitVideoPreview, " +
                    "isInitWaitingRoom=$isInitWaitingRoom, isInitCallIn=$isInitCallIn, isInitCallOut=$isInitCallOut"
        )
        when (type) {
            JOIN_FLOW_TYPE.VIDEO_PREVIEW -> {
                videoPreviewCallback?.release()
                videoPreviewCallback = null
                isInitVideoPreview = false
            }

            JOIN_FLOW_TYPE.WAITING_ROOM -> {
                waitingRoomCallback?.stopListening()
                waitingRoomCallback = null
                isInitWaitingRoom = false
                ConfViewModelMgr.getInstance().removeUIEventHandler(
                    ZmJoinFlowDependencyMgrOld::class.java.name
                )
            }

            JOIN_FLOW_TYPE.CALL_IN -> {
                callInCallback?.release()
                callInCallback = null
                isInitCallIn = false
            }

            JOIN_FLOW_TYPE.CALL_OUT -> {
                callOutCallback?.release()
                callOutCallback = null
                isInitCallOut = false
            }

            else -> {
                // Do nothing.
            }
        }
        // For example, with video preview and waiting room active, release(VIDEO_PREVIEW) keeps
        // the registry because isInitWaitingRoom is still true. A following release(WAITING_ROOM)
        // makes all four flags false and releases the registry.
        if (!isInitVideoPreview && !isInitWaitingRoom && !isInitCallIn && !isInitCallOut) {
            JoinFlowRegistry.release()
        }
    }

    fun updateDisplayPage(type: JOIN_FLOW_TYPE) {
        when (type) {
            JOIN_FLOW_TYPE.VIDEO_PREVIEW -> {
                TODO("Not yet implemented")
            }

            // Refreshes chat only while the waiting room is initialized; otherwise the call is
            // ignored.
            JOIN_FLOW_TYPE.WAITING_ROOM -> {
                if (isInitWaitingRoom) {
                    waitingRoomCallback?.notifyChatMessageUpdated()
                }
            }

            JOIN_FLOW_TYPE.CALL_IN -> {
                TODO("Not yet implemented")
            }

            JOIN_FLOW_TYPE.CALL_OUT -> {
                TODO("Not yet implemented")
            }

            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * This property is initialized with the instance, so it already exists when initWaitingRoom
     * registers it. Every hook returns true. Only received chat messages cause work, by refreshing
     * the waiting-room callback, and that refresh does nothing once release has set the callback
     * to null.
     */
    private val callBackConfUIEventHandler = object : ConfUIEventHandler {
        override fun <T : Any?> handleUICommand(cmd: ConfUICommand<T>): Boolean = true

        override fun onChatMessagesReceived(
            instType: Int,
            isLargeGroup: Boolean,
            chatMessages: List<ConfChatMessage>
        ): Boolean {
            waitingRoomCallback?.notifyChatMessageUpdated()
            return true
        }

        override fun onUserEvents(
            instType: Int,
            isLargeGroup: Boolean,
            eventType: Int,
            userEvents: List<ConfUserEvent>,
        ): Boolean = true

        override fun onUserStatusChanged(instType: Int, cmd: Int, type: Long, action: Int): Boolean =
            true

        override fun onUsersStatusChanged(
            instType: Int,
            isLargeGroup: Boolean,
            userCmd: Int,
            userIds: List<Long>,
        ): Boolean = true
    }
}
