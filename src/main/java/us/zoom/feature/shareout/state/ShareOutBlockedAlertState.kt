/*
 * Models each dialog shown when sharing out is blocked or needs confirmation as one subclass of a
 * sealed hierarchy. Each subclass fixes its title and optional message string resources, button
 * labels, cancel and action-sheet flags, and may carry positive or negative callbacks. Callers
 * read these through getters and invoke the callbacks themselves. getAlertName gives each subclass
 * a fixed identifier, so an alert can be dismissed by name without keeping the instance.
 */
package us.zoom.feature.shareout.state

import androidx.annotation.StringRes
import us.zoom.videomeetings.R

/**
 * Defaults apply unless a subclass overrides them: no message, OK and Cancel labels, cancelable,
 * dismisses the action sheet, negative button off. The callbacks stay private and are reached only
 * through getPositiveBlock and getNegativeBlock.
 */
sealed class ShareOutBlockedAlertState(
    @StringRes private val titleRes: Int,
    @StringRes private val messageRes: Int? = null,
    @StringRes private val positiveButtonRes: Int = R.string.zm_btn_ok,
    @StringRes private val negativeButtonRes: Int = R.string.zm_btn_cancel,
    /**
     * Whether the dialog can be dismissed.
     */
    val isCancelable: Boolean = true,
    val shouldDismissActionSheet: Boolean = true,
    val shouldShowNegativeButton: Boolean = false,
    private val onPositive: (() -> Unit)? = null,
    private val onNgative: (() -> Unit)? = null
) {

    /**
     * Define individual string to differentiate from each sub alert.
     */
    abstract fun getAlertName(): String

    fun getTitleRes(): Int {
        return titleRes
    }

    /**
     * Null means the alert has no body text, as for ExternalLimitAlert when no share was
     * interrupted, and for most other subclasses here.
     */
    fun getMessageRes(): Int? {
        return messageRes
    }

    fun getPositiveButtonRes(): Int {
        return positiveButtonRes
    }

    fun getNegativeButtonRes(): Int {
        return negativeButtonRes
    }

    /**
     * Null for MainSessionShareSourceBlockedAlert and GrabWhenReachMaxBlockedAlert, which pass no
     * callback, and possibly for GrabOtherShareBlockedAlert, whose positive callback parameter is
     * nullable.
     */
    fun getPositiveBlock(): (() -> Unit)? {
        return onPositive
    }

    /**
     * Only GrabOtherShareBlockedAlert and PtShareFileTipBlockedAlert set a negative callback, and
     * they are the only subclasses that turn shouldShowNegativeButton on.
     */
    fun getNegativeBlock(): (() -> Unit)? {
        return onNgative
    }

    /**
     * Uses the runtime subclass name, so logging an ExternalLimitAlert prints
     * "[ShareOutBlockedAlertState]: ExternalLimitAlert", with no resource ids or callbacks.
     */
    override fun toString(): String {
        return "[ShareOutBlockedAlertState]: ${this.javaClass.simpleName}"
    }

    /**
     * The alert to be shown when share is blocked by info barrier.
     */
    class InfoBarrierBlockedAlert(
        isCancelable: Boolean,
        positiveBlock: () -> Unit
    ) : ShareOutBlockedAlertState(
        R.string.zm_unable_to_share_in_meeting_msg_93170,
        isCancelable = isCancelable,
        shouldDismissActionSheet = true,
        onPositive = positiveBlock
    ) {
        /**
         * Each subclass returns a constant name; for this one it matches the class's simple name.
         */
        private val alertName = "InfoBarrierBlockedAlert"

        override fun getAlertName(): String {
            return alertName
        }
    }

    /**
     * The alert to be shown when someone from the main session is sharing.
     */
    class MainSessionShareSourceBlockedAlert(
        isCancelable: Boolean
    ) : ShareOutBlockedAlertState(
        R.string.zm_alert_other_from_main_session_is_sharing_222609,
        isCancelable = isCancelable,
        shouldDismissActionSheet = true
    ) {
        private val alertName = "MainSessionShareSourceBlockedAlert"

        override fun getAlertName(): String {
            return alertName
        }
    }

    /**
     * The alert to be shown when others are sharing.
     */
    class OthersSharingBlockedAlert(
        isCancelable: Boolean,
        positiveBlock: () -> Unit
    ) : ShareOutBlockedAlertState(
        R.string.zm_alert_other_is_sharing,
        isCancelable = isCancelable,
        shouldDismissActionSheet = true,
        onPositive = positiveBlock
    ) {
        private val alertName = "OthersSharingBlockedAlert"

        override fun getAlertName(): String {
            return alertName
        }
    }

    /**
     * The alert to be shown when share is blocked by share lock.
     */
    class ShareLockedBlockedAlert(
        isCancelable: Boolean,
        positiveBlock: () -> Unit
    ) : ShareOutBlockedAlertState(
        R.string.zm_alert_host_lock_share_153052,
        isCancelable = isCancelable,
        shouldDismissActionSheet = true,
        onPositive = positiveBlock
    ) {
        private val alertName = "ShareLockedBlockedAlert"

        override fun getAlertName(): String {
            return alertName
        }
    }

    /**
     * The alert to be shown when share is disabled by external limit.
     */
    class ExternalLimitAlert(
        afterSendingShareInterrupted: Boolean,
        isCancelable: Boolean,
        positiveBlock: () -> Unit
    ) : ShareOutBlockedAlertState(
        titleRes = if (afterSendingShareInterrupted) {
            /**
             * afterSendingShareInterrupted switches both title and message: true gives the stopped
             * title plus a stopped description, false gives the plain title and a null message.
             */
            R.string.zm_disabled_by_external_limit_stopped_title_284985
        } else {
            R.string.zm_disabled_by_external_limit_title_284985
        },
        messageRes = if (afterSendingShareInterrupted) {
            R.string.zm_disabled_by_external_limit_stopped_desc_284985
        } else {
            null
        },
        positiveButtonRes = R.string.zm_btn_ok,
        isCancelable = isCancelable,
        shouldDismissActionSheet = true,
        onPositive = positiveBlock
    ) {
        // Taken from the companion constant rather than a literal so that instances and name-based
        // dismissal agree.
        private val alertName: String = EXTERNAL_LIMIT_ALERT_NAME

        override fun getAlertName(): String {
            return alertName
        }

        companion object {
            /**
             * SharePresenterPermissionRepository passes this to dismissShareOutBlockedAlert when
             * share is no longer disabled by external limit, so no instance is needed to close the
             * dialog.
             */
            const val EXTERNAL_LIMIT_ALERT_NAME = "ExternalLimitBlockedAlert"
        }
    }

    /**
     * The alert asking whether to grab the current share.
     */
    class GrabOtherShareBlockedAlert(
        isViewingPureComputerAudio: Boolean,
        isCancelable: Boolean,
        positiveBlock: (() -> Unit)?,
        negativeBlcok: () -> Unit
    ) : ShareOutBlockedAlertState(
        R.string.zm_title_start_share,
        messageRes = if (isViewingPureComputerAudio) {
            /**
             * Viewing pure computer audio changes both the message and the positive label,
             * Continue instead of OK; otherwise the general grab-other-sharing message is used.
             */
            R.string.zm_alert_grab_pure_audio_share_41468
        } else {
            R.string.zm_alert_grab_otherSharing
        },
        positiveButtonRes = if (isViewingPureComputerAudio) {
            R.string.zm_btn_continue
        } else {
            R.string.zm_btn_ok
        },
        isCancelable = isCancelable,
        shouldDismissActionSheet = false,
        shouldShowNegativeButton = true,
        onPositive = positiveBlock,
        onNgative = negativeBlcok
    ) {
        // Kept public so SharePresenterPermissionRepository can rebuild this alert with an extra
        // positive callback while keeping the same message and label choice.
        val isPureComputerAudio = isViewingPureComputerAudio
        private val alertName = "GrabOtherShareBlockedAlert"

        override fun getAlertName(): String {
            return alertName
        }
    }

    /**
     * The alert asking whether to share the file, where the sharer can proceed or cancel.
     */
    class PtShareFileTipBlockedAlert(
        private val filePath: String,
        isCancelable: Boolean,
        positiveBlock: (String) -> Unit,
        negativeBlcok: (String) -> Unit
    ) : ShareOutBlockedAlertState(
        R.string.zm_msg_pt_ask_share_file_desc_212355,
        isCancelable = isCancelable,
        shouldDismissActionSheet = false,
        shouldShowNegativeButton = true,
        onPositive = { positiveBlock(filePath) },
        onNgative = { negativeBlcok(filePath) }
    ) {
        // Both callbacks capture filePath at construction, so getPositiveBlock returns a
        // no-argument lambda that calls positiveBlock with that same path; the negative side works
        // the same way.
        private val alertName = "PtShareFileTipBlockedAlert"

        override fun getAlertName(): String {
            return alertName
        }
    }

    /**
     * The alert to be shown when the maximum number of sharers is reached.
     */
    class GrabWhenReachMaxBlockedAlert(
        isCancelable: Boolean
    ) : ShareOutBlockedAlertState(
        R.string.zm_alert_reached_max_title_329734,
        R.string.zm_alert_reached_max_tip_329734,
        isCancelable = isCancelable,
        shouldDismissActionSheet = true
    ) {
        /**
         * This name differs from the class's simple name, so any lookup by alert name must use
         * this exact string.
         */
        private val alertName = "GrabWhenReachMaximunBlockedAlert"

        override fun getAlertName(): String {
            return alertName
        }
    }
}
