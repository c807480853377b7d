/*
 * Bridges the meeting component and the share-out feature. `initialize` sets up `ShareOutHolder`,
 * registers for activity results, and starts collectors on the event bus and the `ShareOutHolder`
 * flows; `release` undoes each of these and cancels every collector job. Toolbar toggle events
 * become start or stop share calls, chosen by `uiState`, which is recomputed from the use case
 * whenever the content info changes. For screen capture, a granted permission stores the
 * projection `Intent` and enables the capture service; when the service-started event arrives,
 * that `Intent` is handed to the use case and dropped. A null content info while capture is active
 * disables the service again.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareout.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.api.ActivityResultListener
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent
import us.zoom.component.businessline.meeting.feature.scene.shareout.api.MeetingStatusApi
import us.zoom.component.businessline.meeting.feature.scene.shareout.api.RenderInfoApi
import us.zoom.component.businessline.meeting.feature.scene.shareout.api.ShareStatusApi
import us.zoom.component.businessline.meeting.feature.scene.shareout.api.TrackApi
import us.zoom.component.businessline.meeting.feature.scene.shareout.api.UserInfoApi
import us.zoom.component.businessline.meeting.feature.scene.shareout.api.ZmShareOutConfContextApiImpl
import us.zoom.component.businessline.meeting.feature.scene.shareout.data.ShareOutRequest
import us.zoom.component.businessline.meeting.feature.scene.shareout.data.ShareOutRequestLookup
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.usecase.ShareOutUseCase
import us.zoom.share.base.data.CloudFileType
import us.zoom.uicommon.capture.preventor.CapturePreventor

internal class ZmShareOutMgr(
    private val appContext: Context,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope,
) {
    companion object {
        private const val TAG = "ZmShareOutMgr"
    }

    /**
     * Guards `initialize` and `release` so that repeated calls of either one do nothing.
     */
    private var initialized = false
    /**
     * Holds the granted projection `Intent` only between the permission result and the
     * service-started event; it is also cleared on release and when capture turns inactive.
     */
    private var mediaProjectionData: Intent? = null
    private var screenCaptureActive = false
    private var capturePrevented = false
    /**
     * Every coroutine started by the collectors is added here so that `release` can cancel them.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Stays `Idle` until the first content info emission triggers a refresh.
     */
    private val mutableUiState = MutableStateFlow<ShareOutUiState>(ShareOutUiState.Idle)
    val uiState = mutableUiState.asStateFlow()

    /**
     * `NONE` mode means the lazy initializer has no synchronization, so first access must not race
     * across threads.
     */
    internal val meetingStatusApi by lazy(NONE) {
        MeetingStatusApi()
    }

    internal val shareStatusApi by lazy(NONE) {
        ShareStatusApi()
    }

    internal val userInfoApi by lazy(NONE) {
        UserInfoApi()
    }

    internal val confContextApi by lazy(NONE) {
        ZmShareOutConfContextApiImpl()
    }

    private val renderInfoApi by lazy {
        RenderInfoApi()
    }

    internal val trackApi by lazy(NONE) {
        TrackApi()
    }

    /**
     * Looked up from `ShareOutHolder.di` on every access instead of being cached.
     */
    private val shareOutUseCase: ShareOutUseCase
        get() = ShareOutHolder.di.commandUseCase()

    private val systemPermissionListener by lazy(NONE) {
        object : ActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // Request codes that the lookup does not know are ignored.
                ShareOutRequestLookup.find(requestCode)?.let {
                    handleRequestResult(it, resultCode, data)
                }
            }
        }
    }

    private fun generateSharePresenterApi() = SharePresenterApi(this)

    /**
     * The flag changes only on a real transition, so repeated emissions of the same content type
     * do nothing.
     */
    private fun setCapturePrevented(value: Boolean) {
        if (capturePrevented != value) {
            // Only the preventor is fetched; no capture call is made here.
            CapturePreventor.di
            capturePrevented = value
        }
    }

    private fun showAlert(alert: ShareAlert) {
        Logger2.e(TAG, "[showAlert] alert:$alert")
        eventBus.emitDialogEventInScope(
            mainScope,
            ZmMeetingDialogEvent.ShareOutAlertEvent(
                action = ZmMeetingDialogEvent.Action.SHOW_LATEST,
                alert = alert
            )
        )
    }

    /**
     * Turning capture off also drops any pending projection data, so an old `Intent` cannot be
     * passed on after a later service start.
     */
    private fun setScreenCaptureActive(value: Boolean) {
        if (screenCaptureActive != value) {
            if (!value) {
                mediaProjectionData = null
            }
            screenCaptureActive = value
        }
    }

    private fun stopScreenCaptureIfNeeded(info: ShareOutContentInfo?) {

        // Runs only when the content is gone and capture is active. For example, `info == null`
        // with `screenCaptureActive == true` disables the service and resets the flag, while a
        // null info with capture already inactive does nothing.
        if (null == info && screenCaptureActive) {
            Logger2.e(TAG, "[stopScreenCaptureServiceIfNeed] should stop")
            val componentServiceManager = MeetingComponent.instance.serviceManager
            componentServiceManager.setServiceEnabled(
                ShareOutRequest.ScreenCapture.requestCode,
                false,
            )
            setScreenCaptureActive(false)
        }
    }

    private fun handleRequestResult(
        const: ShareOutRequest,
        resultCode: Int,
        data: Intent?
    ) {
        Logger2.e(TAG, "[handleRequestResult] const:$const, resultCode:$resultCode")
        // Any other request kind is logged and then ignored.
        if (const == ShareOutRequest.ScreenCapture) {
            handleScreenSharePermission(resultCode, data)
        } else if (const == ShareOutRequest.SystemAlertWindow) {
            handleSystemAlertWindow(resultCode)
        }
    }

    private fun handleScreenSharePermission(
        resultCode: Int,
        data: Intent?
    ) {
        Logger2.e(TAG, "[handleScreenSharePermission] resultCode:$resultCode, data is null:${data == null}")
        // A cancelled result, or a missing `Intent`, stores nothing and leaves the service
        // disabled.
        if (null != data && resultCode == Activity.RESULT_OK) {
            mediaProjectionData = data
            val componentServiceManager = MeetingComponent.instance.serviceManager
            componentServiceManager.setServiceEnabled(
                ShareOutRequest.ScreenCapture.requestCode,
                true,
            )
        }
    }

    private fun handleSystemAlertWindow(resultCode: Int) {
        Logger2.e(TAG, "[handleSystemAlertWindow] resultCode:$resultCode")
        // `resultCode` is not checked; the use case is notified whatever the user chose.
        shareOutUseCase.onDrawOverlaysPermissionRequested()
    }

    private fun listenToFeatureDisplayEvents() {
        Logger2.e(TAG, "[listenToFeatureDisplayEvents]")

        eventBus.collectFeatureDisplayEvents(
            scope = mainScope,
        ) { event : ZmFeatureDisplayEvent ->
            if (event is ZmFeatureDisplayEvent.RefreshFeatureEvent) {
                when (event.action) {
                    ZmFeatureDisplayEvent.Action.TOGGLE -> onShareButtonToggle()
                    else -> Unit
                }
            }
        }.run {
            // The returned job is kept so that `release` can cancel it.
            jobs.add(this)
        }

        eventBus.collectCustomEvents(
            scope = mainScope
        ) { event : CustomEvent ->
            if (event is CustomEvent.ServiceStarted) {
                // The `when` subject is the capture request code, so the branch matches only when
                // `event.requestCode` equals it.
                when (ShareOutRequest.ScreenCapture.requestCode) {
                    event.requestCode -> onMediaProjectionServiceStarted()
                    else -> Unit
                }
            }
        }.run {
            jobs.add(this)
        }
    }

    private fun onMediaProjectionServiceStarted() {
        Logger2.e(TAG, "[onMediaProjectionServiceStarted]")
        // Marks capture as active before handing over the data, so a later null content info will
        // disable the service.
        setScreenCaptureActive(true)

        mediaProjectionData?.let { data ->
            shareOutUseCase.onScreenSharePermissonGranted(data)
        }

        // Cleared so that the same `Intent` is handed to the use case at most once.
        mediaProjectionData = null
    }

    private fun onShareButtonToggle() {
        val uiState = this@ZmShareOutMgr.uiState.value
        Logger2.e(TAG, "[onShareButtonToggle] ShareOutUiState:$uiState")
        // The current state decides the action: `Idle` starts a screen share and `Sharing` stops
        // it.
        when (uiState) {
            ShareOutUiState.Idle -> startScreenShare()
            ShareOutUiState.Sharing -> stopScreenShare()
        }
    }

    private fun refreshShareOutUiState() {
        Logger2.e(TAG, "[refreshShareOutUiState]")
        // The state is derived from the use case each time rather than tracked locally.
        val newState = if (shareOutUseCase.isSharingOut()) {
            ShareOutUiState.Sharing
        } else {
            ShareOutUiState.Idle
        }

        // Replaces the value outright; `StateFlow` does not re-emit when the new state equals the
        // old one.
        mutableUiState.update {
            newState
        }
    }

    private fun startObserver() {
        Logger2.e(TAG, "[startObserver]")
        mainScope.launch {
            // Order for each emission: stop capture if the content ended, then recompute the UI
            // state, then update the capture-prevent flag.
            ShareOutHolder.uiState.contentInfoFlow().collect { info ->
                stopScreenCaptureIfNeeded(info)
                refreshShareOutUiState()
                // True only for screen-share content; a null info or any other type sets it to
                // false.
                setCapturePrevented(info is ShareOutContentInfo.ScreenShareContentInfo)
            }
        }.run {
            jobs.add(this)
        }

        mainScope.launch {
            // Each alert from the feature is forwarded to the dialog bus as a "show latest" event.
            ShareOutHolder.notifications.alerts.collect { alert ->
                showAlert(alert)
            }
        }.run {
            jobs.add(this)
        }
    }

    private fun startScreenShare() {
        Logger2.e(TAG, "[startScreenShare]")
        shareOutUseCase.clickSpecificShareType(CloudFileType.Screen)
    }

    private fun stopScreenShare() {
        Logger2.e(TAG, "[stopScreenShare]")
        shareOutUseCase.clickStopShareButtonInToolbar()
    }

    fun initialize() {
        Logger2.e(TAG, "[initialize]")
        // A second call before `release` is a no-op.
        if (!initialized) {
            initialized = true
            ShareOutHolder.initialize(
                context = appContext,
                sharePresenterApiFactory = ::generateSharePresenterApi
            )
            MeetingComponent.container.sysPermAgent.registerCallback(systemPermissionListener)
            listenToFeatureDisplayEvents()
            startObserver()
        }
    }

    fun release() {
        Logger2.e(TAG, "[release]")
        if (initialized) {
            // Resetting the flag lets a later `initialize` run the full setup again.
            initialized = false
            ShareOutHolder.release()
            MeetingComponent.container.sysPermAgent.unregisterCallback(systemPermissionListener)

            // Cancels every event and flow collector, then empties the list so a new `initialize`
            // starts with no old jobs.
            jobs.forEach { it.cancel() }
            jobs.clear()

            mediaProjectionData = null
        }
    }
}
