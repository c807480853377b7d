package us.zoom.captions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.conference.helper.CaptionLanguageHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmTranslationSettingsFragmentBinding

/**
 * The translation settings page: it shows the meeting's speaking and translation languages; the
 * speaking language row opens the caption language picker; Save and Close leave the page.
 */
class ZmTranslationSettingsFragment : ZMDialogFragment() {

    companion object {
        private const val TAG = "ZmTranslationSettingsFragment"

        fun show(fm: FragmentManager) {
            if (shouldShow(fm, TAG, null)) {
                ZmTranslationSettingsFragment().showNow(fm, TAG)
            }
        }
    }

    private var binding: ZmTranslationSettingsFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmTranslationSettingsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener { dismiss() }
        binding.optionSpeakingLanguage.setOnClickListener {
            (activity as? ZMActivity)?.let { ZmCaptionSelectLanguageFragment.show(it, 2, false) }
        }
        refresh()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker is shown over this page on the same fragment manager, which never pauses
        // this page; its Save result refreshes the speaking language row.
        parentFragmentManager.setFragmentResultListener(
            ZmCaptionSelectLanguageFragment.KEY_LANGUAGE_SAVED, viewLifecycleOwner
        ) { _, _ -> refresh() }
    }

    private fun refresh() {
        val binding = binding ?: return
        binding.txtCurrentSpeakingLanguage.text =
            CaptionLanguageHelper.getLanguageName(CaptionLanguageHelper.getSpeakingLanguage())
        binding.txtCurrentTranslationLanguage.text =
            CaptionLanguageHelper.getLanguageName(CaptionLanguageHelper.getTranslationLanguage())
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
