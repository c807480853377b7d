/*
 * Collects an activation code typed as four separate groups in an alert dialog and passes it back
 * to the caller as a fragment result. onCreateDialog inflates the layout and binds the four
 * fields. onShow runs once the dialog is on screen. It takes the positive button, disables it, and
 * adds watchers that move focus forward and re-check the total length. Pressing OK joins the
 * groups with hyphens, publishes them under the request key, then dismisses. Callers go through
 * showDialog, which queues a ShowDialogTask. That task only shows the dialog if the activity is
 * active.
 */
package com.belrozo.videobox.login

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import us.zoom.core.event.EventAction
import us.zoom.core.event.EventUi
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.ZMAlertDialog
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * Show activation login code input dialog
 */
class ActivationCodeLoginInputDialog: ZMDialogFragment(), DialogInterface.OnShowListener {

    /**
     * The four fields stay null until onCreateDialog binds them. Every reader uses safe calls, so
     * an unbound field counts as empty text of length zero.
     */
    private var codeInput1: EditText? = null

    private var codeInput2: EditText? = null

    private var codeInput3: EditText? = null

    private var codeInput4: EditText? = null

    /**
     * This is assigned only in onShow, because the alert dialog's positive button is looked up
     * there. Until then refreshOkButtonState returns without doing anything.
     */
    private var okButton: Button? = null

    /**
     * Refresh button state, button state is enable when activation code is valid.
     */
    private fun refreshOkButtonState() {
        val btn = okButton ?: return
        // Only the total length across all fields is checked. For example, groups of 4, 4, 4 and 3
        // characters sum to 15 and keep OK disabled, while 16 enables it.
        var codeLength = 0
        codeLength += codeInput1?.length() ?: 0
        codeLength += codeInput2?.length() ?: 0
        codeLength += codeInput3?.length() ?: 0
        codeLength += codeInput4?.length() ?: 0
        // Four groups of four characters
        btn.isEnabled = codeLength == 16
    }

    /**
     * Submit activation code as fragment result
     */
    private fun submitActivationCode() {
        val sb = StringBuilder()
        // Unbound fields contribute empty text, so the result always contains three hyphens. For
        // example, ABCD, EFGH, IJKL and MNOP become ABCD-EFGH-IJKL-MNOP.
        sb.append(codeInput1?.text ?: "").append("-")
        sb.append(codeInput2?.text ?: "").append("-")
        sb.append(codeInput3?.text ?: "").append("-")
        sb.append(codeInput4?.text ?: "")
        // A listener registered for this request key reads the joined code as a String under
        // ACTIVATION_CODE_BUNDLE_KEY. Cancelling never sets a result, so that listener gets
        // nothing.
        setFragmentResult(ENTER_ACTIVATION_CODE_REQUEST_KEY, bundleOf(
            ACTIVATION_CODE_BUNDLE_KEY to sb.toString()
        ))
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context there is nothing to inflate from. The fallback dialog is returned, and
        // the fields and button are left null.
        val ctx = context ?: return createEmptyDialog()
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with no parent, because the builder attaches it through setView.
        val codeInputView = inflater.inflate(R.layout.zm_dialog_enter_activation_code, null)
        codeInput1 = codeInputView.findViewById(R.id.et_activation_code_1)
        codeInput2 = codeInputView.findViewById(R.id.et_activation_code_2)
        codeInput3 = codeInputView.findViewById(R.id.et_activation_code_3)
        codeInput4 = codeInputView.findViewById(R.id.et_activation_code_4)
        return ZMAlertDialogBuilder.Builder(ctx)
            .setTitle(R.string.zm_enter_activation_code_556066)
            .setView(codeInputView)
            .setPositiveButton(R.string.zm_btn_ok) { _, _ ->
                submitActivationCode()
            }
            .setNegativeButton(R.string.zm_btn_cancel) { _, _ -> }
            .setCancelable(true).create().also {
            // Registering this is what makes onShow run, and onShow is where the button is looked
            // up and the watchers are added.
            it.setOnShowListener(this)
        }
    }

    override fun onShow(dialog: DialogInterface?) {
        // Only a ZMAlertDialog gets the button lookup and the watchers. Any other dialog, such as
        // the empty fallback, is left as it is.
        if (dialog is ZMAlertDialog) {
            okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // OK starts disabled so it can only be pressed after refreshOkButtonState has counted
            // 16 characters.
            okButton?.isEnabled = false
            codeInput1?.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Move on to the next group once this one is full
                    if (s != null && s.length == 4) {
                        codeInput2?.requestFocus()
                    }
                    refreshOkButtonState()
                }

            })

            codeInput2?.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.length == 4) {
                        codeInput3?.requestFocus()
                    }
                    refreshOkButtonState()
                }

            })

            codeInput3?.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.length == 4) {
                        codeInput4?.requestFocus()
                    }
                    refreshOkButtonState()
                }

            })

            codeInput4?.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The last group has no field after it, so its watcher only refreshes the button
                // state.
                override fun afterTextChanged(s: Editable?) {
                    refreshOkButtonState()
                }

            })
        }
    }

    companion object {

        // Request key to support receive activation code if user submit activation code.
        const val ENTER_ACTIVATION_CODE_REQUEST_KEY = "REQUEST_KEY_ENTER_ACTIVATION_CODE"

        /**
         * This is the bundle key for the hyphen-joined code string set in submitActivationCode.
         */
        const val ACTIVATION_CODE_BUNDLE_KEY = "BUNDLE_KEY_ACTIVATION_CODE"

        /**
         * Show dialog tasks
         */
        class ShowDialogTask: EventAction() {
            override fun run(ui: EventUi) {
                // Each run creates a new dialog instance with an empty arguments bundle.
                val dialog = ActivationCodeLoginInputDialog()
                dialog.arguments = Bundle()
                // If ui is not a ZMActivity, or the activity is not active, the dialog is dropped
                // without being shown.
                if (ui is ZMActivity && ui.isActive) {
                    // The class name is used as the fragment tag.
                    dialog.show(ui.supportFragmentManager, ActivationCodeLoginInputDialog::class.java.name)
                }
            }
        }

        /**
         * Show activation login code input dialog
         */
        @JvmStatic
        fun showDialog(activity: ZMActivity) {
            // The dialog is not shown here. It is pushed as a task, and the event task manager
            // decides when run receives an EventUi.
            activity.nonNullEventTaskManagerOrThrowException.push(ShowDialogTask())
        }
    }
}
