/*
 * Forwards share-out and share-source state flows to UI callbacks on a request host and a status
 * listener, and starts or stops sharing in response to conference status commands.
 * initShareRelativeData launches one coroutine per flow in the activity's lifecycleScope, each
 * wrapped in repeatOnLifecycle(STARTED), so collection pauses when the activity stops and
 * subscribes again when it restarts. Each small FlowCollector class hands one emitted value to a
 * single host or listener method. onCreate registers this object as a conference status sink and
 * onDestroy unregisters it, so OnConfStatusChanged is only called between those two calls. The
 * sharing flag is the only mutable state, and it exists to suppress repeated sharing updates.
 */
package com.belrozo.videobox.conference.ui.share.delegate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutContext
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.data.ShareOutAlert
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.FeedDataState
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.helper.DrawOverlaysHelper
import us.zoom.meeting.remotecontrol.RemoteControlViewModel
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.ShareSourceInfo

/**
 * The request host receives feed, content, host-flag, sharing, alert and action updates, while the
 * status listener only receives share source changes.
 */
class ShareUIControllerImpl(
    shareUIStatusChangeListener: ShareUIStatusChangeListener,
    shareUIRelativeRequstHost: ShareUIRelativeRequestHost
) : ShareUIController, MeetingConfEventSink {

    companion object {
        private const val TAG = "ShareUIControllerImpl"

    }

    private val statusListener = shareUIStatusChangeListener
    private val requestHost = shareUIRelativeRequstHost

    /**
     * Holds the last sharing value sent to the host. It starts false, so an initial false emission
     * is dropped and an initial true one is forwarded.
     */
    private var sharing = false

    /**
     * Pass the activity whose lifecycle should bound collection. Each call launches a fresh set of
     * collectors, so calling it twice for the same activity delivers every value to the host
     * twice.
     */
    override fun initShareRelativeData(attachedActivity: FragmentActivity) {

        Logger2.e(TAG, "[initShareRelativeData]")
        listenShareSource(attachedActivity)
        initSharePresenterData(attachedActivity)
        initRemoteControlViewModel(attachedActivity)
    }

    private fun initRemoteControlViewModel(attachedActivity: FragmentActivity) {
        Logger2.e(TAG, "[initRemoteControlViewModel]")
        // getInstance may return null, and binding is then skipped without any report.
        RemoteControlViewModel.getInstance(attachedActivity)?.bind(attachedActivity)
    }

    /**
     * Passes each feed state to the host unchanged. The other collector classes follow the same
     * one-method forwarding pattern.
     */
    private class ShareStateCollector(private val impl: ShareUIControllerImpl) :
        FlowCollector<FeedDataState> {
        private suspend fun handleState(value: FeedDataState) {
            impl.requestHost.updateFeedState(value)
        }

        override suspend fun emit(value: FeedDataState) {
            handleState(value)
        }
    }

    private class ShareEventCollector(private val impl: ShareUIControllerImpl) :
        FlowCollector<ShareOutContentInfo> {
        private suspend fun handleEvent(value: ShareOutContentInfo) {
            impl.requestHost.updateContentInfo(value)
        }

        override suspend fun emit(value: ShareOutContentInfo) {
            handleEvent(value)
        }
    }

    private class SharingFlagCollector(private val impl: ShareUIControllerImpl) :
        FlowCollector<Boolean> {
        private suspend fun handleSharing(value: Boolean) {
            impl.setSharing(value)
        }

        override suspend fun emit(value: Boolean) {
            handleSharing(value)
        }
    }

    /**
     * Forwards only on a change. For emissions true, true, false, updateSharing is called twice,
     * with true and then false. The host is called before the field is written.
     */
    private fun setSharing(value: Boolean) {
        if (sharing != value) {
            requestHost.updateSharing(value)
            sharing = value
        }
    }

    private class HostFlagCollector(private val impl: ShareUIControllerImpl) :
        FlowCollector<Boolean> {
        private suspend fun handleHostFlag(value: Boolean) {
            impl.requestHost.updateHostFlag(value)
        }

        override suspend fun emit(value: Boolean) {
            handleHostFlag(value)
        }
    }

    private class ShareActionCollector(private val impl: ShareUIControllerImpl) :
        FlowCollector<ShareOutAlert> {
        private suspend fun handleAction(value: ShareOutAlert) {
            impl.dispatchAction(impl.requestHost, value)
        }

        override suspend fun emit(value: ShareOutAlert) {
            handleAction(value)
        }
    }

    private fun initSharePresenterData(attachedActivity: FragmentActivity) {
        Logger2.e(TAG, "[initSharePresenterData]")
        // Each flow gets its own coroutine, so a suspended collect on one flow does not hold back
        // the others. When the lifecycle drops below STARTED, repeatOnLifecycle cancels the inner
        // collect and relaunches it on the next start, so nothing is received while the activity
        // is stopped.
        attachedActivity.lifecycleScope.launch {
            attachedActivity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                ShareOutContext.notifications.alerts.collect(ShareDataCollector(this@ShareUIControllerImpl))
            }
        }

        attachedActivity.lifecycleScope.launch {
            attachedActivity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                ShareOutContext.notifications.actions.collect(
                    ShareActionCollector(
                        this@ShareUIControllerImpl
                    )
                )
            }
        }

        attachedActivity.lifecycleScope.launch {
            attachedActivity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // hostFlag, sharing, events and feedState come from the UI state holder, while the
                // alerts and actions above come from notifications.
                ShareOutContext.uiState.hostFlag.collect(HostFlagCollector(this@ShareUIControllerImpl))
            }
        }

        attachedActivity.lifecycleScope.launch {
            attachedActivity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                ShareOutContext.uiState.sharing.collect(SharingFlagCollector(this@ShareUIControllerImpl))
            }
        }

        attachedActivity.lifecycleScope.launch {
            attachedActivity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                ShareOutContext.uiState.events.collect(ShareEventCollector(this@ShareUIControllerImpl))
            }
        }

        attachedActivity.lifecycleScope.launch {
            attachedActivity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                ShareOutContext.uiState.feedState.collect(ShareStateCollector(this@ShareUIControllerImpl))
            }
        }


    }

    private class ShareDataCollector(private val impl: ShareUIControllerImpl) :
        FlowCollector<ShareAlert> {
        private suspend fun handleData(value: ShareAlert) {
            impl.requestHost.showAlert(value)
        }

        override suspend fun emit(value: ShareAlert) {
            handleData(value)
        }
    }

    /**
     * Source changes go to statusListener rather than requestHost, and they follow the same
     * STARTED-bounded collection as the share flows.
     */
    private fun listenShareSource(attachedActivity: FragmentActivity) {
        Logger2.e(TAG, "[listenShareSource]")
        attachedActivity.lifecycleScope.launch {
            attachedActivity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                ShareSourceProvider.states.sources.collect(ShareSourceCollector(this@ShareUIControllerImpl))
            }
        }
    }

    /**
     * Maps each listed alert subtype to one host call. Only OpenUrlAlert and
     * ShareOutBlockedAlertTagAlert carry a payload, which is passed on as the url and the tag.
     */
    private fun dispatchAction(
        impl: ShareUIRelativeRequestHost,
        externalExcution: ShareOutAlert
    ) {
        when (externalExcution) {
            is ShareOutAlert.ShareSheetAlert -> {
                impl.showShareSheet()
            }

            is ShareOutAlert.DismissShareSheetAlert -> {
                impl.dismissShareSheet()
            }

            is ShareOutAlert.NativePhotoPickerAlert -> {
                impl.openNativePhotoPicker()
            }

            is ShareOutAlert.NativePhotoPickerFromFileAlert -> {
                impl.openNativePhotoPickerFromFile()
            }

            is ShareOutAlert.FilePickerAlert -> {
                impl.openFilePicker()
            }

            is ShareOutAlert.OpenUrlAlert -> {
                impl.openUrl(externalExcution.url)
            }

            is ShareOutAlert.BookmarkSelectorAlert -> {
                impl.openBookmarkSelector()
            }

            is ShareOutAlert.UrlSelectorAlert -> {
                impl.openUrlSelector()
            }

            is ShareOutAlert.WebWhiteBoardAlert -> {
                impl.openWebWhiteBoard()
            }

            is ShareOutAlert.DismissRelativeAlert -> {
                impl.dismissRelative()
            }

            is ShareOutAlert.ShareOutBlockedAlertTagAlert -> {
                impl.showBlockedAlert(externalExcution.tag)
            }
        }

    }

    /**
     * Only commands 230 and 246 are handled. Other commands, and the confInstInfo and ret
     * arguments, are ignored. On 246 the share controller is stopped first, and then the host is
     * notified.
     */
    override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
        when (cmd) {
            230 -> {
                ShareOutContext.di.controller.startShare()
            }
            246 -> {
                ShareOutContext.di.controller.stopShare()
                requestHost.onShareStopped()
            }
        }
    }

    /**
     * watch share source change
     */
    private class ShareSourceCollector(private val impl: ShareUIControllerImpl) :
        FlowCollector<ShareSourceInfo> {

        private suspend fun handleSource(value: ShareSourceInfo) {
            impl.statusListener.onSourceChanged(value)
        }

        override suspend fun emit(value: ShareSourceInfo) {
            handleSource(value)
        }
    }

    /**
     * The host's onCreate runs before this object subscribes to conference status, so it is
     * already set up when any status callback arrives.
     */
    override fun onCreate() {
        Logger2.e(TAG, "[onCreate]")
        requestHost.onCreate()
        MeetingSdkHolder.getMeetingSdk().confStatus.observe(this)
    }

    /**
     * The overlay is hidden only while it is showing and an app context is available. After
     * release and unobserve, no further start or stop commands are handled. The flow collectors
     * are not cancelled here; they end when the activity's lifecycleScope is cancelled on destroy.
     */
    override fun onDestroy() {

        Logger2.e(TAG, "[onDestroy]")
        if (DrawOverlaysHelper.getInstance().isShowing()) {
            val context = ZmBaseApplication.getAppContext()
            if (context != null) {
                DrawOverlaysHelper.getInstance().hide(context)
            }
        }
        ShareOutContext.di.controller.release()
        MeetingSdkHolder.getMeetingSdk().confStatus.unobserve(this)
    }
}
