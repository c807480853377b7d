/*
 * Shows a non-cancelable alert whose title, message and button choice travel in the fragment
 * arguments, so they survive the fragment being recreated. newInstance writes the bundle, and
 * onCreateDialog reads it back and builds a default dismiss button. addOptionalButton then
 * replaces that button or adds others. The default button either finishes the session's host
 * activity or only hides the progress bar, depending on the stored flag.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AlertDialogButtonOptions
import org.kp.mdk.kpconsumerauth.util.TelephonyUtil

class AlertDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog before addOptionalButton reads it, since reading a lateinit early
     * throws.
     */
    private lateinit var optionalButton: AlertDialogButtonOptions

    companion object {

        fun newInstance(
            title: String,
            message: String,
            dismissProgressHandler: Boolean?,
            buttonOption: AlertDialogButtonOptions = AlertDialogButtonOptions.NONE
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            // A null flag writes no key, which onCreateDialog reads as false, so the dismiss
            // button then finishes the activity.
            dismissProgressHandler?.let {
                args.putBoolean("Dismiss_progress_handler", it)
            }
            // Stored by enum name so that valueOf in onCreateDialog can rebuild the same constant.
            args.putString("Alert_dialog_optional_button", buttonOption.name)
            fragment.arguments = args
            return fragment
        }

        internal const val TAG: String = "AlertDialogFragment"
    }

    internal fun addCallButton(dialogBuilder: AlertDialog.Builder, context: Context) {
        // This replaces the default dismiss button, so the dialog shows Call and Cancel only.
        // After dialing, the activity finishes if no fragments remain on the back stack.
        dialogBuilder.setPositiveButton(R.string.kpca_dialog_call) { dialog, _ ->
            dialog.dismiss()
            TelephonyUtil().callAction(context)
            DaggerWrapper.getComponent(context).fragmentHelper.finishActivityOnEmptyBackStack()
        }
        // An empty handler still closes the dialog, because AlertDialog dismisses on any button
        // click.
        dialogBuilder.setNegativeButton(R.string.kpca_dialog_cancel) { _, _ ->
        }
    }

    internal fun addOptionalButton(dialogBuilder: AlertDialog.Builder) {
        when (optionalButton) {
            AlertDialogButtonOptions.CALL_BUTTON -> {
                addCallButton(dialogBuilder, requireContext())
            }

            AlertDialogButtonOptions.KEEP_FRAGMENT_DISMISS -> {
                // Replaces the default button's listener with an empty one, so a click only closes
                // the dialog. It neither finishes the activity nor hides the progress bar.
                dialogBuilder.setPositiveButton(R.string.kpca_dismiss_button)
                { dialog, _ ->

                }
            }

            AlertDialogButtonOptions.NONE -> {
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString("title") ?: getString(R.string.kpca_error)
        val message = arguments?.getString("message") ?: getString(R.string.kpca_error)
        val dismissProgressHandler =
            arguments?.getBoolean("Dismiss_progress_handler") ?: false

        optionalButton = AlertDialogButtonOptions.valueOf(
            arguments?.getString("Alert_dialog_optional_button") ?: "NONE"
        )

        val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.kpca_ResultDialog))
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.kpca_dismiss_button)
            { dialog, _ ->
                if (!dismissProgressHandler)
                    SessionController.activity.finish()
                else
                    ProgressHandler.hideProgressBar()
            }
            .setCancelable(false)

        addOptionalButton(dialogBuilder)

        // DialogFragment applies its own flag to the dialog, so this is what blocks back-key
        // dismissal. The call in onCreateView also blocks taps outside.
        isCancelable = false

        return dialogBuilder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
