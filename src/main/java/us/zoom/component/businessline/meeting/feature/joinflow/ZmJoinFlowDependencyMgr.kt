package us.zoom.component.businessline.meeting.feature.joinflow

import android.content.Context
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.joinflow.avpreview.ZmAvPreviewApiImpl
import us.zoom.component.businessline.meeting.feature.joinflow.callin.CallInHelper
import us.zoom.component.businessline.meeting.feature.joinflow.callin.ZmCallInApiImpl
import us.zoom.component.businessline.meeting.feature.joinflow.callout.CallOutHelper
import us.zoom.component.businessline.meeting.feature.joinflow.callout.ZmCallOutApiImpl
import us.zoom.component.businessline.meeting.feature.joinflow.videopreview.VideoPreviewHelper
import us.zoom.component.businessline.meeting.feature.joinflow.videopreview.ZmVideoPreviewAPI
import us.zoom.component.businessline.meeting.feature.joinflow.waitingroom.ZmWaitingRoomApiImpl
import us.zoom.component.businessline.meeting.feature.joinflow.waitingroom.ZmWaitingRoomCallback
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.component.features.joinflow.JoinFlowApi
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.core.helper.Logger2

/**
 * Joinflow dependency manager
 *
 * Manages Joinflow UI registration, initialization, and resource release.
 *
 * Lifecycle Management:
 * - initialize(): Register the Joinflow APIs on first entry and initialize the Helper of the given type
 * - release(): Release the Helper of the given type
 *
 * @param appCtx Android context
 * @param mainScope Main coroutine scope
 * @param eventBus Meeting event bus
 * @param sdk Meeting SDK
 */
internal class ZmJoinFlowDependencyMgr(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
) {
    companion object {
        private const val TAG = "ZmJoinFlowDependencyMgr"
    }

    // Initialization status flags
    private var isVideoPreviewInitialized = false
    private var isWaitingRoomInitialized = false
    private var isCallInInitialized = false
    private var isCallOutInitialized = false

    // Helper lazy loading
    private val avPreviewProvider by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE means there is no locking. joinFlowApiProvider reads every
        // provider while the constructor runs, so each one is created once, on the constructing
        // thread.
        ZmAvPreviewApiImpl(appCtx, sdk)
    }

    private val videoPreviewProvider by lazy(LazyThreadSafetyMode.NONE) {
        ZmVideoPreviewAPI(appCtx, mainScope, eventBus, sdk)
    }

    private val waitingRoomProvider by lazy(LazyThreadSafetyMode.NONE) {
        ZmWaitingRoomApiImpl(appCtx, mainScope, eventBus, sdk)
    }

    private val callInProvider by lazy(LazyThreadSafetyMode.NONE) {
        ZmCallInApiImpl(appCtx, mainScope, eventBus, sdk)
    }

    private val callOutProvider by lazy(LazyThreadSafetyMode.NONE) {
        ZmCallOutApiImpl(appCtx, mainScope, eventBus, sdk)
    }

    // Helper instances
    private var videoPreviewHelper: VideoPreviewHelper? = null
    private var waitingRoomCallback: ZmWaitingRoomCallback? = null
    private var callInHelper: CallInHelper? = null
    private var callOutHelper: CallOutHelper? = null

    /**
     * Initialize Joinflow components for the specified type
     *
     * - VIDEO_PREVIEW: Initialize video preview Helper
     * - WAITING_ROOM: Initialize waiting room callback Helper
     * - CALL_IN: Initialize call-in Helper
     * - CALL_OUT: Initialize call-out Helper
     *
     * @param type Join flow type
     */
    private fun initialize(type: JOIN_FLOW_TYPE) {
        Logger2.log(TAG, "initialize called, type=$type, isInitVideoPreview=${isVideoPreviewInitialized}, isInitWaitingRoom=${isWaitingRoomInitialized}, isInitCallIn=${isCallInInitialized}, isInitCallOut=${isCallOutInitialized}")

        // Register the Providers and initialize the registry only on first entry
        if (!isVideoPreviewInitialized && !isWaitingRoomInitialized &&
            !isCallInInitialized && !isCallOutInitialized
        ) {
            // Registration has to come before the init calls below, because they read the per-type
            // APIs back from JoinFlowRegistry. After every type has been released, all four flags
            // are false again, so a later call registers again. A type outside the four cases
            // leaves the flags unchanged, so it repeats registration while no flag is set.
            JoinFlowRegistry.register(joinFlowApiProvider)
            // Call JoinFlowRegistry.initialize()
            JoinFlowRegistry.initialize()
        }

        // Initialize corresponding components based on type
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
            }
        }
    }

    /**
     * Release the Joinflow components of the specified type
     *
     * Releases the registry once no type is initialized any more.
     *
     * @param type Join flow type
     */
    fun release(type: JOIN_FLOW_TYPE) {
        Logger2.log(TAG, "release called, type=$type, isInitVideoPreview=${isVideoPreviewInitialized}, isInitWaitingRoom=${isWaitingRoomInitialized}, isInitCallIn=${isCallInInitialized}, isInitCallOut=${isCallOutInitialized}")
        when (type) {
            JOIN_FLOW_TYPE.VIDEO_PREVIEW -> {
                // The helper is stopped before its reference is dropped. If no helper was ever
                // made, this branch only clears the flag.
                videoPreviewHelper?.stop()
                videoPreviewHelper = null
                isVideoPreviewInitialized = false
            }

            JOIN_FLOW_TYPE.WAITING_ROOM -> {
                waitingRoomCallback?.stopListening()
                waitingRoomCallback = null
                isWaitingRoomInitialized = false
            }

            JOIN_FLOW_TYPE.CALL_IN -> {
                callInHelper?.stop()
                callInHelper = null
                isCallInInitialized = false
            }

            JOIN_FLOW_TYPE.CALL_OUT -> {
                callOutHelper?.stop()
                callOutHelper = null
                isCallOutInitialized = false
            }

            else -> {

            }
        }
        // When all are not initialized, call JoinFlowRegistry.release()
        if (!isVideoPreviewInitialized && !isWaitingRoomInitialized &&
            !isCallInInitialized && !isCallOutInitialized) {
            // This runs on every release that leaves all four flags false. That includes releasing
            // a type that was never initialized and releasing a type outside the four cases.
            JoinFlowRegistry.release()
        }
    }

    /**
     * Create corresponding ComposePage based on Joinflow type
     *
     * Initializes the components of the type before the page is created.
     *
     * @param type Join flow type
     * @param host ComposeHost that provides environment parameters
     * @param parent Parent ComposePage
     * @return Corresponding ZmAbsComposePage
     */
    fun createComposePage(
        type: JOIN_FLOW_TYPE,
        host: ComposeHost,
        parent: ZmAbsComposePage,
    ): ZmAbsComposePage {
        // Initializing first means the registry already holds the registered APIs and started
        // helpers when it builds the page.
        initialize(type)
        return JoinFlowRegistry.createComposePage(type, host, parent)
    }

    /**
     * Initialize video preview
     */
    private fun initVideoPreview() {
        if (!isVideoPreviewInitialized) {
            // 1. Get API from JoinFlowRegistry, get Adapter if registered, pass to Helper
            val videoPreviewApi = JoinFlowRegistry.videoPreviewApi
            if (videoPreviewApi != null) {
                // 2. Create Helper and start listening
                videoPreviewHelper = VideoPreviewHelper(sdk, videoPreviewApi)
            }
            videoPreviewHelper?.start()
            // The flag is set even when the registry returned no API and no helper exists. Later
            // calls then do not retry until release clears the flag, and the other three types
            // behave the same way.
            isVideoPreviewInitialized = true
        }
    }

    /**
     * Initialize waiting room
     */
    private fun initWaitingRoom() {
        if (!isWaitingRoomInitialized) {
            // 1. Get API from JoinFlowRegistry, get Adapter if registered, pass to Callback
            val waitingRoomApi = JoinFlowRegistry.waitingRoomApi
            if (waitingRoomApi != null) {
                // 2. Create Callback and start listening
                waitingRoomCallback = ZmWaitingRoomCallback(mainScope, sdk, waitingRoomApi)
            }
            waitingRoomCallback?.startListening()
            isWaitingRoomInitialized = true
        }
    }

    /**
     * Initialize call-in
     */
    private fun initCallIn() {
        if (!isCallInInitialized) {
            // 1. Get API from JoinFlowRegistry, get Adapter if registered, pass to Helper
            val callInApi = JoinFlowRegistry.callInApi
            if (callInApi != null) {
                // 2. Create Helper and start listening
                callInHelper = CallInHelper(sdk, callInApi)
            }
            callInHelper?.start()
            isCallInInitialized = true
        }
    }

    /**
     * Initialize call-out
     */
    private fun initCallOut() {
        if (!isCallOutInitialized) {
            // 1. Get API from JoinFlowRegistry, get Adapter if registered, pass to Helper
            val callOutApi = JoinFlowRegistry.callOutApi
            if (callOutApi != null) {
                // 2. Create Helper and start listening
                callOutHelper = CallOutHelper(sdk, callOutApi)
            }
            callOutHelper?.start()
            isCallOutInitialized = true
        }
    }

    // Built with the manager, so all API implementations are created here
    private val joinFlowApiProvider =
        object : JoinFlowApi {
            // This object is declared after the lazy delegates, so they already exist when it is
            // built. Each override is a stored val, so all five providers are created during
            // construction, and the same instances are returned for the manager's lifetime.
            override val avPreviewApi = avPreviewProvider
            override val videoPreviewApi = videoPreviewProvider
            override val waitingRoomApi = waitingRoomProvider
            override val callInApi = callInProvider
            override val callOutApi = callOutProvider
        }
}
