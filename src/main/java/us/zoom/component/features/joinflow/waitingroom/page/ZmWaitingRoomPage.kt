/*
 * Draws the waiting-room screen in Compose and sends each user action on it to the controller.
 * MainPage collects the page UI state and the AV preview state from the controller. Fields of the
 * page state decide which alert dialogs are composed, and their buttons call controller methods,
 * so the next emitted state decides whether a dialog stays. A launched effect forwards AV preview
 * events together with the host's current activity. Permission results go to the controller first
 * and reach the base page only when the controller returns false.
 */
package us.zoom.component.features.joinflow.waitingroom.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.features.joinflow.avpreview.ui.AVPreviewDialogContainer
import us.zoom.component.features.joinflow.waitingroom.controller.ZmWaitingRoomPageController
import us.zoom.component.features.joinflow.waitingroom.ui.WaitingRoomMainContent
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

/**
 * The controller and host are passed to the base page and also kept here, because the dialog and
 * content callbacks need them to reach the controller and the host's attached activity.
 */
class ZmWaitingRoomPage(
    private val controller: ZmWaitingRoomPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmWaitingRoomPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        // Collection pauses while the lifecycle is below STARTED, and the last value is kept for
        // recomposition, so dialogs reflect the latest state once the page is visible again.
        val waitingRoomUiStateHolder by controller.uiStateFlow.collectAsStateWithLifecycle()
        val avPreviewUiState by controller
            .avPreviewBizHandler
            .avPreviewUIState
            .collectAsStateWithLifecycle()

        AVPreviewDialogContainer(avPreviewUiState)

        // Pressing Leave only sets this tip instead of leaving. Leaving happens from the positive
        // button, and the negative button asks the controller to reset its state.
        if (waitingRoomUiStateHolder.showMuteTip) {
            showAlertDialog(
                style = DialogStyle.OPERATION,
                positiveText = stringResource(id = R.string.zm_btn_leave_conf),
                negativeText = stringResource(id = R.string.zm_btn_cancel),
                onClickPositive = { controller.leaveMeeting(getAttachedActivity()) },
                onClickNegative = { controller.resetState() },
                content = stringResource(id = R.string.zm_alert_leave_conf)
            )
        }
        // A non-empty screenName triggers the name-change notice. The name is passed as a format
        // argument to both the title and the message, OK clears it, and the negative button leaves
        // the meeting.
        if (waitingRoomUiStateHolder.screenName.isNotEmpty()) {
            showAlertDialog(
                style = DialogStyle.OPERATION,
                positiveText = stringResource(id = R.string.zm_btn_ok),
                negativeText = stringResource(id = R.string.zm_btn_leave_conference),
                onClickPositive = { controller.clearScreenName() },
                onClickNegative = { controller.leaveMeeting(getAttachedActivity()) },
                title = stringResource(
                    id = R.string.zm_tip_title_name_is_changed_338890,
                    waitingRoomUiStateHolder.screenName
                ),
                content = stringResource(id = R.string.zm_tip_message_name_is_changed_338890,
                    waitingRoomUiStateHolder.screenName)
            )
        }
        // Guests get a single-button notice whose OK asks the controller to clear it.
        if (waitingRoomUiStateHolder.isGuest ) {
            showAlertDialog(
                style = DialogStyle.OPERATION,
                positiveText = stringResource(id = R.string.zm_btn_ok),
                onClickPositive = { controller.clearNotice() },
                content = stringResource(id = R.string.zm_alert_wait_content_87408),
            )
        }
        // Callbacks pass the attached activity as it is at click time, which may be null, so the
        // controller methods receive a nullable activity.
        WaitingRoomMainContent(
            uiState = waitingRoomUiStateHolder,
            avPreviewUIState = avPreviewUiState,
            onClickMini = { controller.enterPipMode(getAttachedActivity()) },
            onClickLeave = {
                controller.showMuteTip()
            },
            onClickReport = {
                controller.onClickReportIssue(getAttachedActivity())
            },
            onClickChat = {
                controller.onClickChat(getAttachedActivity())
            },
            onClickHostSignIn = { controller.startLoginNotification() },
            onReTryClick = { controller.requestWaitingRoomVideo() },
            onClickVideoPlayMute = { controller.toggleVideoPlayMute() },
            initializePlayer = { controller.initializePlayer() },
            onAudioValueChange = {
                controller.onAudioSwitchChanged(it)
            },
            onVideoValueChange = {
                controller.onVideoSwitchChanged(it)
            }
        )
        // The constant key starts the effect once when MainPage enters composition, and
        // recomposition does not restart it. Events arriving while no activity is attached are
        // dropped rather than queued.
        LaunchedEffect(key1 = true) {
            controller.avPreviewBizHandler
                .events
                .collect { event ->
                    getAttachedActivity()?.let { attachedActivity ->
                        controller.onAvPreviewEvent(
                            attachedActivity,
                            event
                        )
                    }
                }
        }
    }

    /**
     * Read on each call, so callbacks see the host's current activity rather than one captured
     * earlier.
     */
    private fun getAttachedActivity(): FragmentActivity? {
        return host.attachedActivity
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val shouldIndicateUnhandled = controller.handlePermissionResult(
            requestCode, permissions, grantResults
        )

        // The base page handles the result only when the controller's return value is false.
        if (!shouldIndicateUnhandled) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
