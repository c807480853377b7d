package us.zoom.component.features.joinflow

import kotlinx.coroutines.cancel
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.features.joinflow.callin.api.CallInInterface
import us.zoom.component.features.joinflow.callin.page.ZmCallInPage
import us.zoom.component.features.joinflow.callout.api.CallOutInterface
import us.zoom.component.features.joinflow.callout.page.ZmCallOutPage
import us.zoom.component.features.joinflow.videopreview.page.ZmVideoPreviewPage
import us.zoom.component.features.joinflow.waitingroom.page.ZmWaitingRoomPage
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewObserver
import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomCallback

/**
 * Where the meeting side registers its join flow API, and where the join flow's pages read it.
 * Between initialize() and release() it holds the join flow's DI container, which makes the
 * pages' controllers and the relays through which the meeting side tells the pages its events.
 */
object JoinFlowRegistry {

    @Volatile
    private var joinFlowApi: JoinFlowApi? = null

    @Volatile
    private var container: ZmJoinFlowDIContainer? = null

    /**
     * A later registration replaces the earlier one.
     */
    fun register(api: JoinFlowApi) {
        joinFlowApi = api
    }

    fun getJoinFlowApi(): JoinFlowApi? = joinFlowApi

    /**
     * Builds the join flow's container, unless one stands already.
     */
    fun initialize() {
        if (container == null) {
            container = ZmJoinFlowDIContainer()
        }
    }

    /**
     * Drops the container and stops its relays; the next initialize() builds a new one.
     */
    fun release() {
        container?.mainScope?.cancel()
        container = null
    }

    /**
     * The relays the meeting side tells each page's events to; null outside initialize()/release().
     */
    val videoPreviewApi: VideoPreviewObserver?
        get() = container?.videoPreviewInterface

    val waitingRoomApi: WaitingRoomCallback?
        get() = container?.waitingRoomInterface

    val callInApi: CallInInterface?
        get() = container?.callInInterface

    val callOutApi: CallOutInterface?
        get() = container?.callOutInterface

    /**
     * The page of the given type, on the container's controller for it.
     */
    fun createComposePage(type: JOIN_FLOW_TYPE, host: ComposeHost, parent: ZmAbsComposePage?): ZmAbsComposePage {
        initialize()
        val di = container!!
        return when (type) {
            JOIN_FLOW_TYPE.CALL_IN -> ZmCallInPage(di.callInController, host, parent)
            JOIN_FLOW_TYPE.CALL_OUT -> ZmCallOutPage(di.callOutController, host, parent)
            JOIN_FLOW_TYPE.WAITING_ROOM -> ZmWaitingRoomPage(di.waitingRoomController, host, parent)
            JOIN_FLOW_TYPE.VIDEO_PREVIEW -> ZmVideoPreviewPage(di.videoPreviewController, host, parent)
            else -> throw IllegalArgumentException("no page for $type")
        }
    }
}
