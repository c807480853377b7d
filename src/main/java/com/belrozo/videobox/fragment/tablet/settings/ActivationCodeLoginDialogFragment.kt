/*
 * Shows the inherited activation code login screen inside a tablet dialog. show adds it at once
 * under TAG with SHOW_AS_DIALOG set to true. onViewCreated then puts the inherited view into the
 * created dialog and resizes that dialog after each layout pass.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.fragment.ActivationCodeLoginFragment
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R

/**
 * Hosts the view of ActivationCodeLoginFragment in a tablet dialog.
 */
class ActivationCodeLoginDialogFragment : ActivationCodeLoginFragment() {

    companion object {
        const val TAG = "ActivationCodeLoginDialogFragment"

        @JvmStatic
        fun show(
                fragmentManager: FragmentManager,
        ) {
            // No second instance is added when shouldShow returns false for TAG.
            if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
                ActivationCodeLoginDialogFragment().apply {
                    // This flag is the only argument, and no result target is stored.
                    arguments = bundleOf("SHOW_AS_DIALOG" to true)
                }.showNow(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ZmDialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            // Only bottom padding is applied, read from the view's own resources.
            setPadding(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.zm_padding_small_size)
            )
            val dialog = dialog
            // Both conditions must hold; otherwise the view is left as normal fragment content.
            if (dialog is AlertDialog && showsDialog) {
                dialog.setView(this)
                // The listener ignores every coordinate and re-runs adjustDialogSize on each
                // layout change.
                addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    adjustDialogSize(dialog)
                }
            }
        }
    }
}
