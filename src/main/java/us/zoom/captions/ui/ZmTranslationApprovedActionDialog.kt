/*
 * Shows an alert with a Start button and a Not now button, stacked vertically. show displays it at
 * once only if shouldShow passes for both ZmOnRequestCaptionsDialog's tag and this dialog's own
 * tag. Start routes through the companion back to the instance, which opens
 * ZmTranslationSettingsFragment with the host activity's fragment manager. Not now runs an empty
 * handler.
 */
package us.zoom.captions.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class ZmTranslationApprovedActionDialog : ZMDialogFragment() {

    companion object {
        const val TAG = "ZmTranslationApprovedActionDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Both checks must pass, so this dialog is also held back by the
            // ZmOnRequestCaptionsDialog tag, not only by its own.
            if (shouldShow(fragmentManager, ZmOnRequestCaptionsDialog.getTag(), null) &&
                shouldShow(fragmentManager, TAG, null)
            ) {
                ZmTranslationApprovedActionDialog().showNow(fragmentManager, TAG)
            }
        }

        private fun onStartClicked(dialog: ZmTranslationApprovedActionDialog, di: DialogInterface, i: Int) {
            dialog.openTranslationSettings()
        }

        private fun onNotNowClicked(di: DialogInterface, i: Int) {}
    }

    private fun openTranslationSettings() {
        // If the fragment is detached and activity is null, the settings screen is silently not
        // opened.
        activity?.supportFragmentManager?.let { fm ->
            ZmTranslationSettingsFragment.show(fm)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to createEmptyDialog when no context is attached.
        val context = context ?: return createEmptyDialog()
        return ZMAlertDialogBuilder.Builder(context)
            .setTitle(R.string.zm_dlg_request_cation_and_translation_approved_title_561470)
            .setMessage(R.string.zm_dlg_request_cation_and_translation_approved_msg_561470)
            .setPositiveButton(R.string.zm_dlg_request_cation_and_translation_approved_start_btn_561470) { dialog, which ->
                Companion.onStartClicked(this, dialog, which)
            }
            .setNegativeButton(R.string.zm_btn_not_now_87408) { dialog, which ->
                Companion.onNotNowClicked(dialog, which)
            }
            .setVerticalOptionStyle(true)
            .create()
    }
}
