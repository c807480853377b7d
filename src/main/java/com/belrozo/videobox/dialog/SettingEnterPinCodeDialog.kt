/*
 * Collects an extension code and a PIN in a two-field alert dialog and returns both with the
 * origin it was opened from, a clicked view id or a settings menu name. A static show method
 * stores that origin and a result target in the arguments. onCreateDialog inflates the fields, and
 * onShow takes the positive button and adds text watchers so OK stays disabled until both fields
 * have text. Pressing OK packs the fields and origin into one bundle, sends it and dismisses.
 */
package com.belrozo.videobox.dialog

import android.annotation.SuppressLint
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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belrozo.videobox.fragment.settings.ZmSettingEnums
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.dialog.ZMAlertDialog
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * The view fields are set in onCreateDialog and onShow, so they stay null until the dialog is
 * built and shown; each use goes through null-safe calls.
 */
class SettingEnterPinCodeDialog : ZMDialogFragment(), DialogInterface.OnShowListener {

    private var pinEditText: EditText? = null
    private var confirmButton: Button? = null
    private var extensionEditText: EditText? = null

    companion object {

        const val REQUEST_CODE = 1000
        /**
         * Used by setFragmentResult on non-tablet devices, so a phone caller must listen under
         * this key rather than through the result target.
         */
        const val RESULT_KEY = "REQUEST_KEY_ENTER_PIN_CODE"

        const val EXTENSION_CODE_KEY = "BUNDLE_KEY_EXTENSION_CODE"
        const val PIN_CODE_KEY = "BUNDLE_KEY_PIN_CODE"

        const val CLICKED_VIEW_ID_KEY = "BUNDLE_KEY_CLICKED_VIEW_ID"
        const val CLICKED_MENU_NAME_KEY = "bundle_key_clicked_menu_name"

        @JvmStatic
        fun showWithViewId(fm: FragmentManager, resultTargetId: String, clickedViewId: Int) {
            val dialog = SettingEnterPinCodeDialog()
            val args = Bundle()
            args.putInt(CLICKED_VIEW_ID_KEY, clickedViewId)
            FragmentResultHelper.putResultTarget(args, resultTargetId, REQUEST_CODE)
            dialog.arguments = args
            dialog.show(fm, SettingEnterPinCodeDialog::class.java.name)
        }

        /**
         * No view id is stored here, so the result's view id reads as 0, the Bundle.getInt
         * default.
         */
        @JvmStatic
        fun showWithMenuName(
            fm: FragmentManager,
            resultTargetId: String,
            menuName: ZmSettingEnums.MenuName
        ) {
            val dialog = SettingEnterPinCodeDialog()
            val args = Bundle()
            args.putSerializable(CLICKED_MENU_NAME_KEY, menuName)
            FragmentResultHelper.putResultTarget(args, resultTargetId, REQUEST_CODE)
            dialog.arguments = args
            dialog.show(fm, SettingEnterPinCodeDialog::class.java.name)
        }

        private fun onPositiveClicked(dialogFragment: SettingEnterPinCodeDialog,
                                      dialog: DialogInterface, which: Int) {
            dialogFragment.sendResultAndDismiss()
        }

        private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        }

        private fun onInputChanged(dialogFragment: SettingEnterPinCodeDialog) {
            dialogFragment.updateOkButtonEnabled()
        }
    }

    // The OK button is enabled only when both fields have input
    private fun updateOkButtonEnabled() {
        val button = confirmButton
        if (button != null) {
            // A null field counts as length 0. Example: extension "12" with an empty PIN gives 2 >
            // 0 && 0 > 0, so OK stays disabled.
            button.isEnabled =
                (extensionEditText?.length() ?: 0) > 0 && (pinEditText?.length() ?: 0) > 0
        }
    }

    private fun sendResultAndDismiss() {
        val extensionCode = extensionEditText?.text?.toString().orEmpty()
        val pinCode = pinEditText?.text?.toString().orEmpty()
        // -1 appears only when arguments are null; arguments from showWithMenuName give 0 here.
        val clickedViewId = arguments?.getInt(CLICKED_VIEW_ID_KEY) ?: -1
        // Null when opened through showWithViewId; the bundle still carries the key with a null
        // value.
        val clickedMenuName = arguments?.getSerializable(CLICKED_MENU_NAME_KEY)
        val result = bundleOf(EXTENSION_CODE_KEY to extensionCode,
            PIN_CODE_KEY to pinCode, CLICKED_VIEW_ID_KEY to clickedViewId,
            CLICKED_MENU_NAME_KEY to clickedMenuName)
        // Tablets deliver through the target stored by putResultTarget and other devices through
        // the fragment result API under RESULT_KEY, so one click sends the result on exactly one
        // channel.
        if (ZmDeviceUtils.isTabletNew(context)) {
            FragmentResultHelper.sendResult(this, result)
        } else {
            setFragmentResult(RESULT_KEY, result)
        }
        dismiss()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context nothing can be inflated, so an empty dialog is returned instead.
        val context = context
        if (context != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val containerView = inflater.inflate(R.layout.zm_dialog_setting_enter_pin_code, null)
            extensionEditText = containerView.findViewById(R.id.et_extension)
            pinEditText = containerView.findViewById(R.id.et_pin)


            val dialog = ZMAlertDialogBuilder.Builder(context).setTitle(R.string.zm_common_area_setting_pin_dialog_new_title_556066).setView(containerView).setPositiveButton(R.string.zm_btn_ok) { dialog , which ->
                onPositiveClicked(this,dialog, which)
            }.setNegativeButton(R.string.zm_btn_cancel) { dialog, which ->
                onCancelClicked(dialog, which)
            }.setCancelable(true).create().also {
                // The positive button can only be looked up once the dialog is shown, so button
                // and watcher setup wait for onShow.
                it.setOnShowListener(this)
            }

            return dialog
        }
        return createEmptyDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        KeyboardUtils.hideSoftKeyboard(activity)
        super.onDismiss(dialog)
    }

    override fun onShow(dialog: DialogInterface) {
        // For any other dialog, such as the empty fallback, no watchers are attached and
        // confirmButton stays null.
        if (dialog is ZMAlertDialog) {
            confirmButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // Disabled at first because both fields start empty; the watchers re-enable it once
            // both have text.
            confirmButton?.isEnabled = false
            extensionEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    onInputChanged(this@SettingEnterPinCodeDialog)
                }
            })
            pinEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    onInputChanged(this@SettingEnterPinCodeDialog)
                }
            })
        }
    }
}
