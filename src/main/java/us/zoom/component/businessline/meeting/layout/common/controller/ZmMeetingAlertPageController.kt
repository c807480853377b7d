/*
 * Turns meeting dialog events from the event bus into a stack of dialogs and publishes the topmost
 * one as UI state. After onPrepare, each collected event is mapped to one concrete MeetingDialog
 * type, and that dialog is handed with the event's action to dispatchDialogEvent, which adds,
 * removes, refreshes or reorders it in dialogList. Every change to the list ends in updateState,
 * which wraps the last entry in a new AlertState on the state flow. Entries are keyed by their
 * exact class, so the list holds at most one dialog of a given type at a time.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import android.content.Context
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.dialog.ArchiveReminderDisclaimerDialog
import us.zoom.component.businessline.meeting.business.dialog.AskToStartVideoDialog
import us.zoom.component.businessline.meeting.business.dialog.AskToUnmuteAudioDialog
import us.zoom.component.businessline.meeting.business.dialog.ChangeNameDialog
import us.zoom.component.businessline.meeting.business.dialog.CloseOtherMeetingDialog
import us.zoom.component.businessline.meeting.business.dialog.GDPRConfirmDialog
import us.zoom.component.businessline.meeting.business.dialog.JoinConfirmCDPRDialog
import us.zoom.component.businessline.meeting.business.dialog.JoinConfirmGuestParticipantLoginDialog
import us.zoom.component.businessline.meeting.business.dialog.JoinConfirmLoginDialog
import us.zoom.component.businessline.meeting.business.dialog.JoinConfirmPrivateMeetingDisclaimerDialog
import us.zoom.component.businessline.meeting.business.dialog.JoinMeetingDisclaimerDialog
import us.zoom.component.businessline.meeting.business.dialog.JoinMeetingFailedDialog
import us.zoom.component.businessline.meeting.business.dialog.JoinNeedRegisterDialog
import us.zoom.component.businessline.meeting.business.dialog.JoinWebinarAsParticipantDialog
import us.zoom.component.businessline.meeting.business.dialog.MakeHostCohostDialog
import us.zoom.component.businessline.meeting.business.dialog.MeetingDialog
import us.zoom.component.businessline.meeting.business.dialog.MuteAllDialog
import us.zoom.component.businessline.meeting.business.dialog.RemoveDialog
import us.zoom.component.businessline.meeting.business.dialog.RequestNamePwdDialog
import us.zoom.component.businessline.meeting.business.dialog.ShareOutAlertDialog
import us.zoom.component.businessline.meeting.business.dialog.StartVideoFailedDialog
import us.zoom.component.businessline.meeting.business.dialog.UnMuteAudioPrivacyWhenJoinMeetingDialog
import us.zoom.component.businessline.meeting.business.dialog.UnsupportMeetingDialog
import us.zoom.component.businessline.meeting.business.dialog.UserConfirmRecoverMeeting
import us.zoom.component.businessline.meeting.business.dialog.UserConfirmStartArchiveDialog
import us.zoom.component.businessline.meeting.business.dialog.UserConfirmTosPrivacyDisclaimerDialog
import us.zoom.component.businessline.meeting.business.dialog.ZoomJoinDisclaimerDialog
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent
import us.zoom.component.businessline.meeting.layout.common.ui.AlertEvent
import us.zoom.component.businessline.meeting.layout.common.ui.AlertState
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * Each dialog built here receives this controller as a constructor argument, and the public
 * removeDialog lets a caller drop a specific instance from the stack.
 */
class ZmMeetingAlertPageController(
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {

    companion object {
        private const val TAG = "ZmMeetingAlertPageController"
    }

    /**
     * Starts from AlertState's default constructor, so collectors have a value before any dialog
     * event arrives.
     */
    private val _state = MutableStateFlow(
        AlertState()
    )
    val state: StateFlow<AlertState> = _state

    /**
     * Created with the default settings, so it has no replay: a later collector sees only events
     * emitted after it subscribes.
     */
    private val _eventsFlow = MutableSharedFlow<AlertEvent>()
    val eventsFlow: SharedFlow<AlertEvent> = _eventsFlow

    /**
     * Ordered stack of dialogs, where the last entry is the one exposed through state; it is
     * changed only by the methods of this controller.
     */
    private val dialogList = mutableListOf<MeetingDialog>()

    /**
     * Used for EmptyDialogEvent; publishing afterwards sets the state to an AlertState with a null
     * dialog.
     */
    private fun clearDialogs() {
        dialogList.clear()
        updateState()
    }

    /**
     * Removes this exact instance by equality rather than by class; the state is republished even
     * when the instance was not in the list.
     */
    fun removeDialog(dialog: MeetingDialog) {
        dialogList.remove(dialog)
        updateState()
    }

    private fun dispatchDialogEvent(dialog: MeetingDialog, action: ZmMeetingDialogEvent.Action) {
        // The freshly built dialog serves only as a class key here: DISMISS and UPDATE act on the
        // stored instance, never on this new one.
        val dialogExisting = findDialog(dialog::class)
        when (action) {
            ZmMeetingDialogEvent.Action.SHOW -> {
                // A second SHOW for a type already in the list is ignored, so the parameters of
                // the new event are dropped and the stack order stays unchanged.
                if (dialogExisting == null) {
                    dialogList.add(dialog)
                    updateState()
                }
            }

            ZmMeetingDialogEvent.Action.DISMISS -> {
                if (dialogExisting != null) {
                    // The stored instance must be removed because the argument is a new object
                    // that was never added.
                    dialogList.remove(dialogExisting)
                    updateState()
                }
            }

            ZmMeetingDialogEvent.Action.UPDATE -> {
                // No state update follows, since the top entry does not change; the existing
                // instance refreshes itself and gets nothing from the new event.
                dialogExisting?.update()
            }

            // Replaces any older instance of the same class and moves the new one to the top, e.g.
            // [A, B] with SHOW_LATEST for A becomes [B, A'], and A' is shown.
            ZmMeetingDialogEvent.Action.SHOW_LATEST -> {
                if (dialogExisting != null) {
                    dialogList.remove(dialogExisting)
                }
                dialogList.add(dialog)
                updateState()
            }
        }
    }

    // Finds a dialog in the list by its exact class.
    private fun <T : Any> findDialog(clazz: KClass<T>): MeetingDialog? {
        // Only SHOW and SHOW_LATEST add entries, and both keep at most one per class, so the first
        // match is the only one.
        dialogList.forEach {
            if ((it::class) == clazz) {
                return it
            }
        }
        return null
    }

    private fun listenToDialogEvents() {
        // Each call starts another collector in clearedScope, which is why this is started once
        // from onPrepare.
        eventBus.collectDialogEvents(clearedScope) { event ->
            when (event) {
                is ZmMeetingDialogEvent.EmptyDialogEvent -> clearDialogs()

                is ZmMeetingDialogEvent.MeetingDialogParamEvent -> {
                    // Each event subclass is bound to one dialog type; the event's action decides
                    // whether that dialog is shown, dismissed, updated or moved to the top.
                    dispatchDialogEvent(RequestNamePwdDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.ParamDialogEvent -> {
                    dispatchDialogEvent(ChangeNameDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.MakeHostCohostDialogEvent -> {
                    dispatchDialogEvent(MakeHostCohostDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.RemoveDialogEvent -> {
                    dispatchDialogEvent(RemoveDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.MuteAllDialogEvent -> {
                    dispatchDialogEvent(MuteAllDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.DialogParamEvent -> {
                    dispatchDialogEvent(JoinMeetingFailedDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.DisclaimerDeclineEvent -> {
                    dispatchDialogEvent(JoinMeetingDisclaimerDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.RecordingReminderEvent -> {
                    dispatchDialogEvent(ZoomJoinDisclaimerDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.HostNameDialogEvent -> {
                    // This dialog is built from the host name carried by the event rather than a
                    // param object.
                    dispatchDialogEvent(UnMuteAudioPrivacyWhenJoinMeetingDialog(this, event.hostName), event.action)
                }

                is ZmMeetingDialogEvent.DisclaimerDialogEvent -> {
                    dispatchDialogEvent(UserConfirmTosPrivacyDisclaimerDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.NoticeDialogEvent -> {
                    // The title and description come from the event and are passed straight into
                    // the dialog.
                    dispatchDialogEvent(UserConfirmStartArchiveDialog(this, event.title, event.description), event.action)
                }

                is ZmMeetingDialogEvent.DescribedDialogEvent -> {
                    dispatchDialogEvent(UserConfirmRecoverMeeting(this, event.title, event.description), event.action)
                }

                is ZmMeetingDialogEvent.ArchivingDialogEvent -> {
                    // Both the archiving content and the isPhoneACR flag from the event are handed
                    // to the dialog.
                    dispatchDialogEvent(ArchiveReminderDisclaimerDialog(this, event.archivingContent, event.isPhoneACR), event.action)
                }

                is ZmMeetingDialogEvent.DisclaimerShowEvent -> {
                    dispatchDialogEvent(JoinWebinarAsParticipantDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.ApprovalDialogEvent -> {
                    dispatchDialogEvent(JoinNeedRegisterDialog(this, event.needApproval), event.action)
                }

                is ZmMeetingDialogEvent.CloseDialogEvent -> {
                    // Dialogs without parameters are still new instances, so repeated SHOW events
                    // for them are deduplicated by class in dispatchDialogEvent.
                    dispatchDialogEvent(JoinConfirmLoginDialog(this), event.action)
                }

                is ZmMeetingDialogEvent.GdprConfirmDialogEvent -> {
                    dispatchDialogEvent(GDPRConfirmDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.DisclaimerAcceptEvent -> {
                    dispatchDialogEvent(JoinConfirmPrivateMeetingDisclaimerDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.HideDialogEvent -> {
                    dispatchDialogEvent(JoinConfirmGuestParticipantLoginDialog(this), event.action)
                }

                is ZmMeetingDialogEvent.ShowLatestDialogEvent -> {
                    dispatchDialogEvent(JoinConfirmCDPRDialog(this), event.action)
                }

                is ZmMeetingDialogEvent.ConfirmDialogEvent -> {
                    dispatchDialogEvent(UnsupportMeetingDialog(this), event.action)
                }

                is ZmMeetingDialogEvent.DismissDialogEvent -> {
                    dispatchDialogEvent(AskToUnmuteAudioDialog(this), event.action)
                }

                is ZmMeetingDialogEvent.ShowDialogEvent -> {
                    dispatchDialogEvent(AskToStartVideoDialog(this), event.action)
                }

                is ZmMeetingDialogEvent.DialogParamsEvent -> {
                    dispatchDialogEvent(StartVideoFailedDialog(this, event.param), event.action)
                }

                is ZmMeetingDialogEvent.UpdateDialogEvent -> {
                    dispatchDialogEvent(CloseOtherMeetingDialog(this), event.action)
                }

                // No dialog of the meeting shows a single participant's menu yet.
                is ZmMeetingDialogEvent.UserEvent -> Unit

                is ZmMeetingDialogEvent.ShareOutAlertEvent -> {
                    // Unlike the other dialogs, this constructor takes the event's alert first and
                    // the controller second.
                    dispatchDialogEvent(ShareOutAlertDialog(event.alert, this), event.action)
                }
            }
        }
    }

    private fun updateState() {
        // Only the top of the stack is exposed, and an empty list yields null; e.g. with [A, B],
        // dismissing B publishes AlertState(A), so the earlier dialog shows again.
        _state.value = AlertState(dialogList.lastOrNull())
    }

    /**
     * Returns the context passed in at construction.
     */
    override val context: Context
        get() = this.appCtx

    /**
     * Dialog events are observed only after the base controller's onPrepare has run.
     */
    override fun onPrepare() {
        super.onPrepare()
        // Subscribing after super.onPrepare() keeps dialog events from reaching
        // dispatchDialogEvent before the base controller has finished its own preparation.
        listenToDialogEvents()
    }
}
