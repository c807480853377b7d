/*
 * Shows a yes/no alert that names a language given as an int code, built from fragment arguments.
 * The companion's show puts the configured and potential codes into the argument bundle and shows
 * the dialog at once, unless shouldShow rejects it for TAG. onCreateDialog reads back only the
 * potential code. No opens the caption language picker, and Yes passes the potential code to
 * CaptionLanguageHelper.setSpeakingLanguage.
 */
package us.zoom.captions.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.belrozo.videobox.conference.helper.CaptionLanguageHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class ZmSpeakLangIncorrectDialog : ZMDialogFragment() {

    companion object {
        private const val TAG = "ZmSpeakLangIncorrectDialog"

        //arguments
        private const val KEY_CONFIGURED_LANG = "ARGS_KEY_CONFIGUREDLANG"

        fun getConfiguredLangKey() = KEY_CONFIGURED_LANG

        private const val KEY_POTENTIAL_LANG = "ARGS_KEY_POTENTIALLANG"

        fun getPotentialLangKey() = KEY_POTENTIAL_LANG


        /**
         * Both codes are stored, but only the potential one is read later. showNow commits
         * synchronously, so the fragment exists under TAG as soon as this returns.
         */
        fun show(activity: ZMActivity, configuredLang: Int, potentialLang: Int) {
            val fm = activity.supportFragmentManager
            if (!shouldShow(fm, TAG, null)) {
                return
            }
            val dialog = ZmSpeakLangIncorrectDialog().apply {
                arguments = Bundle().apply {
                    putInt(getConfiguredLangKey(), configuredLang)
                    putInt(getPotentialLangKey(), potentialLang)
                }
            }
            dialog.showNow(fm, TAG)
        }

        private fun openLanguageSettings(
            activity: Activity,
            di: DialogInterface,
            i: Int
        ) {
            // The picker opens only when the host is a ZMActivity; for other activities the No
            // button triggers nothing here.
            if (activity is ZMActivity) {
                val activityInstance = activity as ZMActivity
                ZmCaptionSelectLanguageFragment.show(activityInstance, 2, false)
            }
        }

        private fun ignorePotentialLang(potentialLang: Int, di: DialogInterface, i: Int) {
            CaptionLanguageHelper.setSpeakingLanguage(potentialLang)
        }

    }
    /**
     * Dismissal goes through finishFragment(false) instead of the default fragment dismissal.
     */
    override fun dismiss() {
        finishFragment(false)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: return createEmptyDialog()
        // Bundle.getInt returns 0 for a missing key, so this fallback applies only when arguments
        // itself is null.
        val potentialLang = arguments?.getInt(getPotentialLangKey()) ?: return createEmptyDialog()
        
        val msg = getString(R.string.zm_speaking_language_incorrect_tips_367869,
            CaptionLanguageHelper.getLanguageName(potentialLang))
        return ZMAlertDialogBuilder.Builder(activity)
            .setMessage(msg)
            .setNegativeButton(R.string.zm_btn_no) { dialog, which ->
                Companion.openLanguageSettings(activity, dialog, which)
            }
            .setPositiveButton(R.string.zm_btn_yes) { dialog, which ->
                Companion.ignorePotentialLang(potentialLang, dialog, which)
            }
            .create()
            .also {
                // Outside taps and back presses are both disabled, so neither of them closes the
                // dialog.
                it.setCanceledOnTouchOutside(false)
                isCancelable = false
            }
    }
}
