/*
 * Shows a confirm/cancel alert for changing the role of one meeting user, chosen by a dialog type
 * and a serialized user key. show() stores the type and key bytes in the fragment arguments and
 * adds the fragment under a per-type tag. onCreateDialog() parses them back, looks up the user's
 * display name and builds the alert, or an empty dialog when no name is found. The button handlers
 * pass the type and parsed key to the SDK's user-action UI to cancel or confirm the change. A
 * process-wide flag blocks a second show() until the current instance is cancelled, dismissed or
 * has its view destroyed, and updateData() refreshes the title and message of an open dialog for
 * the same user.
 */
package us.zoom.plist.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.confapp.ConfAppProtos
import java.util.concurrent.atomic.AtomicBoolean
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.core.helper.Logger2
import us.zoom.libtools.fragmentmanager.startSafeTransaction
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.dialog.ZMAlertDialog
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class ZmRoleChangeDialog : ZMDialogFragment() {

    companion object {
        private const val TAG = "ZmRoleChangeDialog"
        private const val ARG_DIALOG_TYPE = "arg_dialog_type"
        private const val ARG_USER_KEY = "arg_user_key"

        /**
         * Shared by all instances: show() sets it and onCancel, onDismiss and onDestroyView clear
         * it, so at most one dialog is added between resets.
         */
        private val showingFlag = AtomicBoolean(false)

        @JvmStatic
        fun show(fm: FragmentManager, dialogType: Int, userKey: ByteArray) {
            // Quick check first; the compareAndSet below handles two callers that both read false,
            // so only one of them goes on to add the fragment.
            if (showingFlag.get()) {
                Logger2.info(TAG, "[show()]: fragment is already showing.")
                return
            }
            if (!showingFlag.compareAndSet(false, true)) {
                Logger2.info(TAG, "[show()]: another instance is showing.")
                return
            }
            // The tag carries the type, e.g. dialogType 2 gives ZmRoleChangeDialog_2, so dismiss()
            // can find the fragment by type.
            val tag = getFragmentTag(dialogType)
            val roleChangeDialog = ZmRoleChangeDialog()
            val arg = Bundle()
            arg.putInt(ARG_DIALOG_TYPE, dialogType)
            arg.putByteArray(ARG_USER_KEY, userKey)
            Logger2.info(TAG, "[show()]: dialogType: $dialogType, userKey: $userKey")
            roleChangeDialog.arguments = arg
            // The commit is not forced to run now, so the fragment is added after this call
            // returns while the flag is already set.
            fm.startSafeTransaction {
                setReorderingAllowed(true)
                add(roleChangeDialog, tag)
                setCommitNow(false)
            }
        }

        @JvmStatic
        fun dismiss(fm: FragmentManager, dialogType: Int) {
            // Dismisses only a fragment of this class whose stored argument type equals the
            // requested type; a missing fragment or argument does nothing.
            val dialog = fm.findFragmentByTag(getFragmentTag(dialogType))
            if (dialog is ZmRoleChangeDialog) {
                val dialogTypeInArg = dialog.arguments?.getInt(ARG_DIALOG_TYPE)
                if (dialogTypeInArg != null && dialogTypeInArg == dialogType) {
                    dialog.dismiss()
                }
            }
        }

        @JvmStatic
        fun getFragmentTag(dialogType: Int): String {
            return ZmRoleChangeDialog::class.java.simpleName + "_" + dialogType
        }

        /**
         * Does nothing when no key was parsed; otherwise asks the SDK to cancel the role change
         * for this type and user.
         */
        private fun onCancelButtonClick(dialog: ZmRoleChangeDialog, dialogInterface: DialogInterface, i: Int) {
            val userKey = dialog.userKey
            if (userKey != null) {
                MeetingSdkHolder.getUniversalUi()
                    .getUserActionUI()
                    .cancelRoleChange(dialog.dialogType, userKey)
            }
        }

        /**
         * Fetches the extra data for this type and user first, then passes it to
         * confirmRoleChange.
         */
        private fun onConfirmButtonClick(dialog: ZmRoleChangeDialog, dialogInterface: DialogInterface, i: Int) {
            val userKey = dialog.userKey
            if (userKey != null) {
                val holder = MeetingSdkHolder
                val extraData = holder.getUniversalUi().getUserActionUI()
                    .getGrantCoOwnerData(dialog.dialogType, userKey)
                holder.getUniversalUi().getUserActionUI()
                    .confirmRoleChange(dialog.dialogType, userKey, extraData)
            }
        }

    }

    /**
     * Read from the arguments in onCreateDialog; 1 and 2 select the texts below, and any other
     * value gives an empty title and message.
     */
    private var dialogType: Int = 0
    private var userKey: ConfAppProtos.UuiConfUserKeyProto? = null
    private var userName: String = ""


    /**
     * Applies new data only when a key is already held and the parsed key has the same userID;
     * otherwise it logs and leaves the dialog unchanged. parseFrom throws if the bytes are not a
     * valid key.
     */
    fun updateData(dialogType: Int, userKey: ByteArray) {
        val newUserKey = ConfAppProtos.UuiConfUserKeyProto.parseFrom(userKey)
        if (this.userKey == null || newUserKey.userID != this.userKey!!.userID) {
            Logger2.info(TAG,"[updateData()]: newUserKey.userID: ${newUserKey.userID}, this.userKey?.userID: ${this.userKey?.userID}")
            return
        }
        this.dialogType = dialogType
        this.userKey = newUserKey
        Logger2.info(TAG, "[updateData()]: dialogType: $dialogType, userKey: ${newUserKey.userID}")
        // The name is refreshed before the views so that the title uses it.
        updateUserName()
        updateDialogViews()
    }

    private fun getCannotAssignText(): String {
        return when (dialogType) {
            1 -> {
                getString(R.string.zm_role_change_bottom_sheet_new_cohost_cannot_assign_933409)
            }

            2 -> {
                getString(R.string.zm_role_change_bottom_sheet_new_cohost_cannot_assign_933409)
            }

            else -> ""
        }
    }

    private fun getTitleText(): String {
        return when (dialogType) {
            1 -> {
                getString(R.string.zm_alert_change_host_confirm, userName)
            }

            2 -> {
                getString(R.string.zm_role_change_bottom_sheet_cohost_title_933409, userName)
            }

            else -> ""
        }
    }

    private fun resetShowingFlag() {
        showingFlag.set(false)
    }

    /**
     * Acts only when the created dialog is a ZMAlertDialog; the empty fallback dialog is left as
     * it is.
     */
    private fun updateDialogViews() {
        (dialog as? ZMAlertDialog?)?.let {
            it.setTitle(getTitleText())
            it.updateMessage(getCannotAssignText())
        }
    }

    private fun updateUserName() {
        // With no key, userName stays unchanged; a null display name becomes an empty string,
        // which onCreateDialog treats as no user.
        userKey?.let {
            val holder = MeetingSdkHolder
            val userId = holder.getUserController().createUserInfo(
                it.confInstType,
                it.roomID,
                it.userID,
                0L
            )
            userName = holder.getUserController().getUser().getDisplayName(userId) ?: ""
            Logger2.info(TAG,"[updateUserName()], userName: $userName")
        }
    }

    /**
     * Each of these three callbacks clears the shared flag so that a later show() can proceed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        resetShowingFlag()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resetShowingFlag()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetShowingFlag()
    }

    /**
     * Type and key are restored from the arguments, which the framework keeps when the fragment is
     * re-created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            dialogType = it.getInt(ARG_DIALOG_TYPE)
            userKey = ConfAppProtos.UuiConfUserKeyProto.parseFrom(it.getByteArray(ARG_USER_KEY))
        }
        Logger2.info(TAG, "[onCreateDialog()]: dialogType: $dialogType, userKey: ${userKey?.userID}")
        updateUserName()
        activity?.let {
            // without a user name an empty dialog is shown instead
            if (StringUtils2.isEmptyOrNull(userName)) {
                return@let
            }
            val builder = ZMAlertDialog.Builder(it)
                .setTitle(getTitleText())
                .setMessage(getCannotAssignText())
                .setNegativeButton(R.string.zm_btn_cancel) { di, i ->
                    onCancelButtonClick(this, di, i)
                }.setPositiveButton(R.string.zm_btn_confirm_19898) { di, i ->
                    onConfirmButtonClick(this, di, i)
                }
            // If the builder returns null, control falls through to the empty dialog below.
            builder.create()?.let {
                dlg -> return@onCreateDialog dlg
            }
        }
        return createEmptyDialog()
    }
}
