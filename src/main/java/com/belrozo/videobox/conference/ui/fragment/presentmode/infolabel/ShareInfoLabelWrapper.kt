/*
 * Shows share status labels in a fragment. A view model supplies waiting, paused, share-user and
 * control-enabled states, which are collected while the fragment's view is started and copied into
 * a shared proxy that is handed to the panel view. Host changes, lifecycle events and sharing
 * notifications go back to the view model as intents. A conference command delegate is built with
 * a listener that sends toolbar visibility changes as intents. Picture-in-picture mode turns every
 * entry point off, and nothing reaches the view model until init has succeeded.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belrozo.videobox.conference.ui.fragment.presentmode.baserender.delegate.BaseRenderDelegate2
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.delegate.ShareInfoLabelPanelConfCommandDelegate
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.listener.ShareInfoLabelListener
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy.ShareInfoLabelProxy
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.view.ShareInfoLabelPanelView
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.ShareInfoLabelViewModel
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data.PausedInfoState
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data.ShareUserInfoState
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data.WaitingInfoState
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.ShareInfoLabelIntent
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.ShareInfoControlIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.ktx.viewLifecycleOwnerOrNull
import us.zoom.meeting.remotecontrol.RemoteControlHost
import kotlin.LazyThreadSafetyMode

class ShareInfoLabelWrapper(
    private val isInPip: Boolean
) {

    /**
     * Lazy without synchronization, so it is built on first use and must only be touched from one
     * thread.
     */
    private val shareInfoLabelStatusChangedListener: StatusChangedListener by lazy(LazyThreadSafetyMode.NONE) {
        StatusChangedListener()
    }

    private val confCommandDelegate: ShareInfoLabelPanelConfCommandDelegate by lazy(LazyThreadSafetyMode.NONE) {
        ShareInfoLabelPanelConfCommandDelegate(shareInfoLabelStatusChangedListener)
    }

    private val shareInfoLabelProxy: ShareInfoLabelProxy by lazy(LazyThreadSafetyMode.NONE) {
        ShareInfoLabelProxy()
    }

    /**
     * Kept so onCreate can send the host again to the current view model.
     */
    private var currentHost: RemoteControlHost? = null
    private var viewModel: ShareInfoLabelViewModel? = null

    private fun isValid(): Boolean = !isInPip

    /**
     * Sends an intent only on a real change to a non-null host, so passing the same host twice
     * sends one intent, and clearing to null sends none.
     */
    private fun setHost(host: RemoteControlHost?) {
        if (currentHost != host) {
            currentHost = host
            if (host != null) {
                viewModel?.sendIntent(ShareInfoLabelIntent.HostChanged(host))
            }
        }
    }

    /**
     * Returns early in picture-in-picture mode or when the fragment has no view model, leaving no
     * observers or collectors registered and viewModel still null.
     */
    fun init(fragment: Fragment, host: RemoteControlHost) {
        val vm = with(ShareInfoLabelViewModel) { fragment.getViewModel() }
        if (!isValid() || vm == null) {
            return
        }

        viewModel = vm

        // Reads the current view model, so it yields null once the fragment is destroyed
        shareInfoLabelProxy.infoProvider = {
            viewModel?.screenShareName
        }

        // viewModel is already set here, so a new host is sent at once.
        setHost(host)
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // A late-added observer is brought up to the lifecycle's current state, so this can
            // run right away and send the same host a second time.
            override fun onCreate(owner: LifecycleOwner) {
                currentHost?.let {
                    viewModel?.sendIntent(ShareInfoLabelIntent.HostChanged(it))
                }
            }

            // Destroyed must go out before viewModel is cleared, since every send after that is a
            // no-op.
            override fun onDestroy(owner: LifecycleOwner) {
                viewModel?.sendIntent(ShareInfoLabelIntent.Destroyed)
                setHost(null)
                viewModel = null
            }
        })

        // Nothing is collected if the view lifecycle owner is null at this point.
        // repeatOnLifecycle cancels collection below STARTED and restarts it with a fresh
        // collector. The collectors read vm, not viewModel, so clearing viewModel does not stop
        // them.
        fragment.viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            fragment.viewLifecycleOwnerOrNull?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.waitingInfo.collect(WaitingInfoStateCollector())
            }
        }

        fragment.viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            fragment.viewLifecycleOwnerOrNull?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.pausedContent.collect(PausedInfoStateCollector())
            }
        }

        fragment.viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            fragment.viewLifecycleOwnerOrNull?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.shareUserInfo.collect(ShareUserInfoStateCollector())
            }
        }

        fragment.viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            fragment.viewLifecycleOwnerOrNull?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.controlEnabled.collect(ToolbarVisibilityCollector())
            }
        }
    }

    /**
     * Logs before the checks, then returns null for a missing context or in picture-in-picture
     * mode.
     */
    fun createShareInfoLabelPanelView(context: Context?): View? {
        val isValid = isValid()
        Logger2.e(TAG, "[createShareInfoLabelPanelView] isValid:${isValid}")

        context ?: return null

        if (!isValid) return null

        return ShareInfoLabelPanelView(shareInfoLabelProxy, context)
    }

    /**
     * Runs the block at once on the shared delegate, or skips it entirely in picture-in-picture
     * mode.
     */
    fun runOnDelegate(block: (delegate: BaseRenderDelegate2) -> Unit) {
        if (!isValid()) {
            return
        }
        block(confCommandDelegate)
    }

    /**
     * Does nothing before a successful init or after the fragment is destroyed.
     */
    fun notifyShareSendingStatusChanged() {
        Logger2.e(TAG, "[notifyShareSendingStatusChanged]")
        viewModel?.sendIntent(ShareInfoLabelIntent.SharingStatusChanged)
    }

    fun notifyStartReceivingShareContent() {
        Logger2.e(TAG, "[notifyStartReceivingShareContent]")
        viewModel?.sendIntent(ShareInfoLabelIntent.ReceivingStarted)
    }

    /**
     * Given to the command delegate so toolbar visibility reaches the view model while one is
     * attached.
     */
    private inner class StatusChangedListener: ShareInfoLabelListener {
        override fun onToolbarVisibilityChanged(isToolbarVisible: Boolean) {
            Logger2.e(TAG, "[onToolbarVisibilityChanged] visible:${isToolbarVisible}")
            viewModel?.sendIntent(ShareInfoControlIntent.ToolbarVisibilityChanged(isToolbarVisible))
        }
    }


    /**
     * Each collector overwrites one proxy field with the latest content, so the proxy always holds
     * the last value emitted.
     */
    private inner class WaitingInfoStateCollector : FlowCollector<WaitingInfoState> {
        override suspend fun emit(value: WaitingInfoState) {
            Logger2.e(TAG, "[waitingInfoViewState] ${value}")
            shareInfoLabelProxy.waitingInfoContent = value.content
        }
    }

    private inner class PausedInfoStateCollector : FlowCollector<PausedInfoState> {
        override suspend fun emit(value: PausedInfoState) {
            Logger2.e(TAG, "[pausedInfoViewState] ${value}")
            shareInfoLabelProxy.pausedInfoContent = value.content
        }
    }

    private inner class ShareUserInfoStateCollector: FlowCollector<ShareUserInfoState> {
        override suspend fun emit(value: ShareUserInfoState) {
            Logger2.e(TAG, "[shareUserInfoViewState] ${value}")
            shareInfoLabelProxy.shareUserInfoContent = value.content
        }
    }

    /**
     * Copies controlEnabled values into the proxy's toolbarVisibility field.
     */
    private inner class ToolbarVisibilityCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            Logger2.e(TAG, "[toolbarVisibility] ${value}")
            shareInfoLabelProxy.toolbarVisibility = value
        }
    }

    companion object {
        private const val TAG: String = "ShareInfoLabelWrapper"
    }
}
