/*
 * Builds and holds the join-flow objects for four pages: video preview, waiting room, call-in and
 * call-out. Each page gets a dispatcher bound to the shared main scope, an interface object built
 * on that dispatcher, and a page controller. The controller takes the meeting-side API, the same
 * dispatcher and the application context. Everything is created lazily on first read and kept
 * afterwards. A controller captures its API only at creation: if JoinFlowRegistry has none then,
 * the controller receives null and keeps it even after an API is registered.
 */
package us.zoom.component.features.joinflow

import android.content.Context
import us.zoom.core.helper.AppContextHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.features.joinflow.callin.business.CallInBusiness
import us.zoom.component.features.joinflow.callin.business.CallInInterfaceBusiness
import us.zoom.component.features.joinflow.callin.api.CallInInterface
import us.zoom.component.features.joinflow.callin.controller.ZmCallInPageController
import us.zoom.component.features.joinflow.callout.business.CallOutBusiness
import us.zoom.component.features.joinflow.callout.business.CallOutInterfaceImpl
import us.zoom.component.features.joinflow.callout.api.CallOutInterface
import us.zoom.component.features.joinflow.callout.controller.ZmCallOutPageController
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewObserver
import us.zoom.component.features.joinflow.videopreview.business.ZmVideoPreviewInterface
import us.zoom.component.features.joinflow.videopreview.controller.ZmVideoPreviewPageController
import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomCallback
import us.zoom.component.features.joinflow.waitingroom.business.ZmWaitingRoomInterfaceImpl
import us.zoom.component.features.joinflow.waitingroom.controller.ZmWaitingRoomPageController
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

class ZmJoinFlowDIContainer {

    companion object {

        /**
         * Passed as the name to all four dispatchers, so they share one tag.
         */
        private const val TAG = "ZmJoinFlowDIContainer"
    }

    /**
     * The meeting side's API is read from JoinFlowRegistry on every access, so it can be null and
     * can change between reads; the context is the application's.
     */
    val joinFlow: JoinFlowApi?
        get() = JoinFlowRegistry.getJoinFlowApi()

    /**
     * Unlike joinFlow it is non-null, yet it is still read from AppContextHelper on every access.
     */
    val context: Context
        get() = AppContextHelper.getContext()

    /**
     * main scope
     */
    val mainScope: CoroutineScope by lazy { MainScope() }

    /**
     * Video Preview
     */
    val videoPreviewDispatcher by lazy { ObserverDispatcher<VideoPreviewObserver>(TAG, mainScope) }
    /**
     * The interface and the controller both read the lazy dispatcher, which Kotlin's default
     * synchronized lazy creates once, so both hold the same instance.
     */
    val videoPreviewInterface: VideoPreviewObserver by lazy { ZmVideoPreviewInterface(videoPreviewDispatcher) }
    val videoPreviewController by lazy { ZmVideoPreviewPageController(joinFlow?.videoPreviewApi, videoPreviewDispatcher, context) }

    /**
     * waiting room
     */
    val waitingRoomDispatcher by lazy { ObserverDispatcher<WaitingRoomCallback>(TAG, mainScope) }
    val waitingRoomInterface: WaitingRoomCallback by lazy { ZmWaitingRoomInterfaceImpl(waitingRoomDispatcher) }
    /**
     * joinFlow is read from the registry twice here, once for waitingRoomApi and once for
     * avPreviewApi. A change between the two reads would give the controller APIs from different
     * registrations.
     */
    val waitingRoomController by lazy { ZmWaitingRoomPageController(joinFlow?.waitingRoomApi, joinFlow?.avPreviewApi, waitingRoomDispatcher, context) }

    /**
     * Callin
     */
    val callInDispatcher by lazy { CallInBusiness(TAG, mainScope) }
    val callInInterface: CallInInterface by lazy { CallInInterfaceBusiness(callInDispatcher) }
    /**
     * As with the waiting room, the call-in controller also receives avPreviewApi and shares
     * callInDispatcher with callInInterface.
     */
    val callInController by lazy { ZmCallInPageController(joinFlow?.callInApi, joinFlow?.avPreviewApi, callInDispatcher, context) }

    /**
     * Callout
     */
    val callOutDispatcher by lazy { CallOutBusiness(TAG, mainScope) }
    val callOutInterface: CallOutInterface by lazy { CallOutInterfaceImpl(callOutDispatcher) }
    /**
     * Reading callOutController first forces the creation of callOutDispatcher and of mainScope,
     * but not of callOutInterface.
     */
    val callOutController by lazy { ZmCallOutPageController(joinFlow?.callOutApi, joinFlow?.avPreviewApi, callOutDispatcher, context) }
}
