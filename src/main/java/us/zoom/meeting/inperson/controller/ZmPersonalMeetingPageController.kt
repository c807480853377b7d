/*
 * Drives a Compose page for an in-person recorded meeting: it exposes StateFlows that the page
 * collects, turns conference callbacks handed to it into state changes, and forwards user actions
 * to the object from ZmPersonalMeetingMgr.getDependency(), doing nothing in most methods when that
 * is null. initialize registers for callbacks, and status code 8 then runs onMeetingReady, which
 * starts recording, captions and the elapsed-time loop. Caption messages pass through loadNewItems
 * and groupItems into chatItemsRaw, whose merged copy is published as chatItems, with endPos
 * counting what has been read. Home presses and activity results show or hide a floating overlay
 * widget.
 */
package us.zoom.meeting.inperson.controller

import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDirection
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.view.AvatarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingdef.ltt.LttMessage
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService
import us.zoom.core.helper.Logger2 as ZMLog
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.libtools.utils.ZmAppUtils
import us.zoom.libtools.utils.ZmIntentUtils
import us.zoom.libtools.utils.ZmPermissionUtil
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr
import us.zoom.meeting.inperson.data.ArchiveConfirmInfo
import us.zoom.meeting.inperson.data.ChatItem
import us.zoom.meeting.inperson.data.ChatItem.ContentChatItem
import us.zoom.meeting.inperson.data.ChatItem.SpeakerChatItem
import us.zoom.meeting.inperson.data.ChatItem.TimeChatItem
import us.zoom.meeting.inperson.data.InPersonBottomBarState
import us.zoom.meeting.inperson.data.InPersonBottomBarState.DefaultState
import us.zoom.meeting.inperson.data.InPersonBottomBarState.MiniState
import us.zoom.meeting.inperson.data.InPersonBottomBarState.PipBottomBarState
import us.zoom.meeting.inperson.data.InPersonBottomBarState.RecordingState
import us.zoom.meeting.inperson.data.RecordingControlActions
import us.zoom.meeting.inperson.data.ZmRecordingActionType
import us.zoom.meeting.inperson.data.ZmStatusBarItem
import us.zoom.meeting.inperson.data.ZmToolbarBtnItem
import us.zoom.meeting.inperson.ui.InPersonPermissionHelper
import us.zoom.meeting.inperson.ui.ZmFloatingWaveView
import us.zoom.telemetry.jni.TelemetryHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import kotlin.math.abs

/**
 * Controller for Personal Meeting page (F2F)
 */
class ZmPersonalMeetingPageController(private val appCtx: Context) : ZmAbsComposePageController() {

    companion object {
        private const val TAG = "ZmPersonalMeetingPageController"
        /**
         * Request code used when launching the overlay settings screen; onActivityResult does not
         * compare against it and only rechecks whether overlays can be drawn.
         */
        private const val OVERLAY_REQUEST_CODE = 1
    }

    /**
     * Set by markPendingFloating and consumed once by onActivityForeground, which shows the
     * floating page and then clears the flag.
     */
    private var _handleHomePressPending: Boolean = false

    /**
     * Stays false until onMeetingReady finds the conference connected; while false,
     * resolveMeetingTopic returns null and the title falls back to the default string.
     */
    private var meetingStarted: Boolean = false

    /**
     * Paused state captured by onPhoneCallStateChanged just before it toggles;
     * checkPhoneCallResume toggles back only if the current paused state differs from this.
     */
    private var wasPausedBeforeCall: Boolean = false

    /**
     * Count of caption messages already fetched into chatItemsRaw: loadNewItems fetches from here
     * and moves it to the manager's count, and each transcript delete lowers it by one.
     */
    private var endPos: Int = 0

    /**
     * Second counter that survives timer restarts: the loop publishes it and then adds one, so if
     * 41 was the last value published before a pause, the first value after resuming is 42, not 0.
     */
    private var elapsedTime: Long = 0L

    /**
     * Holds the running timer loop; startF2FTimer cancels it before launching another, so at most
     * one loop advances the counter.
     */
    private var f2fTimerJob: Job? = null

    /**
     * Job of the latest home-press handling; while it is active, which covers the handling plus
     * 500 ms, further onHomePress calls are ignored.
     */
    private var homePressJob: Job? = null

    // State Flows
    private val _loadingVisible = MutableStateFlow(true)
    val loadingVisible: StateFlow<Boolean> = _loadingVisible

    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady

    private val _shouldStop = MutableStateFlow(false)
    val shouldStop: StateFlow<Boolean> = _shouldStop

    /**
     * Starts true and is overwritten by showMeetingActiveTitle with isMeetingActive(); the public
     * field is a MutableStateFlow, so code outside this class can also write it.
     */
    private val _isEnding = MutableStateFlow(true)
    val isEnding: MutableStateFlow<Boolean> = _isEnding

    private val _chatItems = MutableStateFlow<List<ChatItem>>(emptyList())
    val chatItems: StateFlow<List<ChatItem>> = _chatItems

    private val _statusBarItems = MutableStateFlow<List<ZmStatusBarItem>>(emptyList())
    val statusBarItems: StateFlow<List<ZmStatusBarItem>> = _statusBarItems

    private val _isDone = MutableStateFlow(false)
    val isDone: StateFlow<Boolean> = _isDone

    private val _isDelete = MutableStateFlow(false)
    val isDelete: StateFlow<Boolean> = _isDelete

    private val _isPrepareEnd = MutableStateFlow(false)
    val isPrepareEnd: StateFlow<Boolean> = _isPrepareEnd

    private val _shouldClose = MutableStateFlow(false)
    val shouldClose: StateFlow<Boolean> = _shouldClose

    private val _recordingInProgress = MutableStateFlow(false)
    val recordingInProgress: StateFlow<Boolean> = _recordingInProgress

    /**
     * Decides whether the recording item appears in the top bar and is passed to the manager's
     * pause and resume calls; it starts true, and processRecordingStatusChanged only assigns it
     * while it is false, so once true it stays true.
     */
    private var _showLaunchButton: Boolean = true

    /**
     * Fixed window of 50 bar heights, each starting at 1; onMyAudioLevelChanged drops the oldest
     * and appends the newest, so the size stays 50.
     */
    private val _audioLevels = MutableStateFlow(
        List<Int>(50) { _ -> 1 }
    )
    val audioLevels: StateFlow<List<Int>> = _audioLevels

    private val _elapsedSeconds = MutableStateFlow(0L)
    val elapsedSeconds: StateFlow<Long> = _elapsedSeconds

    private val _isPaused = MutableStateFlow(false)
    val isPaused: StateFlow<Boolean> = _isPaused

    private val _isRecording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = _isRecording

    private val _showTopLeft = MutableStateFlow(false)
    var showTopLeft: StateFlow<Boolean> = _showTopLeft

    /**
     * Property initializers run top to bottom; createDefaultBottomState reads _isPaused through
     * createLeftItem, so _isPaused must stay declared above this line.
     */
    private val _showDefaultBottombar = MutableStateFlow<InPersonBottomBarState>(createDefaultBottomState())
    val showDefaultBottombar: StateFlow<InPersonBottomBarState> = _showDefaultBottombar

    /**
     * createPipState reads _elapsedSeconds, _isRecording, _audioLevels and meetingStarted, all
     * declared above; moving any of them below this line would leave it null when this initializer
     * runs.
     */
    private val _pipState = MutableStateFlow(createPipState())
    val pipState: StateFlow<PipBottomBarState> = _pipState

    /**
     * The context getter returns the constructor's appCtx, so it can be read during construction;
     * onMeetingReady later replaces this with getMeetingTitle.
     */
    private val _title = MutableStateFlow(context.getString(R.string.zm_meeting_voice_recording_893176))
    val title: StateFlow<String> = _title

    private val _failed = MutableStateFlow(false)
    val failed: StateFlow<Boolean> = _failed

    private val _leaveComplete = MutableStateFlow(false)
    val leaveComplete: StateFlow<Boolean> = _leaveComplete

    private val _archiveInfo = MutableStateFlow(ArchiveConfirmInfo())
    val archiveInfo: StateFlow<ArchiveConfirmInfo> = _archiveInfo

    private val _shouldSetAicComplete = MutableStateFlow(false)
    val shouldSetAicComplete: StateFlow<Boolean> = _shouldSetAicComplete

    private val _navigateToContacts = MutableStateFlow(false)
    val navigateToContacts: StateFlow<Boolean> = _navigateToContacts

    /**
     * Unmerged transcript in arrival order: a speaker or time header is placed before a content
     * item whenever groupItems starts a new group, and a header carries the same id as its content
     * message; chatItems is the merged view, so its indexes differ from this list's.
     */
    private val chatItemsRaw: MutableList<ChatItem> = ArrayList()

    /**
     * Position in the merged chatItems list recorded by onRenameClicked and read by
     * updateSpeakername; -1 means no rename has been clicked, and it is not reset after use.
     */
    private var renameIndex: Int = -1

    /**
     * Overlay widget built once with this controller; its margin, show, dismiss and release calls
     * in this class all go through ZmPersonalMeetingMgr.runOnMainThread.
     */
    private val floatingWidget = ZmFloatingWaveView(context, this)

    // ============= Lifecycle =============
    override val context: Context
        get() = appCtx

    override fun onPrepare() {
        super.onPrepare()
        // Starts a 10-second fallback that hides the loading indicator even if onMeetingReady
        // never runs.
        autoDismissLoadingUI()
        ZMLog.i(TAG, "onPrepare: ")
    }

    override fun onActivate() {
        super<ZmAbsComposePageController>.onActivate()
    }

    override fun onClear() {
        ZMLog.i(TAG, "onClear: ")
        // Releases the overlay widget before delegating to the base onClear.
        releaseFloatingPage()
        super<ZmAbsComposePageController>.onClear()
    }

    override fun onDeactivate() {
        super<ZmAbsComposePageController>.onDeactivate()
    }

    // ============= Initialization =============

    fun initialize() {
        ZMLog.i(TAG, "initialize: ")
        // Turns the manager's callback listening on; uninitialize turns it off, and both do
        // nothing without a dependency.
        ZmPersonalMeetingMgr.getDependency()?.listenToCallbacks(true)
    }

    fun uninitialize() {
        ZMLog.i(TAG, "uninitialize: ")
        ZmPersonalMeetingMgr.getDependency()?.listenToCallbacks(false)
    }

    // ============= User Actions =============

    fun onReadyClear() {
        _isReady.value = false
    }

    fun onStopRequested() {
        // Clears the stop flag that handleLeaveDone sets to true.
        _shouldStop.value = false
    }

    fun switchToMiniBottomBar() {
        showMiniBottomBar()
    }

    fun markClosed() {
        _shouldClose.value = true
    }

    fun onDeleteClick() {
        ZMLog.i(TAG, "onDeleteClick: ")
        _isDelete.value = true
    }

    fun deleteMeetingAssets() {
        // Sends the deletion request to the manager; the page's own delete and close flags are
        // changed separately by onDeleteConfirmed.
        ZmPersonalMeetingMgr.getDependency()?.deleteF2FMeetingAssets()
    }

    fun onDeleteConfirmed() {
        // The page asks for the assets' deletion (deleteMeetingAssets) first; then the delete
        // dialog state is cleared and the page is marked closed.
        clearDeleteState()
        markClosed()
    }

    fun onPrepareEnd() {
        // Raises isPrepareEnd and cleans audio, then after 2 seconds lowers the flag and ends the
        // meeting; without a dependency the flag stays true and nothing is ended.
        TelemetryHelper.getInstance().trackEvent(356, 58, 167, 191, 28)
        _isPrepareEnd.value = true
        ZmPersonalMeetingMgr.getDependency()?.let { manager ->
            manager.cleanAudio()
            loadedScope.launch {
                // If the scope is cancelled during this delay, the rest of the block does not run,
                // so the flag stays raised and endMeeting is not called from here.
                delay(2000)
                _isPrepareEnd.value = false
                manager.endMeeting()
            }
        }
    }

    fun onDoneFlag() {
        _isDone.value = false
    }

    fun handleLeaveDone() {
        // Clears isReady, then raises shouldStop for the page; onStopRequested lowers it again.
        onReadyClear()
        TelemetryHelper.getInstance().trackEvent(347, 58, 161, 184, 28)
        _shouldStop.value = true
    }

    fun onPauseClickedMini() {
        // Mini-bar variant: same guard and toggle as onPauseClicked, but it keeps the bar that is
        // showing instead of rebuilding the default bar.
        ZMLog.i(TAG, "onPauseClicked: ")
        TelemetryHelper.getInstance().trackEvent(351, 58, 164, 187, 28)
        // Ignored while isRecordingActive is true, that is while the local paused flag is set but
        // the manager reports not paused.
        if (isRecordingActive()) {
            return
        }
        togglePauseRecording()
        refreshPipState()
    }

    fun onPauseClicked() {
        ZMLog.i(TAG, "onPauseClicked: ")
        TelemetryHelper.getInstance().trackEvent(350, 58, 163, 187, 28)
        // Same guard as the mini variant; after toggling, the default bar is rebuilt so its left
        // button reflects the new pause state.
        if (isRecordingActive()) {
            return
        }
        togglePauseRecording()
        showDefaultBottomBar()
        refreshPipState()
    }

    fun onFloatBarClicked() {
        ZMLog.i(TAG, "onFloatBarClicked: ")
        TelemetryHelper.getInstance().trackEvent(352, 58, 165, 187, 28)
        ZmPersonalMeetingMgr.getDependency()?.backToConf(context)
    }

    fun onPhoneCallStateChanged() {
        // Each call-state change toggles pause once; the state before the toggle is kept so
        // checkPhoneCallResume can tell whether to toggle back.
        wasPausedBeforeCall = isPausedRecording()
        togglePauseRecording()
    }

    private fun onDoneClicked() {
        // Handler of the Done button built in createDefaultBottomState; onDoneFlag lowers the flag
        // again.
        ZMLog.i(TAG, "onDoneClicked: ")
        _isDone.value = true
    }

    // ============= Meeting Title =============

    private fun getMeetingTitle(): String {
        // A null or empty topic, which includes any time before meetingStarted is set, yields the
        // default title string.
        return resolveMeetingTopic().takeIf { !it.isNullOrEmpty() }
            ?: context.getString(R.string.zm_personal_meeting_title_801548)
    }

    fun resolveMeetingTopic(): String? {
        if (!meetingStarted) return null
        val manager = ZmPersonalMeetingMgr.getDependency()
        return manager?.getMeetingTopic()
    }

    // ============= Recording Control =============

    private fun canStartRecording(): Boolean {
        return true
    }

    private fun startRecordingIfAllowed() {
        // Needs a dependency; canStartRecording returns true, so a present dependency is enough to
        // start.
        val manager = ZmPersonalMeetingMgr.getDependency()
        if (manager == null) return
        if (canStartRecording()) {
            manager.startRecording()
        }
    }

    private fun pauseRecordingAndRefresh() {
        // This and the next three helpers each send one recording command and then switch to the
        // mini bar; they are the four actions showRecordingBottomBar hands to
        // RecordingControlActions.
        ZmPersonalMeetingMgr.getDependency()?.pauseRecording()
        showMiniBottomBar()
    }

    private fun resumeRecordingAndRefresh() {
        ZmPersonalMeetingMgr.getDependency()?.resumeRecording()
        showMiniBottomBar()
    }

    private fun startRecordingAndRefresh() {
        ZmPersonalMeetingMgr.getDependency()?.startRecording()
        showMiniBottomBar()
    }

    private fun stopRecordingAndRefresh() {
        ZmPersonalMeetingMgr.getDependency()?.stopRecording()
        showMiniBottomBar()
    }

    private fun reconnectConf() {
        val manager = ZmPersonalMeetingMgr.getDependency()
        if (manager == null) return
        manager.OnConfReconnect()
    }

    fun onMeetingStatusChanged(eStatus: Int) {
        // 23: the conference is reconnecting
        if (eStatus == 23) {
            reconnectConf()
        }
    }

    // ============= Audio State =============

    fun getMeetingService(): MeetingService {
        // Looks the meeting service up through the SDK holder on every call; nothing is cached
        // here.
        return MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getMeetingService()
    }

    fun isMeetingActive(): Boolean {
        // Asks the meeting service whether the current conference instance is active;
        // showMeetingActiveTitle copies this into isEnding.
        val confInst = MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getCurrentConfInst()
        return MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getMeetingService().isMeetingActive(confInst)
    }

    private fun isRecordingInProgress(): Boolean {
        val manager = ZmPersonalMeetingMgr.getDependency()
        return manager?.isRecordingInProgress() ?: false
    }

    private fun isRecordingOn(): Boolean {
        val manager = ZmPersonalMeetingMgr.getDependency()
        return manager?.theMeetingisBeingRecording() ?: false
    }

    private fun canDeleteMeeting(): Boolean {
        val manager = ZmPersonalMeetingMgr.getDependency()
        return manager?.canDeleteF2FMeeting() ?: false
    }

    private fun isPausedRecording(): Boolean {
        // Paused only when the manager and the local _isPaused flag both say so; with the manager
        // paused but the local flag false this returns false, so togglePauseRecording takes the
        // pause branch.
        val manager = ZmPersonalMeetingMgr.getDependency()
        return manager != null && manager.isPaused() && _isPaused.value
    }

    private fun isRecordingActive(): Boolean {
        // True when the local flag says paused but the manager does not; pause clicks are ignored
        // in that state and createLeftItem builds a resume button with false as its third
        // argument.
        val manager = ZmPersonalMeetingMgr.getDependency()
        return manager != null && !manager.isPaused() && _isPaused.value
    }

    // ============= UI Updates =============

    fun updateTopLeftBar() {
        _statusBarItems.value = buildList {
            // The AIC item is always present; the recording item is added only when
            // createRecordingStatusItem returns one.
            add(createAicStatusItem())
            createRecordingStatusItem()?.let { add(it) }
        }
        _showTopLeft.value = true
        // Each call starts its own 5-second hide, so calls at 0 s and 4 s hide the bar at 5 s;
        // when ZmDeviceUtils2.isTalkBackEnabled reports true, the bar stays shown.
        loadedScope.launch {
            if (ZmDeviceUtils2.isTalkBackEnabled(context)) {
                ZMLog.i(TAG, "updateTopleftBar: isSpokenFeedbackEnabled")
            } else {
                delay(5000)
                _showTopLeft.value = false
            }
        }
    }

    private fun showDefaultBottomBar() {
        _showDefaultBottombar.value = createDefaultBottomState()
    }

    private fun updateChatItems() {
        // Re-merges the whole raw list on every change, so the published list is rebuilt from the
        // current raw items rather than patched in place.
        _chatItems.value = chatItemsRaw.mergeConsecutiveManual()
    }

    private fun showMiniBottomBar() {
        TelemetryHelper.getInstance().trackEvent(353, 58, 166, 188, 38)
        // The mini bar carries only the left button; its lambda records telemetry and expands back
        // to the default bar through onDefaultBottomBarTelemetry.
        _showDefaultBottombar.value = MiniState(createLeftItem(true)) { onDefaultBottomBarTelemetry() }
    }

    fun refreshAll() {
        // Refreshes the status bar, pulls any new caption messages and rebuilds the default bar,
        // replacing whichever bar was shown.
        updateTopLeftBar()
        loadNewItems()
        showDefaultBottomBar()
    }

    private fun clearCloseState() {
        _shouldClose.value = false
    }

    private fun dismissLoading() {
        _loadingVisible.value = false
    }

    private fun onAudioReady() {
        ZmPersonalMeetingMgr.getDependency()?.onAudioReady()
    }

    private fun setAicCompleted() {
        _shouldSetAicComplete.value = true
    }

    private fun onMeetingReady() {
        // When the conference is not connected the manager is uninitialized and nothing else runs:
        // meetingStarted stays false and loading waits for the 10-second fallback.
        if (!getMeetingService().isConfConnected(MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getCurrentConfInst())) {
            ZmPersonalMeetingMgr.uninitialize()
            return
        }
        // Set before the title is read below, so getMeetingTitle can return the real topic.
        meetingStarted = true
        dismissLoading()

        ZmPersonalMeetingMgr.getDependency()?.autoStartCaptions()

        if (ContextCompat.checkSelfPermission(context, RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // tryEmit does not suspend; with no replay the request reaches the page only if it is
            // already collecting getPermissionRequestFlow, otherwise it is dropped.
            permissionRequests.tryEmit(arrayOf(RECORD_AUDIO))
        }
        ZmPersonalMeetingMgr.getDependency()?.let { mgr ->
            mgr.initAudio()
            mgr.enableSpeakerDiarization(true)
            mgr.autoStartSummary()
        }
        // Set before refreshPipState so the first floating state already shows recording.
        _isRecording.value = true

        _title.value = getMeetingTitle()

        refreshPipState()
        // Recording is requested before refreshAll rebuilds the bars, and the elapsed-time loop is
        // started last.
        startRecordingIfAllowed()
        refreshAll()
        startF2FTimer()
    }

    private fun onRecordingBarRequested() {
        showRecordingBottomBar()
    }

    private fun showRecordingBottomBar() {
        // Builds the expanded recording bar from the manager's current paused and in-progress
        // flags; without a dependency the bar is left unchanged.
        ZmPersonalMeetingMgr.getDependency()?.let { manager ->
            val recItem = RecordingState(
                RecordingControlActions(
                    manager.isReccordingPaused(),
                    manager.isRecordingInProgress(),
                    { startRecordingAndRefresh() },
                    { pauseRecordingAndRefresh() },
                    { stopRecordingAndRefresh() },
                    { resumeRecordingAndRefresh() }
                )
            )
            val inProgress = manager.isRecordingInProgress()
            ZMLog.i(TAG, "showRecordingBottombBar: item=$recItem, isRecordingInProgress=$inProgress")
            _showDefaultBottombar.value = recItem
        }
    }

    private fun onDefaultBottomBarTelemetry() {
        TelemetryHelper.getInstance().trackEvent(355, 58, 166, 190, 28)
        showDefaultBottomBar()
    }

    private fun onRecordingBarClicked(type: ZmRecordingActionType) {
        // Only the four listed actions reach the manager and any other type is ignored; the mini
        // bar is shown in every case, even without a dependency.
        ZMLog.i(TAG, "onRecordingBarClicked() called with: type = $type")
        val manager = ZmPersonalMeetingMgr.getDependency()
        if (manager != null) {
            when (type) {
                ZmRecordingActionType.Start -> manager.startRecording()
                ZmRecordingActionType.Pause -> manager.pauseRecording()
                ZmRecordingActionType.Resume -> manager.resumeRecording()
                ZmRecordingActionType.Stop -> manager.stopRecording()
                else -> {}
            }
        }
        showMiniBottomBar()
    }

    private fun onLeaveComplete() {
        // Raises leaveComplete before telling the manager, so the page sees it even without a
        // dependency.
        ZMLog.i(TAG, "onLeaveComplete: ")
        _leaveComplete.value = true
        ZmPersonalMeetingMgr.getDependency()?.leaveComplete()
    }

    private fun createPipState(): PipBottomBarState {
        // Snapshot for the floating widget taken from the current flows; it goes stale unless
        // refreshPipState is called after any of them changes, which the timer loop does every
        // second.
        return PipBottomBarState(
            isRecordingOn(),
            getMeetingTitle(),
            _elapsedSeconds.value,
            _isRecording.value,
            _audioLevels.value,
            R.string.zm_accessibility_text_f2f_meeting_pip_930838,
            createLeftItem(false)
        )
    }

    private fun refreshPipState() {
        _pipState.value = createPipState()
    }

    private fun startF2FTimer() {
        ZMLog.i(TAG, "startF2FTimer: ")
        f2fTimerJob?.cancel()
        // Runs on Dispatchers.IO: each second it publishes the counter, advances it and rebuilds
        // the floating state, and it exits at the first check after _isPaused turns true;
        // togglePauseRecording relaunches it on resume.
        f2fTimerJob = clearedScope.launch(Dispatchers.IO) {
            while (!_isPaused.value) {
                _elapsedSeconds.value = elapsedTime
                elapsedTime++
                refreshPipState()
                delay(1_000)
            }
        }
    }

    private fun createDefaultBottomState(): DefaultState {
        // The delete button is null when the manager says the meeting cannot be deleted, and the
        // left button follows the current pause state in default mode.
        val resId = R.string.zm_btn_done_43757
        return DefaultState(
            isRecordingInProgress(),
            createDeleteItem(),
            createLeftItem(false),
            ZmToolbarBtnItem(
                R.drawable.zm_ic_done_vector,
                resId,
                true,
                resId
            ) { onDoneClicked() }
        )
    }

    fun checkPhoneCallResume() {
        // Toggles back only when a dependency exists, the paused state now differs from the one
        // saved at the call change, and the manager reports an active phone call.
        val manager = ZmPersonalMeetingMgr.getDependency()
        if (manager != null && wasPausedBeforeCall != isPausedRecording() && manager.hasActivePhoneCall()) {
            togglePauseRecording()
        }
    }

    private fun createLeftItem(isMiniMode: Boolean): ZmToolbarBtnItem {
        // Both sources paused gives an enabled-style resume button; local-only paused gives the
        // resume icon and labels with false as the third argument; otherwise a pause button. The
        // mini flag only chooses which click handler is attached.
        return when {
            isPausedRecording() -> ZmToolbarBtnItem(
                R.drawable.zm_ic_resume_meeting_vector,
                R.string.zm_record_btn_resume,
                true,
                R.string.zm_meeting_ax_resume_recording_893176,
                if (isMiniMode) ({ onPauseClickedMini() }) else ({ onPauseClicked() })
            )
            isRecordingActive() -> ZmToolbarBtnItem(
                R.drawable.zm_ic_resume_meeting_vector,
                R.string.zm_record_btn_resume,
                false,
                R.string.zm_meeting_ax_resume_recording_893176,
                if (isMiniMode) ({ onPauseClickedMini() }) else ({ onPauseClicked() })
            )
            else -> ZmToolbarBtnItem(
                R.drawable.zm_ic_pause_vector,
                R.string.zm_record_btn_pause,
                true,
                R.string.zm_meeting_ax_pause_recording_893176,
                if (isMiniMode) ({ onPauseClickedMini() }) else ({ onPauseClicked() })
            )
        }
    }

    private fun createDeleteItem(): ZmToolbarBtnItem? {
        // Returning null leaves DefaultState without a delete button.
        if (!canDeleteMeeting()) return null
        val resId = R.string.zm_lbl_delete
        return ZmToolbarBtnItem(
            R.drawable.zm_ic_delete_vector,
            resId,
            true,
            resId
        ) { onDeleteClick() }
    }

    fun togglePauseRecording() {
        // Resume needs isPausedRecording, and any other state pauses; only resume restarts the
        // timer, since the loop ends by itself once _isPaused is true. Example: manager not paused
        // and flag false leads to pause(_showLaunchButton) and the flag set true.
        val manager = ZmPersonalMeetingMgr.getDependency()
        if (manager != null) {
            if (isPausedRecording()) {
                manager.resume(_showLaunchButton)
                _isPaused.value = false
                startF2FTimer()
            } else {
                manager.pause(_showLaunchButton)
                _isPaused.value = true
            }
        }
    }

    private fun createAicStatusItem(): ZmStatusBarItem {
        // The third argument follows manager.isAICON(), with no dependency counting as off, and
        // both variants get an empty click handler.
        val manager = ZmPersonalMeetingMgr.getDependency()
        return if (manager != null && manager.isAICON()) {
            ZmStatusBarItem(
                R.drawable.zm_ic_status_aic_vector,
                R.string.zm_meeting_voice_recording_aic_on_ax_930838,
                true,
                {}
            )
        } else {
            ZMLog.i(TAG, "getAICItem: AICOFF")
            ZmStatusBarItem(
                R.drawable.zm_ic_status_aic_vector,
                R.string.zm_meeting_voice_recording_aic_off_ax_893176,
                false,
                {}
            )
        }
    }

    private fun createRecordingStatusItem(): ZmStatusBarItem? {
        // Null when _showLaunchButton is false or there is no dependency; paused is checked before
        // in-progress, so a recording reported as both shows the paused icon.
        if (!_showLaunchButton) return null
        val manager = ZmPersonalMeetingMgr.getDependency()
        if (manager != null) {
            return when {
                manager.isReccordingPaused() -> ZmStatusBarItem(
                    R.drawable.zm_ic_status_rec_paused_vector,
                    R.string.zm_record_status_paused,
                    onClick = {}
                )
                manager.isRecordingInProgress() -> ZmStatusBarItem(
                    R.drawable.zm_ic_status_recording_vector,
                    R.string.zm_description_plist_status_recording,
                    onClick = {}
                )
                else -> ZmStatusBarItem(
                    R.drawable.zm_ic_status_rec_stopped_vector,
                    R.string.zm_accessibility_record_stoped_23040,
                    onClick = {}
                )
            }
        }
        return null
    }

    private fun sendAccessibilityEvent(eventType: Int, message: String) {
        // Sends a one-off event only when ZmDeviceUtils2.isTalkBackEnabled is true; any failure,
        // including the system service cast, is logged and swallowed.
        try {
            if (ZmDeviceUtils2.isTalkBackEnabled(context)) {
                val systemService = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
                val accessibilityManager = systemService as AccessibilityManager
                val event = AccessibilityEvent.obtain(eventType).apply {
                    contentDescription = message
                }
                accessibilityManager.sendAccessibilityEvent(event)
            }
        } catch (e: Exception) {
            ZMLog.i(TAG, "sendAccessibilityEvent: $e")
        }
    }

    private fun processRecordingStatusChanged() {
        ZMLog.i(TAG, "processRecordingStatusChanged: ")
        // Copies the manager's in-progress flag into recordingInProgress and, while
        // _showLaunchButton is false, lets it turn true; then the status bar is rebuilt and the
        // manager's paused flag copied into _isPaused.
        _recordingInProgress.value = isRecordingInProgress()
        if (!_showLaunchButton) {
            _showLaunchButton = _recordingInProgress.value
        }
        updateTopLeftBar()
        ZmPersonalMeetingMgr.getDependency()?.let { manager ->
            _isPaused.value = manager.isPaused()
        }
        // An announcement goes out only while recording is in progress: the started text when
        // isRecordingOn is true, otherwise the paused text.
        if (isRecordingInProgress()) {
            val text = context.getString(
                if (isRecordingOn()) R.string.zm_accessibility_record_started_23040 else R.string.zm_record_status_paused
            )
            sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT, text)
        }
        ZMLog.i(
            TAG,
            "processRecordingStatusChanged: isRecordingInProgress() = ${isRecordingInProgress()}, isRecordingOn = ${isRecordingOn()}"
        )
    }

    private fun queryAndUpdateStatus() {
        ZMLog.i(TAG, "queryAndUpdateStatus: ")
        val manager = ZmPersonalMeetingMgr.getDependency()
        if (manager != null) {
            ZMLog.i(TAG, "queryAndUpdateStatus: isPaused = ${manager.isPaused()}")
            // Rebuilds whichever bar kind is showing so its buttons match the manager;
            // PipBottomBarState and DefaultState both fall to the default bar, and nothing happens
            // without a dependency.
            when (_showDefaultBottombar.value) {
                is MiniState -> showMiniBottomBar()
                is RecordingState -> showRecordingBottomBar()
                else -> showDefaultBottomBar()
            }
        }
    }

    fun clearDeleteState() {
        _isDelete.value = false
    }

    fun showMeetingActiveTitle() {
        // Raises isReady and sets isEnding from isMeetingActive(), so isEnding is true while the
        // conference is still active.
        _isReady.value = true
        _isEnding.value = isMeetingActive()
        TelemetryHelper.getInstance().trackEvent(346, 58, 160, 167, 28)
    }

    private fun createAvatarParams(name: String): AvatarView.ParamsBuilder {
        val params = AvatarView.ParamsBuilder(0, true)
        params.setName(name, name)
        return params
    }

    /**
     * Requests overlay permission by launching the system settings activity.
     */
    private fun requestOverlayPermission(activity: Activity) {
        // Must run on the main thread; opens the platform's overlay settings for this package only
        // when an activity can handle the intent, and a launch failure is only logged. The return
        // lands in onActivityResult.
        ZmAppUtils.checkMainThread("requestDrawOverlaysPermission")
        val intent = Intent(
            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
            Uri.parse("package:" + ZmAppUtils.getPackageName(activity))
        )
        if (ZmIntentUtils.isIntentAvailable(activity, intent)) {
            try {
                ZmActivityUtil.startActivityForResult(activity, intent, OVERLAY_REQUEST_CODE)
            } catch (e: Exception) {
                ZMLog.i(TAG, "requestDrawOverlaysPermission: e = $e")
            }
        }
    }

    private fun processConfFail(result: Long) {
        ZMLog.i(TAG, "processConfFail: ")
        // Raises failed before passing the result code to the manager with true as the second
        // argument.
        _failed.value = true
        ZmPersonalMeetingMgr.getDependency()?.onConfFail(result, true)
    }

    private fun canShowFloating(): Boolean {
        return ZmPermissionUtil.canDrawOverlays(context)
    }

    // ============= Activity callbacks =============

    fun onActivityResumed(activity: Activity) {
        // Any activity resume hides the overlay; the activity argument is not used.
        checkDismissFloatingPage()
    }

    /**
     * Shows the floating page if one was marked pending.
     */
    fun onActivityForeground(activity: Activity) {
        if (_handleHomePressPending) {
            checkShowFloatingPage()
            _handleHomePressPending = false
        }
    }

    fun markPendingFloating(activity: Activity) {
        // Only marks the flag; the overlay is shown at the next onActivityForeground.
        _handleHomePressPending = true
    }

    fun onNewIntent(activity: Activity, intent: Intent) {
        ZmPersonalMeetingMgr.getDependency()?.onNewIntent(activity, intent)
    }

    fun onActivityResult(activity: Activity, resultCode: Int, data: Intent?) {
        // Returning from overlay settings rechecks the permission; if it is now granted, the leave
        // path runs, which calls showPip on the manager and then shows the overlay.
        if (canShowFloating()) {
            onActivityUserLeave(activity)
        }
    }

    fun onHomePress(activity: Activity, isHomePress: Boolean) {
        // Debounce: a press while the previous job is running or in its 500 ms tail is dropped.
        // Example: presses at 0 ms and 300 ms handle only the first, and one at 600 ms is handled
        // again.
        val job = homePressJob
        if (job != null && job.isActive) return
        homePressJob = clearedScope.launch {
            handleHomePress(activity, isHomePress)
            delay(500)
        }
    }

    fun handleHomePress(activity: Activity, isHomePress: Boolean) {
        // initFloatingPage may send the user to overlay settings and return early, in which case
        // canShowFloating is still false here and nothing is shown. A real home press skips
        // showPip and only shows the overlay.
        initFloatingPage(activity)
        if (canShowFloating()) {
            if (!isHomePress) {
                ZmPersonalMeetingMgr.getDependency()?.showPip(activity, true)
            }
            checkShowFloatingPage()
        }
    }

    fun onActivityUserLeave(activity: Activity) {
        handleHomePress(activity, false)
    }

    fun setMeetingTopic(name: String) {
        // The new topic goes to the manager, and after 3 seconds the title and floating state are
        // reread through getMeetingTitle rather than set from name.
        ZMLog.i(TAG, "setMeetingTopic() called with: name = $name")
        ZmAppUtils.checkMainThread("setMeetingTopic")
        ZmPersonalMeetingMgr.getDependency()?.setMeetingTopic(name)
        TelemetryHelper.getInstance().trackEvent(493, 75, 106, 233, 2)
        loadedScope.launch {
            delay(3000)
            _title.value = getMeetingTitle()
            refreshPipState()
            ZMLog.i(TAG, "setMeetingTopic: _topic after = ${_title.value}")
        }
    }

    /**
     * Applies the speaker name chosen for the item selected by the last rename click.
     */
    fun updateSpeakername(name: String, jid: String) {
        // Does nothing unless a rename was clicked and the stored index is still inside the merged
        // list; the type sent is 1 for an empty jid and 2 otherwise, and the item is marked
        // renamed in place without republishing chatItems.
        if (renameIndex >= 0) {
            val index = renameIndex
            if (_chatItems.value.toMutableList().size > index) {
                val selectItem = _chatItems.value[index]
                ZmPersonalMeetingMgr.getDependency()?.editSpeakerTag(
                    selectItem.id,
                    name,
                    if (jid.isEmpty()) 1 else 2,
                    jid
                )
                selectItem.isRenamed = true
                ZMLog.i(TAG, "updateSpeakername: msgId: ${selectItem.id}, selectItem.isRenamed: ${selectItem.isRenamed}")
            }
        }
    }

    fun onUserConfirmStartArchive(title: String, description: String) {
        // Stores the title and description from a coroutine; confirmStartArchive resets the value
        // to an empty ArchiveConfirmInfo before handing its own arguments to the manager.
        ZMLog.i(TAG, "OnUserConfirmStartArchive() called with:title = $title, description = $description")
        loadedScope.launch {
            _archiveInfo.value = ArchiveConfirmInfo(title, description)
        }
    }

    fun confirmStartArchive(activity: FragmentActivity, title: String, description: String) {
        // Clears archiveInfo before forwarding, so the page's confirmation state is reset whatever
        // the manager does next.
        _archiveInfo.value = ArchiveConfirmInfo()
        ZmPersonalMeetingMgr.getDependency()?.onUserConfirmStartArchive(activity, title, description)
    }

    fun onUserConfirmTosPrivacy(title: String, description: String) {
        ZMLog.i(TAG, "OnUserConfirmTosPrivacy() called with: title = $title, description = $description")
        loadedScope.launch {
        }
    }

    fun onUserConfirmRecoverMeeting(title: String, description: String) {
        ZMLog.i(TAG, "OnUserConfirmRecoverMeeting() called with:title = $title, description = $description")
    }

    fun onRequestUserConfirm() {
        ZMLog.i(TAG, "OnRequestUserConfirm() called")
        loadedScope.launch {
        }
    }

    /**
     * Parses LTT message from binary data and processes it.
     */
    fun onLttTextMessageReceivedNative(contentArray: ByteArray, op: Int) {
        try {
            // Parses the bytes as a CCMessage; any exception from parsing or handling is logged
            // and reported wrapped in a RuntimeException instead of reaching the caller.
            val newMsg = ConfAppProtos.CCMessage.parseFrom(contentArray)
            val lttMsg = LttMessage(op, newMsg)
            ZMLog.i(TAG, "OnLTTTextMessageReceivedNative: content = ${newMsg.content} speakerId = ${newMsg.speakerId} id = ${newMsg.id} time = ${newMsg.time}")
            handleLttMessage(lttMsg)
        } catch (e: Exception) {
            ZMLog.i(TAG, "OnLTTTextMessageReceived: $e")
            CrashReporter.report(RuntimeException(e))
        }
    }

    private fun handleLttMessage(msg: LttMessage?) {
        // A null message, null payload or missing dependency drops the event. Example: with
        // multi-language transcription on, op 3 is an update and op 4 a delete; with it off, op 3
        // is a delete.
        if (msg == null) return
        val message = msg.message ?: return
        val manager = ZmPersonalMeetingMgr.getDependency() ?: return
        val multiLanguageTranscriptionEnabled = manager.isMultiLanguageTranscriptionEnabled()
        val op = msg.op
        // Op codes differ when multi-language transcription is enabled: new, update, delete
        val isNew = op == 1
        val isUpdate = if (multiLanguageTranscriptionEnabled) op == 2 || op == 3 else op == 2
        val isDelete = if (multiLanguageTranscriptionEnabled) op == 4 else op == 3
        if (isNew) {
            loadNewItems()
        } else if (isUpdate) {
            ZMLog.i(TAG, "onLTTTextMessageReceived: data.size = ${chatItemsRaw.size}")
            // Searches newest first, matching ids ignoring case. A header shares its message's id
            // but sits before that message's content item, so the content item is found and
            // rebuilt; only the first match is replaced before the list is republished.
            for (i in chatItemsRaw.size - 1 downTo 0) {
                val item = chatItemsRaw[i]
                if (message.id.equals(item.id, ignoreCase = true)) {
                    when (item) {
                        is SpeakerChatItem -> chatItemsRaw[i] = createDefaultSpeakerItemFromMsg(message)
                        is TimeChatItem -> chatItemsRaw[i] = createTimeItemFromMsg(message)
                        is ContentChatItem -> {
                            chatItemsRaw[i] = createContentItemFromMsg(message)
                            ZmPersonalMeetingMgr.getDependency()?.let { dep ->
                                ZMLog.i(TAG, "onLTTTextMessageReceived: " + dep.getNameByMsg(message.id, message.speakerId))
                            }
                        }
                        else -> {}
                    }
                    updateChatItems()
                    return
                }
                ZMLog.i(TAG, "onLTTTextMessageReceived: newMsg.id = ${message.id}, item.id = ${item.id}")
            }
            // No item carried that id, so the update falls back to fetching new messages.
            loadNewItems()
        } else if (isDelete) {
            // Removes only the newest item with that id, normally the content item, and lowers
            // endPos so the next fetch starts one position earlier.
            for (i in chatItemsRaw.size - 1 downTo 0) {
                val item = chatItemsRaw[i]
                if (message.id.equals(item.id, ignoreCase = true)) {
                    chatItemsRaw.removeAt(i)
                    endPos--
                    break
                }
            }
            updateChatItems()
        }
    }

    private fun loadNewItems() {
        // Fetches from endPos up to the manager's current count; endPos advances only when
        // something came back, so an empty fetch is retried from the same place. Example: endPos
        // 10 and count 13 give loadItems(10, 13), then endPos becomes 13.
        val manager = ZmPersonalMeetingMgr.getDependency() ?: return
        val count = manager.getCloseCaptionMessageCount()
        ZMLog.i(TAG, "before loadNewItems: count = $count, endPos = $endPos, data.size = ${chatItemsRaw.size}")
        val items = ZmPersonalMeetingMgr.getDependency()?.loadItems(endPos, count)
        if (items != null && items.isNotEmpty()) {
            groupItems(items)
            updateChatItems()
            endPos = count
        }
        ZMLog.i(TAG, "loadNewItems: count = $count, endPos = $endPos, data.size = ${chatItemsRaw.size}")
    }

    /**
     * Appends messages, inserting a speaker or time header whenever the speaker changes
     * or enough time has passed since the previous message.
     */
    private fun groupItems(items: List<ConfAppProtos.CCMessage>) {
        val manager = ZmPersonalMeetingMgr.getDependency() ?: return
        ZMLog.i(TAG, "groupItems:  items.size = ${items.size}")
        // These flags carry over between iterations. Whenever chatItemsRaw is non-empty, which
        // after the first append is always, the comparison with its last item overrides the
        // comparison with the previous message in the batch.
        var isSameUser = false
        var timeVisible = false
        items.forEachIndexed { index, message ->
            ZMLog.i(TAG, "groupItems: data.isNotEmpty() : ${chatItemsRaw.isNotEmpty()}, data.size: ${chatItemsRaw.size}")
            if (index >= 1) {
                val previous = items[index - 1]
                isSameUser = manager.isSameUser(previous.id, message.id)
                timeVisible = isTimeAvatarLableVisible(previous.time, message.time)
            }
            if (chatItemsRaw.isNotEmpty()) {
                isSameUser = manager.isSameUser(chatItemsRaw.last().id, message.id)
                timeVisible = isTimeAvatarLableVisible(chatItemsRaw.last().time, message.time)
            }
            ZMLog.i(TAG, "groupItems: isSameUser: $isSameUser, timeVisible: $timeVisible")
            // A header is added when the user differs or the gap is at least 300: a
            // SpeakerChatItem when the manager allows editing the speaker tag, otherwise a
            // TimeChatItem. The first message into an empty list always gets one.
            if (!isSameUser || timeVisible) {
                if (manager.canEditSpeakerTag(message.id)) {
                    chatItemsRaw.add(createDefaultSpeakerItemFromMsg(message))
                } else {
                    chatItemsRaw.add(createTimeItemFromMsg(message))
                }
            }
            chatItemsRaw.add(createContentItemFromMsg(message))
        }
    }

    private fun createTimeItemFromMsg(msg: ConfAppProtos.CCMessage): TimeChatItem {
        // msg.time is multiplied by 1000 before formatting; speakerId, id and time are copied so
        // updates, deletes and merges can find and compare the item.
        val timeText = TimeUtils.formatTimeMin(msg.time * 1000)
        val item = TimeChatItem(timeText)
        item.speakerId = msg.speakerId
        item.id = msg.id
        item.time = msg.time
        return item
    }

    private fun createDefaultSpeakerItemFromMsg(msg: ConfAppProtos.CCMessage): SpeakerChatItem {
        val timeText = TimeUtils.formatTimeMin(msg.time * 1000)
        // The callback receives the position, id and current name; onRenameClicked keeps the
        // position as renameIndex.
        val item = SpeakerChatItem(timeText) { pos, msgId, name ->
            onRenameClicked(pos, msgId, name)
        }
        // A missing dependency or name leaves the speaker empty.
        item.speaker = ZmPersonalMeetingMgr.getDependency()?.getNameByMsg(msg.id, msg.speakerId) ?: ""
        item.speakerId = msg.speakerId
        item.id = msg.id
        item.time = msg.time
        return item
    }

    private fun createContentItemFromMsg(msg: ConfAppProtos.CCMessage): ContentChatItem {
        ZMLog.i(TAG, "createContentItemFromMsg: time = ${msg.time}")
        // isTextDirectionLFT true gives left-to-right text aligned to the start; false or no
        // dependency gives right-to-left text aligned to the end.
        val isLtr = ZmPersonalMeetingMgr.getDependency()?.isTextDirectionLFT(msg) ?: false
        val content = StringUtils2.safeString(msg.content)
        val timeText = TimeUtils.formatTimeMin(msg.time * 1000)
        val textDirection = if (isLtr) TextDirection.Ltr else TextDirection.Rtl
        val alignment = if (isLtr) Alignment.Start else Alignment.End
        val item = ContentChatItem(content, timeText, textDirection, alignment)
        item.speakerId = msg.speakerId
        item.id = msg.id
        item.time = msg.time
        return item
    }

    /**
     * Merges consecutive content items of the same speaker that are close in time.
     */
    fun List<ChatItem>.mergeConsecutiveManual(): List<ChatItem> {
        ZMLog.i(TAG, "mergeConsecutiveManual: ")
        // Walks the list once, comparing each item with the last output item; only adjacent
        // content items that canMerge are combined. The merged item keeps the earlier id, time and
        // layout, so a run is timed from its first item: same speaker at 100, 250, 390, 410 merges
        // 100 to 390, and 410 starts anew since 410 minus 100 is 310.
        if (isEmpty()) {
            return ArrayList()
        }
        var previous: ChatItem = get(0)
        val result: MutableList<ChatItem> = mutableListOf(get(0))
        for (item in drop(1)) {
            var current: ChatItem = item
            if (current is ContentChatItem && previous is ContentChatItem) {
                if (canMerge(current, previous)) {
                    val merged = ContentChatItem(
                        mergeContent(previous.content, current.content),
                        previous.timeText,
                        previous.textDirection,
                        previous.alignment
                    )
                    merged.speakerId = previous.speakerId
                    merged.id = previous.id
                    merged.time = previous.time
                    ZMLog.i(TAG, "mergeConsecutiveManual: content = ${merged.content}")
                    // Replaces the last output item instead of appending, and the merged item
                    // becomes previous, so the next item is compared with it.
                    result[result.lastIndex] = merged
                    current = merged
                } else {
                    result.add(current)
                }
            } else {
                result.add(current)
            }
            previous = current
        }
        return result
    }

    /**
     * Joins two messages; no space is inserted when the first does not end a sentence
     * and the second starts with punctuation.
     */
    private fun mergeContent(msg1: String, msg2: String): String {
        ZMLog.i(TAG, "mergeContent() called with: msg1 = $msg1, msg2 = $msg2")
        // Both parts are trimmed first. Examples: "hello" and ", world" give "hello, world";
        // "Done." and "Next" give "Done. Next".
        val first = msg1.trim()
        val second = msg2.trim()
        return if (!first.endsWith(".") && !first.endsWith("?") && !first.endsWith("!")) {
            if (!second.startsWith(",") && !second.startsWith(".") && !second.startsWith("?") && !second.startsWith("!")) {
                "$first $second"
            } else {
                first + second
            }
        } else {
            "$first $second"
        }
    }

    private fun canMerge(item1: ContentChatItem, item2: ContentChatItem): Boolean {
        // Same speakerId and a time gap under 300 in either direction; a gap of 299 merges and 300
        // does not.
        return item1.speakerId == item2.speakerId && abs(item1.time - item2.time) < 300L
    }

    private fun isTimeAvatarLableVisible(lastTime: Long, newTime: Long): Boolean {
        ZMLog.i(TAG, "isTimeAvatarLableVisible: lastTime = $lastTime, newTime = $newTime")
        // A gap of 300 or more in either direction starts a new header in groupItems; it is the
        // exact complement of the time test in canMerge.
        return abs(lastTime - newTime) >= 300L
    }

    private fun onRenameClicked(pos: Int, msgId: String, name: String) {
        // Keeps the position for updateSpeakername, then opens the contacts picker on the front
        // activity with the current name; with no dependency or no front activity only the index
        // is stored.
        ZMLog.i(TAG, "onRenameClicked() called with: msgId = $msgId, name = $name")
        renameIndex = pos
        val manager = ZmPersonalMeetingMgr.getDependency()
        if (manager != null) {
            val frontActivity = ZMActivity.getFrontActivity()
            if (frontActivity != null) {
                manager.showContactsUI(frontActivity, true, name, 0)
            }
        }
    }

    /**
     * Handles post-request-delete cleanup: terminates F2F meeting and disassociates events.
     */
    fun onReqDeleteAICompanionAssetsResult(action: Long, success: Boolean) {
        // Runs whatever the action and success values are: the manager ends and deletes the
        // meeting and calls disassocateEvent, then shouldClose is lowered.
        ZMLog.i(TAG, "OnReqDeleteAICompanionAssetsResuleReceived() called with: action = $action, success = $success")
        ZmPersonalMeetingMgr.getDependency()?.let { dep ->
            dep.endAndDeleteF2FMeeting()
            dep.disassocateEvent()
        }
        clearCloseState()
    }

    fun onConfStatusChanged(cmd: Int, ret: Long) {
        // Code 1 runs onLeaveComplete, 2 a failure carrying ret, 5 audio ready, 8 meeting ready
        // and 83 a contacts request; 4, 95 and 96 reprocess recording state, 68 and 69 rebuild the
        // bar, and 272 to 274 refresh both bars and raise the AIC completion flag. Other codes are
        // ignored.
        ZMLog.i(TAG, "OnConfStatusChanged() called with:cmd = $cmd, ret = $ret")
        when (cmd) {
            1 -> onLeaveComplete()
            2 -> processConfFail(ret)
            4, 95, 96 -> {
                ZMLog.i(TAG, "OnConfStatusChanged: Recording Status Changed")
                processRecordingStatusChanged()
                queryAndUpdateStatus()
            }
            5 -> onAudioReady()
            8 -> onMeetingReady()
            83 -> _navigateToContacts.value = true
            68, 69 -> {
                ZMLog.i(TAG, "OnConfStatusChanged: Audio Status Changed")
                queryAndUpdateStatus()
            }
            272, 273, 274 -> {
                ZMLog.i(TAG, "OnConfStatusChanged: AI Companion Status Changed")
                updateTopLeftBar()
                queryAndUpdateStatus()
                setAicCompleted()
            }
        }
    }

    fun onUserStatusChanged(cmd: Int, userId: Long, userAction: Int, isMyself: Boolean) {
        // Codes 5 and 10 unmute and turn off video on the front activity, 25 rebuilds the current
        // bar, and other codes are ignored.
        if (cmd == 5 || cmd == 10) {
            disableVideoOnFrontActivity()
        } else if (cmd == 25) {
            ZMLog.i(TAG, "OnUserStatusChanged: CMD_AUDIO_TYPE_CHANGED")
            queryAndUpdateStatus()
        }
    }

    fun onMyAudioLevelChanged(level: Int, isMic: Boolean) {
        ZMLog.i(TAG, "OnMyAudioLevelChanged() called with: level = $level, isMic = $isMic")
        // Shifts the window left and appends 1 + level, so level 0 shows as the minimum bar of 1
        // and level 7 appends 8; the size stays 50.
        _audioLevels.update { it.drop(1) + (1 + level) }
        refreshPipState()
    }

    private fun disableVideoOnFrontActivity() {
        ZMActivity.getFrontActivity()?.let { activity ->
            unmuteAndDisableVideo(activity)
        }
    }

    /**
     * Unmutes the local user's audio and disables video.
     */
    fun unmuteAndDisableVideo(activity: ZMActivity?) {
        if (activity != null) {
            // A null activity or missing dependency makes this a no-op.
            ZmPersonalMeetingMgr.getDependency()?.let { manager ->
                manager.unMuteMyself()
                manager.disableVideo(activity)
            }
        }
    }

    fun onAICClick(activity: FragmentActivity) {
        ZmPersonalMeetingMgr.getDependency()?.onAICClick(activity)
    }

    fun onAskToLeave(reason: Int) {
        ZmPersonalMeetingMgr.getDependency()?.onPTAskToLeave(reason)
    }

    private fun autoDismissLoadingUI() {
        // Hides loading after 10 seconds even if onMeetingReady never did.
        loadedScope.launch(Dispatchers.IO) {
            delay(10000)
            dismissLoading()
        }
    }

    // ---------- Floating Page ----------

    fun initFloatingPage(activity: Activity) {
        ZmAppUtils.checkMainThread("initFloatingPage")
        // Without overlay permission and when ZmPermissionUtil says to ask, the user is sent to
        // settings and setup stops; otherwise the widget's bottom margin is set on the main
        // thread.
        if (!canShowFloating() && ZmPermissionUtil.shouldRequestOverlayPermission(context)) {
            requestOverlayPermission(activity)
            return
        }

        ZmPersonalMeetingMgr.runOnMainThread(loadedScope) {
            floatingWidget.setBottomMargin(100f)
        }
    }

    fun checkShowFloatingPage() {
        ZMLog.i(TAG, "checkShowFloatingPage called")
        ZmPersonalMeetingMgr.runOnMainThread(loadedScope) {
            // Shows only when overlays are allowed and the widget is not already up; the floating
            // state is refreshed first so it appears current.
            if (ZmPermissionUtil.canDrawOverlays(context) && !floatingWidget.isShowing()) {
                refreshPipState()
                // Placed at x 0 and eight tenths of the display height in integer math; a height
                // of 2400 gives y 1920.
                floatingWidget.showAt(0, DensityUtils.getDisplayHeight(context) * 8 / 10)
            }
        }
    }

    fun checkDismissFloatingPage() {
        ZMLog.i(TAG, "checkDismissFloatingPage called")
        ZmPersonalMeetingMgr.runOnMainThread(loadedScope) {
            if (floatingWidget.isShowing()) {
                floatingWidget.dismiss()
            }
        }
    }

    fun releaseFloatingPage() {
        ZmPersonalMeetingMgr.runOnMainThread(loadedScope) {
            floatingWidget.release()
        }
    }

    fun onAddToScreen(activity: FragmentActivity) {
        // Runs the leave path from a coroutine in loadedScope, so when overlays are allowed it
        // also calls showPip on the manager.
        loadedScope.launch {
            handleHomePress(activity, false)
        }
    }

    fun onRemoveFromScreen(activity: FragmentActivity) {
        ZmPersonalMeetingMgr.getDependency()?.uninitCaption(activity)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        ZMLog.i(TAG, "onRequestPermissionsResult: ")
        // Returns true only for the audio request code when RECORD_AUDIO is among the results,
        // granted, and a dependency exists; audio is then initialized and the user unmuted. A
        // missing grant entry for that index counts as not granted.
        if (requestCode == InPersonPermissionHelper.getRecordAudioRequestCode()) {
            permissions.forEachIndexed { idx, permission ->
                if ("android.permission.RECORD_AUDIO" == permission) {
                    val result = grantResults.getOrNull(idx)
                    if (result != null && result == PackageManager.PERMISSION_GRANTED) {
                        val manager = ZmPersonalMeetingMgr.getDependency()
                        if (manager != null) {
                            ZmPersonalMeetingMgr.getDependency()?.initAudio()
                            manager.unMuteMyself()
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    // ============= Page =============

    private val _moreMenuVisible = MutableStateFlow(false)
    val moreMenuVisible: StateFlow<Boolean> = _moreMenuVisible

    private val _isEditingTopic = MutableStateFlow(false)
    val isEditingTopic: StateFlow<Boolean> = _isEditingTopic

    /** The permissions the meeting still needs, asked for by the page with its activity. */
    private val permissionRequests = MutableSharedFlow<Array<String>>(extraBufferCapacity = 1)

    /**
     * The page collects this and calls requestPermissions with its activity; the answer comes back
     * to onRequestPermissionsResult under the same request code.
     */
    fun getPermissionRequestFlow(): Flow<Array<String>> = permissionRequests

    fun requestPermissions(activity: Activity, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, InPersonPermissionHelper.getRecordAudioRequestCode())
    }

    /** The meeting's request to pick from the contacts, opened by the page with its activity. */
    fun onNavigateToContacts(activity: Activity) {
        // Lowers the flag raised by status code 83 before opening the contacts picker with an
        // empty name.
        _navigateToContacts.value = false
        ZmPersonalMeetingMgr.getDependency()?.showContactsUI(activity, true, "", 0)
    }

    fun onMoreClick() {
        // Toggles the menu; onRenameClick closes it and opens the topic editor.
        _moreMenuVisible.value = !_moreMenuVisible.value
    }

    /** The more menu's rename: opens the topic editor. */
    fun onRenameClick() {
        _moreMenuVisible.value = false
        _isEditingTopic.value = true
    }

    fun dismissEditTopicDialog() {
        _isEditingTopic.value = false
    }
}
