/*
 * Full-height bottom sheet that lists translation languages and, when one is picked, sets the
 * target language on a TranslationViewModel scoped to the host activity. Because of that scope,
 * other fragments of the same activity that request TranslationViewModel get this same instance.
 * onViewCreated builds the view model, binds back and close, then fills the RecyclerView and marks
 * the current target as selected. Row clicks reach onClick because this fragment is handed to the
 * adapter as listener. When the dialog shows, its design_bottom_sheet container is stretched to
 * match its parent and expanded.
 */
package us.zoom.zimmsg.view.mm

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.repository.RepositoryFactory
import us.zoom.zmsg.util.telemetry.TelemetryTracker
import us.zoom.zmsg.view.adapter.TranslationLanguagesAdapter
import us.zoom.zmsg.viewmodel.TranslationViewModel
import us.zoom.zmsg.viewmodel.factory.ViewModelFactory

class TranslationLanguagesSheetFragment: BottomSheetDialogFragment(), View.OnClickListener {

    companion object {

        const val TAG = "TranslationLanguagesSheetFragment"

        fun newInstance(): TranslationLanguagesSheetFragment {
            return TranslationLanguagesSheetFragment()
        }

        @SuppressLint("UnsafeOptInUsageError")
        private fun TranslationLanguagesSheetFragment.onDialogShow(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            val bottomSheet: View? =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // If the Material container id is not found, the sheet keeps its default height and
            // state.
            bottomSheet?.let {
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)

                // Height goes to MATCH_PARENT before STATE_EXPANDED is set, so the expanded sheet
                // fills its parent rather than wrapping its content.
                expandBottomSheet(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * These lateinit fields are assigned in bindViews and setupAdapter; reading one before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var translationLanguagesList: RecyclerView
    private lateinit var translationAdapter: TranslationLanguagesAdapter
    private lateinit var backBtn: View
    private lateinit var closeBtn: View

    /**
     * Null until onViewCreated; every use goes through a safe call.
     */
    private var viewModel: TranslationViewModel? = null

    /**
     * Looks up the entry indexed by the current target language and calls setSelected on it; if
     * that lookup yields null, no entry is marked. Nothing is built while viewModel is null.
     */
    private fun setupAdapter() {
        viewModel?.let {
            val translationLanguages = it.getTranslationLanguages()
            translationLanguages[it.getTargetLanguage()]?.also { thisLanguage ->
                thisLanguage.setSelected(true)
            }

            translationAdapter =  TranslationLanguagesAdapter(translationLanguages, this)
            translationLanguagesList.adapter = translationAdapter
        }
    }

    private fun bindViews(view: View) {
        translationLanguagesList = view.findViewById(R.id.translation_targets_recycle_view)
        backBtn = view.findViewById(R.id.btnBack)
        closeBtn = view.findViewById(R.id.btnClose)

        backBtn.setOnClickListener(this)
        closeBtn.setOnClickListener(this)
    }

    /**
     * Reassigning layoutParams makes the view request a new layout; changing the height field
     * alone would not.
     */
    private fun expandBottomSheet(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Back and close both just dismiss. A language row records telemetry, updates the shared view
     * model, then dismisses. Other ids do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnClose -> {
                dismiss()
            }
            R.id.btnBack -> {
                dismiss()
            }
            R.id.language_layout -> {
                // Throws if the row's tag is null or is not a String.
                val thisLangCode = view.tag as String
                TelemetryTracker.trackTranslationLanguageSelected(MessengerModule.getInstance())
                viewModel?.setTargetLanguage(thisLangCode)
                dismiss()
            }

            else -> {}
         }
        }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog reads theme.
        setStyle(STYLE_NORMAL, R.style.ZMDialog_Material_Transparent)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Fires on every show of this dialog, so full height and expanded state are applied each
        // time.
        dialog.setOnShowListener { di ->
            this.onDialogShow(di)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zm_mm_translation_fragment, container, false)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       // The factory is used only when the activity has no TranslationViewModel yet; an existing
       // instance is returned unchanged.
       val factory = ViewModelFactory(
           RepositoryFactory.createTranslationRepository(MessengerModule.getInstance(), ChatNavigationProvider.getInstance())
       )
       val activityViewModelProvider = requireActivity()

        viewModel = ViewModelProvider(activityViewModelProvider, factory).get(TranslationViewModel::class.java)

        // Must come first, since setupAdapter writes to translationLanguagesList, which bindViews
        // assigns.
        bindViews(view)
        setupAdapter()
    }
}
