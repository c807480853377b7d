/*
 * Models requests to show, dismiss, update or resurface meeting dialogs as a closed family of
 * event types. All subclasses but one carry an Action saying what to do. Many also carry a
 * payload, such as a parameter object, title and description text, a flag or a host name. Because
 * the class is sealed, a `when` over these events can cover every subclass without an else branch,
 * so adding a subclass means revisiting each exhaustive `when`. The Action is passed separately,
 * so a subclass name such as ShowDialogEvent does not fix which Action it holds.
 */
package us.zoom.component.businessline.meeting.events

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.businessline.meeting.business.dialog.params.DialogParam
import us.zoom.component.businessline.meeting.business.dialog.params.DialogParams
import us.zoom.component.businessline.meeting.business.dialog.params.DisclaimerPrivacyParam
import us.zoom.component.businessline.meeting.business.dialog.params.GDPRConfirmParam
import us.zoom.component.businessline.meeting.business.dialog.params.JoinMeetingParams2
import us.zoom.component.businessline.meeting.business.dialog.params.MakeHostCohostParam
import us.zoom.component.businessline.meeting.business.dialog.params.MeetingDialogParam
import us.zoom.component.businessline.meeting.business.dialog.params.MuteAllParam
import us.zoom.component.businessline.meeting.business.dialog.params.RemoveParam
import us.zoom.component.businessline.meeting.business.dialog.params.UserParam
import us.zoom.feature.shareout.data.ShareAlert

/**
 * Sealed class representing various meeting dialog-related events within a meeting.
 * Each subclass corresponds to a specific dialog and may include additional data relevant to it.
 */
sealed class ZmMeetingDialogEvent {

    /**
     * Enum class representing the possible actions that can be performed in a meeting dialog.
     */
    enum class Action {
        /**
         * Indicates that the dialog should be shown.
         */
        SHOW,

        /**
         * Indicates that the dialog should be dismissed.
         */
        DISMISS,

        /**
         * Indicates that the dialog content should be updated.
         */
        UPDATE,

        /**
         * Indicates that the most recent version of the dialog should be shown.
         */
        SHOW_LATEST,
    }

    /**
     * Both fields are non-null, so a sender with no archiving text must still pass a String.
     */
    class ArchivingDialogEvent(val action:Action, val archivingContent:String, val isPhoneACR:Boolean) : ZmMeetingDialogEvent()

    /**
     * None of these classes is a data class, so two events with equal fields are still unequal
     * under `==`, and duplicate events are not merged by equality checks.
     */
    class ShowDialogEvent(val action: Action) : ZmMeetingDialogEvent()

    class DismissDialogEvent(val action: Action) : ZmMeetingDialogEvent()

    class ParamDialogEvent(val action: Action, val param: DialogParam) : ZmMeetingDialogEvent()

    class UpdateDialogEvent(val action: Action) : ZmMeetingDialogEvent()

    class GdprConfirmDialogEvent(val action: Action, val param: GDPRConfirmParam) : ZmMeetingDialogEvent()

    /**
     * Has the same fields as NoticeDialogEvent, so a receiver can tell the two apart only by
     * class, not by data.
     */
    class DescribedDialogEvent(val action: Action, val title: String, val description: String,) : ZmMeetingDialogEvent()

    class NoticeDialogEvent(val action: Action, val title: String, val description: String,) : ZmMeetingDialogEvent()

    class DisclaimerDialogEvent(val action: Action, val param: DisclaimerPrivacyParam) : ZmMeetingDialogEvent()

    /**
     * The only subclass with neither an Action nor data. As an object it is one shared instance,
     * so it is matched by identity.
     */
    object EmptyDialogEvent : ZmMeetingDialogEvent()

    class ShowLatestDialogEvent(val action: Action) : ZmMeetingDialogEvent()

    class HideDialogEvent(val action: Action) : ZmMeetingDialogEvent()

    class CloseDialogEvent(val action: Action) : ZmMeetingDialogEvent()

    /**
     * The four disclaimer events (dialog, accept, decline, show) all carry a
     * DisclaimerPrivacyParam, so their meaning comes from the subclass as well as from the Action.
     */
    class DisclaimerAcceptEvent(val action: Action, val param: DisclaimerPrivacyParam) : ZmMeetingDialogEvent()

    class DisclaimerDeclineEvent(val action: Action, val param: DisclaimerPrivacyParam) : ZmMeetingDialogEvent()

    class DialogParamEvent(val action: Action, val param: JoinMeetingParams2) : ZmMeetingDialogEvent()

    /**
     * Carries only a needApproval flag beside the Action, with no further context about what is
     * being approved.
     */
    class ApprovalDialogEvent(val action: Action, val needApproval: Boolean) : ZmMeetingDialogEvent()

    class DisclaimerShowEvent(val action: Action, val param: DisclaimerPrivacyParam) : ZmMeetingDialogEvent()

    class MakeHostCohostDialogEvent(val action: Action, val param: MakeHostCohostParam) : ZmMeetingDialogEvent()

    class MuteAllDialogEvent(val action: Action, val param: MuteAllParam) : ZmMeetingDialogEvent()

    class RemoveDialogEvent(val action: Action, val param: RemoveParam) : ZmMeetingDialogEvent()

    class UserEvent(val action: Action, val param: UserParam) : ZmMeetingDialogEvent()

    class MeetingDialogParamEvent(val action: Action, val param: MeetingDialogParam) : ZmMeetingDialogEvent()

    class ShareOutAlertEvent(val action: Action, val alert: ShareAlert) : ZmMeetingDialogEvent()

    class DialogParamsEvent(val action: Action, val param: DialogParams) : ZmMeetingDialogEvent()

    class HostNameDialogEvent(val action: Action,  val hostName:String) : ZmMeetingDialogEvent()

    class ConfirmDialogEvent(val action: Action) : ZmMeetingDialogEvent()

    /**
     * Carries a ConfAppProtos.RecordingReminderInfo directly as its payload, not one of the dialog
     * param types used by the other subclasses.
     */
    class RecordingReminderEvent(val action: Action, val param: ConfAppProtos.RecordingReminderInfo) : ZmMeetingDialogEvent()
}
