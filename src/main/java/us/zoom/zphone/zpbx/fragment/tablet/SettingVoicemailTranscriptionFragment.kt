/*
 * Lists the transcript languages the engine offers as radio buttons and hands the tapped one back.
 * The view binding lives only between onCreateView and onDestroyView, and onViewCreated fills the
 * group from it. A tap goes to onLanguagePicked, which chooses how to return the result by how the
 * fragment is shown.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentPbxSettingVoicemailTranscriptionBinding
import us.zoom.zphone.server.CmmSIPRestrictionUtils

/**
 * The voicemail transcription settings page: one radio button a transcript language the phone
 * engine offers (CmmSIPRestrictionUtils.getTranscriptLanguages). Picking one returns it under
 * [RESULT_LANGUAGE] at once, as the call-forward time-limit page does: shown as a dialog through
 * setTabletFragmentResult, else as the activity's result. The tablet form is
 * SettingVoicemailTranscriptionDialogFragment.
 */
open class SettingVoicemailTranscriptionFragment : ZMDialogFragment() {

    companion object {
        /**
         * The key under which the language travels, whether in the posted fragment result or as an
         * extra of the activity result intent.
         */
        const val RESULT_LANGUAGE = "result_language"
    }

    /**
     * Null outside the view's lifetime, so every use has to check it first.
     */
    private var binding: ZmFragmentPbxSettingVoicemailTranscriptionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmFragmentPbxSettingVoicemailTranscriptionBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing binding leaves the page untitled and empty rather than throwing.
        val binding = binding ?: return
        binding.topBar.setTitle(getString(R.string.zm_pbx_voicemail_transcribe_to_511356))
        binding.topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            // Back and cancel both end the page the same way, without posting any language.
            override fun onBack() {
                finishFragment(true)
            }

            override fun onCancel() {
                finishFragment(true)
            }
        })
        // A null list from the engine leaves the group empty. Each language string is both the
        // button's label and the value returned. Buttons are built anew each time the view is
        // created.
        CmmSIPRestrictionUtils.getTranscriptLanguages()?.forEach { language ->
            val button = RadioButton(view.context)
            button.text = language
            button.setOnClickListener { onLanguagePicked(language) }
            binding.rgLanguages.addView(button)
        }
    }

    private fun onLanguagePicked(language: String) {
        val result = Bundle().apply { putString(RESULT_LANGUAGE, language) }
        // Shown as a dialog, the result is posted and the dialog dismissed. Otherwise the fragment
        // finishes with RESULT_OK and the bundle copied into an intent.
        if (showsDialog) {
            setTabletFragmentResult(result)
            dismiss()
        } else {
            finishFragment(Activity.RESULT_OK, Intent().putExtras(result))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops a late callback from touching views that are gone.
        binding = null
    }
}
