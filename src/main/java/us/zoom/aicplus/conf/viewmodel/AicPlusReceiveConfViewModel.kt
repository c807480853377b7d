/*
 * Relays one-shot conference signals between the screens that share this view model. Callers
 * invoke an emit method, which launches a coroutine that pushes a value into a private
 * MutableSharedFlow. Listeners read that same stream either as a read-only SharedFlow or as
 * LiveData. Every channel except the keyboard one sends only true, so the arrival of an item is
 * the event itself. The streams keep no replay, so only collectors present at emit time see a
 * value.
 */
package us.zoom.aicplus.conf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.aicplus.base.viewmodel.BaseViewModel

/**
 * Each of the ten channels has the same three parts: a mutable source, a read-only flow view and a
 * LiveData view. A new channel should copy that pattern.
 */
class AicPlusReceiveConfViewModel : BaseViewModel() {

    /**
     * Built with no replay and no extra buffer, so emit suspends until every current collector has
     * taken the value. When nothing is collecting, emit returns at once and the value is dropped.
     */
    private val hostChangeFlow = MutableSharedFlow<Boolean>()
    /**
     * Read-only view over the same stream, so outside code can collect but never emit.
     */
    private val hostChangeSharedFlow: SharedFlow<Boolean> = hostChangeFlow.asSharedFlow()
    /**
     * asLiveData collects the flow only while the LiveData has active observers, plus a default
     * timeout afterwards, so events emitted when it is not collecting are lost. Unlike the flow,
     * LiveData keeps the last value and hands it to the next observer that attaches.
     */
    private val hostChangeLiveData: LiveData<Boolean> = hostChangeFlow.asLiveData()
    private val assignCoHostFlow = MutableSharedFlow<Boolean>()
    private val assignCoHostSharedFlow: SharedFlow<Boolean> = assignCoHostFlow.asSharedFlow()
    private val assignCoHostLiveData: LiveData<Boolean> = assignCoHostFlow.asLiveData()
    private val meetingStatusRefreshQueryFlow = MutableSharedFlow<Boolean>()
    private val meetingStatusRefreshQuerySharedFlow: SharedFlow<Boolean> = meetingStatusRefreshQueryFlow.asSharedFlow()
    private val meetingStatusRefreshQueryLiveData: LiveData<Boolean> = meetingStatusRefreshQueryFlow.asLiveData()
    private val meetingStatusRefreshSummaryFlow = MutableSharedFlow<Boolean>()
    private val meetingStatusRefreshSummarySharedFlow: SharedFlow<Boolean> = meetingStatusRefreshSummaryFlow.asSharedFlow()
    private val meetingStatusRefreshSummaryLiveData: LiveData<Boolean> = meetingStatusRefreshSummaryFlow.asLiveData()
    private val meetingStatusQuerySettingFlow = MutableSharedFlow<Boolean>()
    private val meetingStatusQuerySettingSharedFlow: SharedFlow<Boolean> = meetingStatusQuerySettingFlow.asSharedFlow()
    private val meetingStatusQuerySettingLiveData: LiveData<Boolean> = meetingStatusQuerySettingFlow.asLiveData()
    private val aicompanionNoticeFlow = MutableSharedFlow<Boolean>()
    private val aicompanionNoticeSharedFlow: SharedFlow<Boolean> = aicompanionNoticeFlow.asSharedFlow()
    private val aicompanionNoticeLiveData: LiveData<Boolean> = aicompanionNoticeFlow.asLiveData()
    private val cmrRecordingFlow = MutableSharedFlow<Boolean>()
    private val cmrRecordingSharedFlow: SharedFlow<Boolean> = cmrRecordingFlow.asSharedFlow()
    private val cmrRecordingLiveData: LiveData<Boolean> = cmrRecordingFlow.asLiveData()
    /**
     * Unlike the other channels this one carries data, the height, and nothing deduplicates it.
     * Emitting the same height twice reaches collectors twice.
     */
    private val keyboardDetectorHeightFlow = MutableSharedFlow<Int>()
    private val keyboardDetectorHeightSharedFlow: SharedFlow<Int> = keyboardDetectorHeightFlow.asSharedFlow()
    private val keyboardDetectorHeightLiveData: LiveData<Int> = keyboardDetectorHeightFlow.asLiveData()
    private val liveNotesStatusFlow = MutableSharedFlow<Boolean>()
    private val liveNotesStatusSharedFlow: SharedFlow<Boolean> = liveNotesStatusFlow.asSharedFlow()
    private val liveNotesStatusLiveData: LiveData<Boolean> = liveNotesStatusFlow.asLiveData()
    private val practiceSessionStatusFlow = MutableSharedFlow<Boolean>()
    private val practiceSessionStatusSharedFlow: SharedFlow<Boolean> = practiceSessionStatusFlow.asSharedFlow()
    private val practiceSessionStatusLiveData: LiveData<Boolean> = practiceSessionStatusFlow.asLiveData()

    /**
     * Returns the same read-only instance on every call, so all collectors share one stream.
     */
    fun getHostChangeFlow() = hostChangeSharedFlow

    fun getHostChangeLiveData() = hostChangeLiveData

    fun emitHostChange() {
        // Launched rather than suspended inline so callers need not be in a coroutine. The job
        // belongs to viewModelScope, so a still-pending emit is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            hostChangeFlow.emit(true)
        }
    }

    fun getAssignCoHostFlow() = assignCoHostSharedFlow

    fun getAssignCoHostLiveData() = assignCoHostLiveData

    fun emitAssignCoHost() {
        viewModelScope.launch {
            assignCoHostFlow.emit(true)
        }
    }

    fun getMeetingStatusRefreshQueryFlow() = meetingStatusRefreshQuerySharedFlow

    fun getMeetingStatusRefreshQueryLiveData() = meetingStatusRefreshQueryLiveData

    fun emitMeetingStatusRefreshQuery() {
        viewModelScope.launch {
            meetingStatusRefreshQueryFlow.emit(true)
        }
    }

    fun getMeetingStatusRefreshSummaryFlow() = meetingStatusRefreshSummarySharedFlow

    fun getMeetingStatusRefreshSummaryLiveData() = meetingStatusRefreshSummaryLiveData

    fun emitMeetingStatusRefreshSummary() {
        viewModelScope.launch {
            meetingStatusRefreshSummaryFlow.emit(true)
        }
    }

    fun getMeetingStatusQuerySettingFlow() = meetingStatusQuerySettingSharedFlow

    fun getMeetingStatusQuerySettingLiveData() = meetingStatusQuerySettingLiveData

    fun emitMeetingStatusQuerySetting() {
        viewModelScope.launch {
            meetingStatusQuerySettingFlow.emit(true)
        }
    }

    fun getAicompanionNoticeFlow() = aicompanionNoticeSharedFlow

    fun getAicompanionNoticeLiveData() = aicompanionNoticeLiveData

    fun emitAicompanionNotice() {
        viewModelScope.launch {
            aicompanionNoticeFlow.emit(true)
        }
    }

    fun getCmrRecordingFlow() = cmrRecordingSharedFlow

    fun getCmrRecordingLiveData() = cmrRecordingLiveData

    /**
     * Despite the name, the value sent is always true and carries no recording state.
     */
    fun emitCmrRecordingStatus() {
        viewModelScope.launch {
            cmrRecordingFlow.emit(true)
        }
    }

    fun getKeyboardDetectorHeightEvents() = keyboardDetectorHeightSharedFlow

    fun getKeyboardDetectorHeightLiveData() = keyboardDetectorHeightLiveData

    /**
     * Example: emitKeyboardDetectorHeight(300) reaches current flow collectors as 300, and an
     * active LiveData then holds 300 until the next height arrives.
     */
    fun emitKeyboardDetectorHeight(height: Int) {
        viewModelScope.launch {
            keyboardDetectorHeightFlow.emit(height)
        }
    }

    fun getLiveNotesStatusFlow() = liveNotesStatusSharedFlow

    fun getLiveNotesStatusLiveData() = liveNotesStatusLiveData

    fun emitLiveNotesStatus() {
        viewModelScope.launch {
            liveNotesStatusFlow.emit(true)
        }
    }

    fun getPracticeSessionStatusFlow() = practiceSessionStatusSharedFlow

    fun getPracticeSessionStatusLiveData() = practiceSessionStatusLiveData

    fun emitPracticeSessionStatus() {
        // Like every other emit method here, this starts its own coroutine per call, so several
        // rapid calls become separate jobs that each wait for the collectors.
        viewModelScope.launch {
            practiceSessionStatusFlow.emit(true)
        }
    }
}
