/*
 * Renders the in-person meeting screen: a top bar, a list of chat items, a bottom bar whose layout
 * follows the controller's current bar state, a "More" menu, and a set of dialogs and sheets, each
 * shown only while a Boolean flow of the controller is true. The controller owns all state as
 * flows that the composables read with collectAsStateWithLifecycle, and every button or menu
 * callback calls back into a controller method. When the page is added to the screen, it starts
 * collectors in the attached activity's lifecycleScope. They turn controller signals into activity
 * actions: confirming an archive, opening contacts, leaving the screen, finishing the activity and
 * requesting permissions. Permission and activity results are passed to the controller.
 */
package us.zoom.meeting.inperson.page

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.core.helper.Logger2
import us.zoom.meeting.inperson.controller.ZmPersonalMeetingPageController
import us.zoom.meeting.inperson.data.ChatItem
import us.zoom.meeting.inperson.data.InPersonBottomBarState
import us.zoom.meeting.inperson.data.ZmStatusBarItem
import us.zoom.meeting.inperson.data.ZmTitleBarItem
import us.zoom.meeting.inperson.ui.ContentList
import us.zoom.meeting.inperson.ui.DefaultBottomBar
import us.zoom.meeting.inperson.ui.DeleteF2FMeetingAndAssetsBottomSheet
import us.zoom.meeting.inperson.ui.EndRecordingBottomSheet
import us.zoom.meeting.inperson.ui.EndRecordingMessage
import us.zoom.meeting.inperson.ui.MiniBottomBar
import us.zoom.meeting.inperson.ui.RecordingControlBar
import us.zoom.meeting.inperson.ui.TopBar
import us.zoom.meeting.inperson.ui.WaitingMessageAlt
import us.zoom.meeting.inperson.ui.ZmComposeableAlertDialog
import us.zoom.meeting.inperson.ui.ZmMoreMenuItems
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.prism.compose.widgets.textfield.TextFieldStatus
import us.zoom.telemetry.jni.TelemetryHelper
import us.zoom.videomeetings.R

/**
 * ZmPersonalMeetingPage - Local Compose page for the f2f personal meeting.
 *
 */
class ZmPersonalMeetingPage(
    val controller: ZmPersonalMeetingPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmPersonalMeetingPage"
    }

    /**
     * Holds the collector jobs started by onAddToScreen, so the next onAddToScreen can cancel them
     * before it launches a new set and each flow never has two collectors.
     */
    private val collectorJobs = mutableListOf<Job>()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The controller is asked first. If it returns true, the result counts as handled and the
        // base class never sees it.
        if (controller.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Only the activity, the request code and the data reach the controller, and resultCode is
     * dropped. With no attached activity, the result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        host.getAttachedActivity()?.let {
            controller.onActivityResult(it, requestCode, data)
        }
    }

    /**
     * Draws the themed background behind a full-size scaffold. The scaffold's innerPadding is
     * applied to the content list, so the messages stay clear of the top and bottom bars. A click
     * on the list goes to controller.updateTopLeftBar.
     */
    @Composable
    private fun CustomerScaffold(
        messages: List<ChatItem>,
        listState: LazyListState,
        coroutineScope: CoroutineScope
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ZMPrismTheme.colors.background)
        ) {
            // The scaffold stays transparent so the page background shows through.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopBar()
                },
                bottomBar = {
                    BottomBtns()
                },
                containerColor = Color.Transparent,
            ) { innerPadding ->
                ContentList(
                    modifier = Modifier.padding(innerPadding),
                    messages = messages,
                    listState = listState,
                    coroutineScope = coroutineScope,
                    onClick = { controller.updateTopLeftBar() },
                )
            }
        }
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        // Reading chatItems through the delegate recomposes MainPage whenever the controller
        // publishes a new message list.
        val messages by controller.chatItems.collectAsStateWithLifecycle()
        Logger2.debug(TAG, "MainPage: controller = $controller, messages.size = ${messages.size}")
        // The list state and coroutine scope are remembered here and passed down, so they survive
        // recomposition of the scaffold and the list can scroll from the scope.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        ZMPrismTheme(ThemeFlavor.Default) {
            // Each show* composable renders nothing unless its controller flag is true, so all of
            // them can be called on every recomposition.
            showLoadingUI()
            showEditMeetingTopicDlg()
            CustomerScaffold(messages, listState, coroutineScope)
            showEndMeetingUI()
            showEndProcessingUI()
            showDeleteMeetingUI()
            showdeleteF2FMeetingAssetsProcessingUI()
            val isMoreMenuVisible by controller.moreMenuVisible.collectAsStateWithLifecycle()
            // "More" menu anchored at the top end of the page.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .wrapContentSize(Alignment.TopEnd)
                    .padding(horizontal = 16.dp, vertical = 50.dp)
            ) {
                // Visibility comes from moreMenuVisible. The lambda routes to onMore, the same
                // handler that the top bar's and the default bottom bar's "More" actions use.
                menu(
                    Modifier.wrapContentSize(Alignment.TopEnd),
                    isMoreMenuVisible,
                    { onMore() },
                ) {
                    ZmMoreMenuItems(controller)
                }
            }
        }
    }

    override fun onAddToScreen() {
        super.onAddToScreen()
        // Cancelling before launching means that adding the page again never stacks a second
        // collector on any flow, which would repeat actions such as finishing the activity or
        // requesting permissions.
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        // With no attached activity, the old collectors are still cancelled, but no new ones start
        // and onActivityResumed is not scheduled.
        val attachedActivity = host.getAttachedActivity() ?: return
        // `onActivityResumed` waits until the activity is started instead of being called inline.
        runWhenStarted {
            controller.onActivityResumed(attachedActivity)
        }

        // The collectors live in the activity's lifecycleScope, not the page's, so they run until
        // the activity is destroyed. Each call to this method cancels the set started before it.
        collectorJobs += attachedActivity.lifecycleScope.launch {
            // Values with an empty title are skipped. If a new value arrives while the previous
            // block is still suspended, collectLatest cancels that block.
            controller.archiveInfo.filter { it.title.isNotEmpty() }.collectLatest {
                controller.confirmStartArchive(attachedActivity, it.title, it.description)
            }
        }

        collectorJobs += attachedActivity.lifecycleScope.launch {
            // Only true values open contacts, and false values are ignored.
            controller.navigateToContacts.filter { it }.collectLatest {
                controller.onNavigateToContacts(attachedActivity)
            }
        }

        collectorJobs += attachedActivity.lifecycleScope.launch {
            // The same shouldClose flag also shows the deletion progress dialog in
            // showdeleteF2FMeetingAssetsProcessingUI. A true value therefore both shows the
            // spinner and asks the controller to take the page off screen.
            controller.shouldClose.filter { it }.collectLatest {
                onAddToScreenLeave()
            }
        }

        collectorJobs += attachedActivity.lifecycleScope.launch {
            // Finishes the attached activity when the controller reports that leaving is complete.
            controller.leaveComplete.filter { it }.collectLatest {
                attachedActivity.finish()
            }
        }

        collectorJobs += attachedActivity.lifecycleScope.launch {
            // Every value emitted by the permission request flow is passed through unfiltered.
            controller.getPermissionRequestFlow().collectLatest {
                controller.requestPermissions(attachedActivity, it)
            }
        }
    }

    /**
     * The page is left for the floating bar on every stop, including when the app only goes to the
     * background; the meeting goes on.
     */
    override fun onStop() {
        super.onStop()
        // With no attached activity, the controller is not told that the user left.
        host.getAttachedActivity()?.let {
            controller.onActivityUserLeave(it)
        }
    }

    /**
     * Called only from the shouldClose collector. It hands the attached activity to
     * controller.onRemoveFromScreen and does nothing if the page is detached.
     */
    private fun onAddToScreenLeave() {
        host.getAttachedActivity()?.let {
            controller.onRemoveFromScreen(it)
        }
    }

    private fun cancelEndDialog() {
        controller.refreshAll()
    }

    private fun dismissEndDialog() {
        controller.onRenameClick()
    }

    private fun onMore() {
        Logger2.debug(TAG, "onMore: ")
        controller.onMoreClick()
    }

    /**
     * Back-button handler in the title bar. It records a telemetry event first, then makes the
     * same controller call as onStop.
     */
    private fun exitPage() {
        TelemetryHelper.getInstance().trackEvent(354, 58, 160, 189, 28)
        host.getAttachedActivity()?.let {
            controller.onActivityUserLeave(it)
        }
    }

    @Composable
    private fun TopBar() {
        // The status items and the showTopLeft flag are read separately. Status items go to the
        // top bar only while showTopLeft is true; otherwise statusItem is null.
        val statusListState = controller.statusBarItems.collectAsStateWithLifecycle()
        Logger2.debug(TAG, "topBar: statusItem ${getStatusItems(statusListState)}")
        val export = controller.showTopLeft.collectAsStateWithLifecycle()
        val topic = controller.title.collectAsStateWithLifecycle()
        Logger2.debug(TAG, "TopBar: topic = ${readTopicState(topic)}")
        TopBar(
            modifier = Modifier,
            titleItem = ZmTitleBarItem(
                readTopicState(topic),
                onBackClicked = { exitPage() },
                onMoreClicked = { onMore() },
            ),
            statusItem = if (isTopBarVisible(export)) getStatusItems(statusListState) else null,
            onAICClick = {
                host.getAttachedActivity()?.let { controller.onAICClick(it) }
            },
        )
    }

    // Bottom action area: default/mini/recording modes.
    @Composable
    private fun BottomBtns() {
        val bottomButton by controller.showDefaultBottombar.collectAsStateWithLifecycle()
        // Any state other than the three handled below renders an empty bottom bar.
        when (val bottomItem = bottomButton) {
            is InPersonBottomBarState.DefaultState -> {
                DefaultBottomUI(bottomItem)
            }
            is InPersonBottomBarState.MiniState -> {
                ShowMiniBottomUI(bottomItem)
            }
            is InPersonBottomBarState.RecordingState -> {
                ShowRecordingBottomUI(bottomItem)
            }
            else -> {
            }
        }
    }

    @Composable
    private fun DefaultBottomUI(bottomItem: InPersonBottomBarState.DefaultState) {
        // The value of elapsedSeconds is passed unchanged as the elapsed time. The isRecording
        // value fills both the third and fifth arguments, and the trailing lambda opens the More
        // menu.
        val elapsedTimeMillis = controller.elapsedSeconds.collectAsStateWithLifecycle()
        val heightResource = controller.audioLevels.collectAsStateWithLifecycle()
        val isMeetingActive = controller.isRecording.collectAsStateWithLifecycle()
        DefaultBottomBar(
            bottomItem,
            readElapsedTime(elapsedTimeMillis),
            isMiniBarVisible(isMeetingActive),
            readSelectedIds(heightResource),
            isMiniBarVisible(isMeetingActive),
        ) {
            onMore()
        }
    }

    @Composable
    private fun ShowMiniBottomUI(bottomItem: InPersonBottomBarState.MiniState) {
        // Reads the same three controller flows as the default bar, so the bar shows the same
        // timer and audio levels when it switches modes.
        val elapsedTimeMillis = controller.elapsedSeconds.collectAsStateWithLifecycle()
        val heightResource = controller.audioLevels.collectAsStateWithLifecycle()
        val isMeetingActive = controller.isRecording.collectAsStateWithLifecycle()
        MiniBottomBar(item = bottomItem,
            elpasedTime = readElapsedTime(elapsedTimeMillis),
            audioLevels = readSelectedIds(heightResource),
            isVideoMuted = isBottomVisible(isMeetingActive)
            )
    }

    @Composable
    private fun ShowRecordingBottomUI(bottomItem: InPersonBottomBarState.RecordingState) {
        // The recording bar takes only the action list from its state and reads no timer or audio
        // level.
        RecordingControlBar(
            modifier = Modifier.padding(vertical =  8.dp),
            item = bottomItem.actions
        )
    }

    /**
     * Each of these helpers returns State.value. Calling one during composition subscribes the
     * calling composable to that state, so a new value triggers recomposition.
     */
    private fun getStatusItems(statusBarItems: State<List<ZmStatusBarItem>>) = statusBarItems.value

    private fun readTopicState(topic: State<String>) = topic.value

    private fun readElapsedTime(elapsedTime: State<Long>) = elapsedTime.value

    private fun readSelectedIds(value: State<List<Int>>) = value.value

    private fun isTopBarVisible(visible: State<Boolean>) = visible.value

    private fun isMiniBarVisible(visible: State<Boolean>) = visible.value

    private fun isBottomVisible(visible: State<Boolean>) = visible.value

    private fun isDeleteDialogShown(deleteVisible: State<Boolean>) = deleteVisible.value

    private fun isEditDialogShown(editVisible: State<Boolean>) = editVisible.value

    private fun isEndMeetingShown(endMeetingVisible: State<Boolean>) = endMeetingVisible.value

    private fun isEndProcessingShown(isProcessingEnd: State<Boolean>) = isProcessingEnd.value

    private fun isLoadingShown(loading: State<Boolean>) = loading.value

    private fun isDeleteF2FShown(deleteF2FVisible: State<Boolean>) = deleteF2FVisible.value

    // Show the end processing overlay while the controller reports it.
    @Composable
    private fun showEndProcessingUI() {
        // The overlay stays hidden while no activity is attached, even if the flag is true. It
        // appears on the next recomposition once both conditions hold.
        val isProcessingEnd = controller.isPrepareEnd.collectAsStateWithLifecycle()
        if (host.getAttachedActivity() == null) {
            return
        }
        if (isEndProcessingShown(isProcessingEnd)) {
            Dialog(onDismissRequest = { /* keep shown until controller clears the flag */ }) {
                EndRecordingMessage()
            }
        }
    }

    // Show the processing overlay while the meeting assets are being deleted.
    @Composable
    private fun showdeleteF2FMeetingAssetsProcessingUI() {
        // No separate "deleting" flag is read here. The spinner follows shouldClose, the same flag
        // whose collector in onAddToScreen removes the page from the screen.
        val isDeletingAssets = controller.shouldClose.collectAsStateWithLifecycle()
        if (host.getAttachedActivity() == null) {
            return
        }
        if (isDeleteF2FShown(isDeletingAssets)) {
            Dialog(onDismissRequest = { /* keep shown until controller clears the flag */ }) {
                CircularProgressIndicator()
            }
        }
    }

    // Show the delete confirmation only when the controller explicitly enabled deletion.
    @Composable
    private fun showDeleteMeetingUI() {

        // Unlike the other overlays, this sheet does not require an attached activity. Confirming
        // calls deleteMeetingAssets before onDeleteConfirmed, and cancelling only calls
        // clearDeleteState.
        val isDeleteDialogVisible = controller.isDelete.collectAsStateWithLifecycle()
        if (isDeleteDialogShown(isDeleteDialogVisible)) {
            DeleteF2FMeetingAndAssetsBottomSheet(onOk = {
                controller.deleteMeetingAssets()
                controller.onDeleteConfirmed()
            }, onCancel = {
                controller.clearDeleteState()
            })
        }
    }

    // Show the generic loading overlay used by startup or blocking transitions.
    @Composable
    private fun showLoadingUI() {
        // Same pattern as the end-processing overlay: hidden when detached, with no action on a
        // dismiss request, so only the controller's loadingVisible flag ends it.
        val loadingVisible = controller.loadingVisible.collectAsStateWithLifecycle()
        if (host.getAttachedActivity() == null) {
            return
        }
        if (isLoadingShown(loadingVisible)) {
            Dialog(onDismissRequest = { /* keep loading visible until controller clears it */ }) {
                WaitingMessageAlt()
            }
        }
    }

    // Use a text field so the user can see and edit the current meeting topic directly.
    @Composable
    private fun showEditMeetingTopicDlg() {
        val isPrepareEnd = controller.isEditingTopic.collectAsStateWithLifecycle()
        if (isEditDialogShown(isPrepareEnd)) {
            // The topic is resolved twice: once as the value the confirm button compares against
            // and once as the field's starting text. If it is null or empty, the dialog is not
            // drawn, even though isEditingTopic stays true.
            var currentTopic = controller.resolveMeetingTopic()
            val initialTopic = controller.resolveMeetingTopic()
            if (initialTopic.isNullOrEmpty()) {
                return
            }
            // remember keeps the user's edits across recompositions. The field starts from the
            // topic at the dialog's first composition and is not reset if the controller's topic
            // changes while the dialog is open.
            var topicText by remember { mutableStateOf(initialTopic) }
            val keyboardController = LocalSoftwareKeyboardController.current
            val textFieldStatus = if (topicText.isEmpty()) TextFieldStatus.Empty else TextFieldStatus.Filled
            val result = stringResource(R.string.zm_meeting_rename_recording_893176)
            ZmComposeableAlertDialog(
                title = {
                    Text(result)
                },
                content = {
                    OutlinedTextField(
                        value = topicText,
                        onValueChange = { topicText = it },
                        label = { Text(result) },
                        singleLine = true,
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    )
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            controller.dismissEditTopicDialog()
                        },
                        colors = ButtonDefaults.textButtonColors(contentColor = ZMPrismTheme.colors.brand),
                    ) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                confirmButton = {
                    TextButton(onClick = {
                        if (topicText != currentTopic) {
                            currentTopic = topicText
                            controller.setMeetingTopic(topicText)
                        }
                        controller.dismissEditTopicDialog()
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                onDismiss = {
                },
            )
        }
    }

    // Show the end meeting confirmation sheet.
    @Composable
    private fun showEndMeetingUI() {
        // The sheet is shown while isDone is true.
        val isAskToEndF2FMeeting = controller.isDone.collectAsStateWithLifecycle()
        if (isEndMeetingShown(isAskToEndF2FMeeting)) {
            // This call runs in an effect, so it runs once each time the sheet appears.
            LaunchedEffect(Unit) {
                TelemetryHelper.getInstance().trackEvent(357, 58, 167, 191, 29)
            }
            // With no attached activity, OK returns before any controller call, so neither
            // onPrepareEnd nor onDoneFlag runs. Otherwise OK calls onPrepareEnd and then
            // onDoneFlag. Cancel calls only onDoneFlag.
            EndRecordingBottomSheet(onOk = {
                if (host.getAttachedActivity() == null) {
                    return@EndRecordingBottomSheet
                }
                controller.onPrepareEnd()
                controller.onDoneFlag()
            }, onCancel = {
                controller.onDoneFlag()
            })
        }
    }

}
