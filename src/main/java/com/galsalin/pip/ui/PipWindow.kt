/*
 * Builds and drives a floating picture-in-picture window. It inflates a container layout and an
 * action panel, wires the panel's audio, video, close and leave buttons to PipController, and
 * sizes the container from the screen width. After initialize2 attaches the views, listenToEvents
 * starts three coroutines that collect the controller's UI-state and show-request flows while the
 * lifecycle is at least STARTED. Each collected value passes through a small FlowCollector class
 * that writes into the window's view fields, so the views must be attached before any state
 * arrives. Hiding goes through hideWindow2, and hidePipWindow also notifies the controller first.
 */
package com.galsalin.pip.ui

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.galsalin.pip.ui.controller.PipController
import com.galsalin.pip.utils.PipUtils
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.FloatingWindowContainerBinding
import us.zoom.videomeetings.databinding.LayoutPipActionPanelBinding
import us.zoom.videomeetings.databinding.LayoutPipInvitePanelBinding
import com.galsalin.pip.ui.uistate.ActionPanelUiState
import com.galsalin.pip.ui.uistate.GlobalLayerUiState

/**
 * Relies on AbsFloatingWindow for the lifecycle, showWindow, hideWindow2 and the
 * initialize2/release2 hooks; all view attachment happens inside initialize2, not in the
 * constructor.
 */
class PipWindow(
    context: Context,
    private val pipUtils: PipUtils,
    private val controller: PipController
) : AbsFloatingWindow(context) {

    /**
     * Inflated once at construction without a parent; initialize2 attaches its root to this
     * window, and the other bindings hang off it.
     */
    private val containerBinding: FloatingWindowContainerBinding =
        FloatingWindowContainerBinding.inflate(LayoutInflater.from(context))

    private val actionPanelBinding: LayoutPipActionPanelBinding =
        LayoutPipActionPanelBinding.inflate(LayoutInflater.from(context))

    /**
     * Bound to the container's root rather than inflated, so its views are looked up inside the
     * container layout.
     */
    private val invitePanelBinding: LayoutPipInvitePanelBinding =
        LayoutPipInvitePanelBinding.bind(containerBinding.root)

    /**
     * These view references stay null until initialize2 assigns them, so every ?. call on them
     * does nothing before then.
     */
    private var contentContainer: FrameLayout? = null
    private var actionContainer: FrameLayout? = null
    private var audioButton: AppCompatImageButton? = null
    private var videoButton: AppCompatImageButton? = null
    private var closeButton: AppCompatImageButton? = null
    private var leaveMeetingButton: AppCompatImageButton? = null
    private var hintText: AppCompatTextView? = null
    private var inviterNameText: AppCompatTextView? = null
    private var inviteStatusText: AppCompatTextView? = null

    /**
     * Returns the base class's lifecycle; listenToEvents scopes all flow collection to it.
     */
    val floatingWindowLifecycle: Lifecycle
        get() = super.lifecycle

    override fun initialize2() {
        super.initialize2()

        // Clearing first lets initialize2 run again, because addView throws if the root still has
        // a parent.
        removeAllViews()
        addView(containerBinding.root)

        contentContainer = containerBinding.flPipContentContainer
        actionContainer = containerBinding.flPipActionContainer
        hintText = containerBinding.tvPipHint

        // The action panel root is detached the same way before being re-added, since a view can
        // have only one parent.
        actionContainer?.run {
            removeAllViews()
            addView(actionPanelBinding.root)
        }
        audioButton = actionPanelBinding.btnAudio
        videoButton = actionPanelBinding.btnVideo
        closeButton = actionPanelBinding.btnClose
        leaveMeetingButton = actionPanelBinding.btnLeaveMeeting

        inviterNameText = invitePanelBinding.tvInviterName
        inviteStatusText = invitePanelBinding.tvInviteStatus
        // INVISIBLE keeps their space in the layout until the global-layer state sets visibility;
        // a later isVisible = false uses GONE instead.
        inviteStatusText?.visibility = View.INVISIBLE
        inviterNameText?.visibility = View.INVISIBLE

        audioButton?.setOnClickListener(::onAudioClick)
        videoButton?.setOnClickListener(::onVideoClick)
        closeButton?.setOnClickListener(::onCloseClick)
        leaveMeetingButton?.setOnClickListener(::onLeaveMeetingClick)

        // Sizes the container for the controller's current orientation; see calculateWindowSize.
        setWindowLayoutParams(controller.isPortrait())

        // Must run last, because the sinks write into the view fields assigned above.
        listenToEvents()
    }

    /**
     * Detaches the container root but keeps the bindings, so a later initialize2 can attach them
     * again.
     */
    override fun release2() {
        super.release2()
        removeAllViews()
    }

    fun showPipWindow() {
        Logger2.log(TAG, "showPipWindow() called")
        // When PiP is disabled, the call only logs.
        if (pipUtils.isPipEnabled()) {
            showWindow()
        }
    }

    fun hidePipWindow() {
        Logger2.log(TAG, "hidePipWindow() called")

        // The controller is told before the window is hidden.
        controller.onHidden()

        hideWindow2()
    }

    override fun onPositionChanged(x: Float, y: Float) {
        controller.onPositionChanged()
    }

    private fun onAudioClick(view: View) {
        controller.toggleAudio()
    }

    private fun onVideoClick(view: View) {
        controller.toggleVideo()
    }

    private fun onCloseClick(view: View) {
        // Hides the window without calling controller.onHidden, unlike hidePipWindow.
        hideWindow2()
    }

    private fun onLeaveMeetingClick(view: View) {
        controller.leaveMeeting()
    }

    private fun setWindowLayoutParams(portrait: Boolean) {
        containerBinding.root.layoutParams = createLayoutParams(portrait)
    }

    private fun refreshAudioUI(isAudioOn: Boolean) {
        Logger2.log(TAG, "refreshAudioUI, isAudioOn=$isAudioOn")

        // The icon and description show the action a tap will take: with audio on, the button
        // offers mute.
        audioButton?.run {
            if (isAudioOn) {
                setImageResource(R.drawable.ic_pip_mute)
                contentDescription = "mute audio"
            } else {
                setImageResource(R.drawable.ic_pip_unmute)
                contentDescription = "unmute audio"
            }
        }
    }

    private fun refreshVideoUI(isVideoOn: Boolean) {
        Logger2.log(TAG, "refreshVideoUI, isVideoOn=$isVideoOn")

        videoButton?.run {
            if (isVideoOn) {
                setImageResource(R.drawable.ic_pip_stop_video)
                contentDescription = "stop video"
            } else {
                setImageResource(R.drawable.ic_pip_start_video)
                contentDescription = "start video"
            }
        }
    }

    private fun listenToEvents() {
        Logger2.log(TAG, "listenToEvents() called")

        val lifecycleScope = floatingWindowLifecycle.coroutineScope

        // repeatOnLifecycle cancels each collection when the lifecycle drops below STARTED. When
        // it returns to STARTED, the collection restarts, calling the controller's flow method
        // again and creating a new sink.
        lifecycleScope.launch {
            floatingWindowLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = controller.globalLayerUiStateFlow()
                flow.collect(GlobalLayerStateSink(this@PipWindow))
            }
        }

        lifecycleScope.launch {
            floatingWindowLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = controller.actionPanelUiStateFlow()
                flow.collect(ActionPanelStateSink(this@PipWindow))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = controller.showRequestFlow()
                flow.collect(WindowShowFlowSink(this@PipWindow))
            }
        }
    }

    /**
     * Each sink holds the window as self so it can reach the window's private views; every emitted
     * state resets the visibility of all the views it touches.
     */
    private class GlobalLayerStateSink(private val self: PipWindow)
        : FlowCollector<GlobalLayerUiState> {

        override suspend fun emit(value: GlobalLayerUiState) {
            handleGlobalLayerState(value)
        }

        private suspend fun handleGlobalLayerState(state: GlobalLayerUiState) {
            Logger2.log(TAG, "globalLayerUIStateFlow=$state")

            self.actionContainer?.isVisible = state.isContainerVisible()
            self.actionPanelBinding.root.isVisible = state.isActionPanelShown()

            // onActionPanelShown is called on every emission in which the panel is shown, not only
            // when it changes from hidden.
            if (state.isActionPanelShown()) {
                self.controller.onActionPanelShown()
            }

            self.hintText?.isVisible = state.isHintVisible()

            self.inviterNameText?.isVisible = state.isInviteVisible()
            self.inviteStatusText?.isVisible = state.isInviteVisible()
        }
    }

    private class ActionPanelStateSink(private val self: PipWindow)
        : FlowCollector<ActionPanelUiState> {

        override suspend fun emit(value: ActionPanelUiState) {
            handleActionPanelState(value)
        }

        private suspend fun handleActionPanelState(state: ActionPanelUiState) {
            Logger2.log(TAG, "actionPanelUiState=$state")

            self.audioButton?.isVisible = state.isAudioVisible()
            self.videoButton?.isVisible = state.isVideoVisible()

            self.refreshAudioUI(state.isAudioOn())
            self.refreshVideoUI(state.isVideoOn())

            // The hint is rebuilt from the same two flags on every emission.
            self.refreshHintUI(state.isAudioOn(), state.isVideoOn())
        }
    }

    private class WindowShowFlowSink(private val self: PipWindow)
        : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            handleShowRequest(value)
        }

        private suspend fun handleShowRequest(show: Boolean) {
            // A false value is ignored; this path calls showWindow directly and does not check
            // pipUtils.isPipEnabled as showPipWindow does.
            if (show) {
                self.showWindow()
            }
        }
    }

    /**
     * WRAP_CONTENT is only the constructor value; width and height are then replaced by the
     * computed pixel sizes.
     */
    fun createLayoutParams(portrait: Boolean): FrameLayout.LayoutParams {
        val (width: Int, height: Int) = calculateWindowSize(portrait)
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.width = width
            this.height = height
        }
    }

    fun calculateWindowSize(portrait: Boolean) : Pair<Int, Int> {
        // The longer side is 35% of the screen width and the shorter side is 9/16 of that, both
        // truncated to Int. With a 1080 px width the base is 378.0: portrait gives height 378 and
        // width 212 (212.625 truncated), and landscape gives width 378 and height 212.
        val baseDimension = pipUtils.getScreenWidth() * 0.35f

        val width: Int
        val height: Int

        if (portrait) {
            height = baseDimension.toInt()
            width = (height * 0.5625f).toInt()
        } else {
            width = baseDimension.toInt()
            height = (width * 0.5625f).toInt()
        }

        return Pair(width, height)
    }

    fun getHintText(isAudioOn: Boolean, isVideoOn: Boolean) : SpannableStringBuilder {
        Logger2.log(TAG, "getHintText() called, isAudioOn=$isAudioOn, isVideoOn=$isVideoOn")
        // Only the ON/OFF word gets the red colour and 1.2x size. "Your audio is " is 14
        // characters, so the span covers 14..16 for ON or 14..17 for OFF. EXCLUSIVE_EXCLUSIVE
        // keeps the appended newline and later text out of the span.
        return SpannableStringBuilder().apply {
            append("Your audio is ")
            val startIndex: Int = length
            append(if (isAudioOn) "ON" else "OFF")
            setSpan(ForegroundColorSpan(Color.RED), startIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1.2f), startIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            append("\n")

            append("Your video is ")
            // The second pair of spans is placed the same way, starting after the newline and
            // "Your video is ".
            val startIndex2: Int = length
            append(if (!isVideoOn) "OFF" else "ON")
            setSpan(ForegroundColorSpan(Color.RED), startIndex2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1.2f), startIndex2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun refreshHintUI(isAudioOn: Boolean, isVideoOn: Boolean) {
        Logger2.log(TAG, "refreshHintUI() called, isAudioOn=$isAudioOn, isVideoOn=$isVideoOn")
        // Replaces the whole hint text on each call; the text stays unset until the first
        // action-panel state arrives.
        hintText?.text = getHintText(isAudioOn, isVideoOn)
    }

    companion object {
        private const val TAG = "PipWindow"
    }
}
