/*
 * Shows the caption languages as a single-choice list whose rows follow the order of the language
 * ids from CaptionLanguageHelper, so a checked row's position indexes those ids. show() opens it
 * on the activity's fragment manager. Save then posts an empty fragment result on the same
 * manager, so a page listening there can refresh after the dialog closes.
 */
package us.zoom.captions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.belrozo.videobox.conference.helper.CaptionLanguageHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmCaptionSelectLanguageBinding

/**
 * The caption language picker: it lists the meeting's caption languages with the speaking
 * language checked; Save makes the picked one the speaking language, Back leaves it.
 */
class ZmCaptionSelectLanguageFragment : ZMDialogFragment() {

    companion object {
        private const val TAG = "ZmCaptionSelectLanguageFragment"
        private const val ARGS_SELECT_TYPE = "ARGS_SELECT_TYPE"
        private const val ARGS_FLAG = "ARGS_FLAG"

        /** The fragment result key set on the page's fragment manager when Save is pressed. */
        const val KEY_LANGUAGE_SAVED = "ZmCaptionSelectLanguageFragment.languageSaved"

        /** [selectType] and [flag] are kept in the page's arguments as given. */
        fun show(activity: ZMActivity, selectType: Int, flag: Boolean) {
            val fm = activity.supportFragmentManager
            if (!shouldShow(fm, TAG, null)) {
                return
            }
            // showNow commits the transaction at once rather than posting it, so the dialog is
            // attached by the time show returns.
            ZmCaptionSelectLanguageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_SELECT_TYPE, selectType)
                    putBoolean(ARGS_FLAG, flag)
                }
            }.showNow(fm, TAG)
        }
    }

    /**
     * The language ids in the adapter's row order; empty until the view is created.
     */
    private var languages: List<Int> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmCaptionSelectLanguageBinding.inflate(inflater, container, false)
        languages = CaptionLanguageHelper.getLanguages()
        binding.showLanguages.choiceMode = ListView.CHOICE_MODE_SINGLE
        binding.showLanguages.adapter = ArrayAdapter(
            inflater.context,
            android.R.layout.simple_list_item_single_choice,
            languages.map { CaptionLanguageHelper.getLanguageName(it) }
        )
        // indexOf gives -1 when the speaking language is not among the listed ids, and then no row
        // starts checked.
        val current = languages.indexOf(CaptionLanguageHelper.getSpeakingLanguage())
        if (current >= 0) {
            binding.showLanguages.setItemChecked(current, true)
        }
        binding.btnBack.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            // checkedItemPosition is -1 when no row is checked; the range check then skips the
            // change, but the result is still posted and the dialog closes.
            val picked = binding.showLanguages.checkedItemPosition
            if (picked in languages.indices) {
                CaptionLanguageHelper.setSpeakingLanguage(languages[picked])
            }
            parentFragmentManager.setFragmentResult(KEY_LANGUAGE_SAVED, Bundle())
            dismiss()
        }
        return binding.root
    }
}
