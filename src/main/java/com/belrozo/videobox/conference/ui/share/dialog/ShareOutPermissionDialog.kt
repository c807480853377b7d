/*
 * Shows one alert, registered under TAG, for a blocked share-out, with its title, message, buttons
 * and click actions all taken from a ShareOutBlockedAlertState. The companion's show stores that
 * state in an activity-scoped ShareOutPermissionViewModel before creating the fragment, and
 * onCreateDialog reads it back from the same ViewModel, so the state must be stored before the
 * dialog is built. The dismiss overloads close the dialog either unconditionally or only when the
 * stored state's alert name matches a given tag.
 */
package com.belrozo.videobox.conference.ui.share.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment

class ShareOutPermissionDialog : ZMDialogFragment() {

    companion object {
        private const val TAG = "ShareOutPermissionDialog"

        fun show(activity: FragmentActivity, alertState: ShareOutBlockedAlertState) {
            // Stored before showNow because showNow runs its transaction synchronously, so
            // onCreateDialog must already find the state; being scoped to the activity, the state
            // also outlives recreation of the fragment.
            ViewModelProvider(activity).get(ShareOutPermissionViewModel::class.java).alertState = alertState
            val fragmentManager = activity.supportFragmentManager
            // When shouldShow returns false, the dialog under TAG is dismissed instead of shown,
            // although the new state has already replaced the old one in the ViewModel.
            if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
                ShareOutPermissionDialog().showNow(fragmentManager, TAG)
                return
            }
            ZMDialogFragment.dismiss(fragmentManager, TAG)
        }

        fun dismiss(activity: FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            ZMDialogFragment.dismiss(fragmentManager, TAG)
        }

        fun dismiss(activity: FragmentActivity, shareOutBlockedAlertStateTag: String) {
            val alertState = ViewModelProvider(activity).get(ShareOutPermissionViewModel::class.java).alertState
            val alertName = alertState?.getAlertName()
            // A null stored state gives a null name, which never equals the non-null tag, so
            // nothing is dismissed.
            if (alertName == shareOutBlockedAlertStateTag) {
                ZMDialogFragment.dismiss(activity.supportFragmentManager, TAG)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = getViewModel()
        // With no attached activity, no stored state or no built alert, an empty dialog is
        // returned instead.
        val alertState = viewModel?.alertState ?: return createEmptyDialog()
        return createAlertDialog(alertState) ?: return createEmptyDialog()
    }

    private fun getViewModel(): ShareOutPermissionViewModel? {
        val activity = activity ?: return null
        return ViewModelProvider(activity).get(ShareOutPermissionViewModel::class.java)
    }

    private fun createAlertDialog(state: ShareOutBlockedAlertState): Dialog? {
        val context = activity ?: return null
        val builder = ZMAlertDialogBuilder.Builder(context)
        builder.setCancelable(state.isCancelable)
        builder.setTitle(state.getTitleRes())
        state.getMessageRes()?.let { builder.setMessage(it) }
        builder.setPositiveButton(state.getPositiveButtonRes(), PrimaryClickListener(state))
        // The negative button and its listener are added only when the state asks for them, while
        // the positive button is always set.
        if (state.shouldShowNegativeButton) {
            builder.setNegativeButton(state.getNegativeButtonRes(), SecondaryClickListener(state))
        }
        return builder.create()
    }

    class PrimaryClickListener(
        private val state: ShareOutBlockedAlertState
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            state.getPositiveBlock()?.invoke()
        }
    }

    class SecondaryClickListener(
        private val state: ShareOutBlockedAlertState
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            state.getNegativeBlock()?.invoke()
        }
    }
}
