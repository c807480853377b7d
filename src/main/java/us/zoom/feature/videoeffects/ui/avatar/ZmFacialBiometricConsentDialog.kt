/*
 * Shows a non-cancelable alert asking the user to agree to face effects and stores the answer
 * through the avatar manager's setConsent. showDialog adds the dialog under one fixed tag, and
 * dismissDialog looks it up by that same tag. Each button dismisses the dialog first and then
 * passes true or false to setConsent.
 */
package us.zoom.feature.videoeffects.ui.avatar

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import us.zoom.core.helper.Logger2
import us.zoom.feature.videoeffects.manager.VideoEffectsManager
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class ZmFacialBiometricConsentDialog : ZMDialogFragment() {
    
    companion object {
        private const val TAG = "ZmFacialBiometricConsentDialog"
        private const val CALLING_PLACE_KEY = "key_calling_place"

        const val ZERO_CODE = 0

        fun dismissDialog(fragmentMgr: FragmentManager) {
            val dialog = fragmentMgr.findFragmentByTag(TAG)
            // The type check makes this a no-op when no fragment or a different fragment type is
            // registered under the tag.
            if (dialog is ZmFacialBiometricConsentDialog) {
                dialog.dismiss()
            }
        }

        fun showDialog(fragmentMgr: FragmentManager) {
            if (shouldShow(fragmentMgr, TAG, null)) {
                // showNow commits the fragment at once, so a dismissDialog call right after can
                // already find it by tag.
                ZmFacialBiometricConsentDialog().showNow(fragmentMgr, TAG)
            }
        }
    }

    private fun onClickNo() {
        Logger2.d(TAG, "onClickNo() called")
        dismiss()
        VideoEffectsManager.getInstance().avatarManager.setConsent(false)
    }

    private fun onClickYes() {
        Logger2.d(TAG, "onClickYes() called")
        dismiss()
        VideoEffectsManager.getInstance().avatarManager.setConsent(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached context the alert cannot be built, so an empty dialog is returned
        // instead.
        val context = context ?: return createEmptyDialog()

        // Back press and outside taps do not close the dialog, so the two buttons are the only
        // shown paths that reach setConsent.
        setCancelable(false)
        val builder = ZMAlertDialogBuilder.Builder(context)
            .setTitle(R.string.zm_using_face_effects_dialog_title_705119)
            .setMessage(R.string.zm_using_face_effects_dialog_msg_705119)
            .setPositiveButton(R.string.zm_btn_agree_132493) { _, _ ->
                onClickYes()
            }
            .setNegativeButton(R.string.zm_btn_cancel) { _, _ ->
                onClickNo()
            }
            .setVerticalOptionStyle(true)
        return builder.create()

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
