/*
 * Shows the PAI record settings as a dialog on top of SettingPAIRecordFragment. The show method
 * picks a route: inside a ZmContainerDialogFragment, a new instance is pushed onto that container;
 * from any other fragment, a container dialog is opened in the caller's child fragment manager.
 * Both routes store the result target and request code in the arguments. onCreateDialog builds a
 * tablet-style dialog, and onViewCreated pads the content, places it in the AlertDialog and
 * resizes the dialog whenever the layout changes.
 */
package com.belrozo.videobox.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.belrozo.videobox.VideoBoxApplication

import us.zoom.libtools.utils.CrashReporter
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R

class SettingPAIRecordDialogFragment : SettingPAIRecordFragment() {

    companion object {
        private const val TAG3 = "SettingPAIRecordDialogFragment"

        @JvmStatic
        fun show(fragment: Fragment?, resultTargetId: String, requestCode: Int) {
            // Inside an existing container, the fragment is added directly with its result-target
            // arguments set, and no new dialog is created.
            if (fragment is ZmContainerDialogFragment) {
                val dialogFragment = SettingPAIRecordDialogFragment()
                val bundle = Bundle()
                FragmentResultHelper.putResultTarget(bundle, resultTargetId, requestCode)
                dialogFragment.arguments = bundle
                fragment.addFragment(dialogFragment)
            } else {
                if (fragment == null) {
                    return
                }
                // Errors from showing in the child manager are wrapped in a RuntimeException and
                // reported rather than rethrown.
                try {
                    showInManager(fragment.childFragmentManager, resultTargetId, requestCode)
                } catch (e: Exception) {
                    CrashReporter.report(RuntimeException(e))
                }
            }
        }

        @JvmStatic
        fun showInManager(manager: FragmentManager?, resultTargetId: String, requestCode: Int) {
            val bundle = Bundle()
            FragmentResultHelper.putResultTarget(bundle, resultTargetId, requestCode)
            ZmContainerDialogFragment.show(manager, SettingPAIRecordDialogFragment::class.java.name, bundle, false)
        }
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog comes from the tablet helper, with 0.7f passed through unchanged.
        return ZmDialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only bottom padding is added, and its size is read from application resources rather
        // than the fragment's context.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size))
        val dialog = getDialog()
        // The view is placed in the dialog only when it is an AlertDialog shown as a dialog;
        // otherwise the view keeps its normal embedded layout.
        if (dialog is AlertDialog && getShowsDialog()) {
            val alertDialog = dialog
            alertDialog.setView(view)
            // Keep the dialog size in step with the content layout.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    this@SettingPAIRecordDialogFragment.adjustDialogSize(alertDialog)
                }
            })
        }
    }
}
