/*
 * Shows a bottom-sheet dialog listing a translation-settings row followed by one row per
 * translation language, and reports the chosen language's key to a listener. onCreateView inflates
 * the binding, then setupView styles the list and sheet and setupAdapter builds the rows from the
 * activity-scoped TranslationViewModel. A language row, when selected, reads the owner's listener
 * at that moment and passes it its map key, so the listener can be set before or after the view is
 * built. The binding is valid only between onCreateView and onDestroyView.
 */
package us.zoom.zmsg.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.chat.IIMChatService
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmAbsActionSheetBinding
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.model.ActionMenuItem
import us.zoom.zmsg.model.TranslationLanguage
import us.zoom.zmsg.repository.RepositoryFactory
import us.zoom.zmsg.view.adapter.MenuAdapter
import us.zoom.zmsg.viewmodel.TranslationViewModel
import us.zoom.zmsg.viewmodel.factory.ViewModelFactory

abstract class MMTranslationActionBottomSheetFragment :
    ZMPrismBottomSheetDialogFragment(), View.OnClickListener, DeepLinkHost {

    /**
     * Looked up once when the fragment is constructed; if the bridge returns null, the settings
     * row does nothing when selected.
     */
    private val imChatService = ServiceBridge.getInstance().getService(IIMChatService::class.java)

    private lateinit var adapter: MenuAdapter

    /**
     * Lazy, and it calls requireActivity, so it must first be read while the fragment is attached.
     * The view model lives in the activity's store, so the factory is used only if no
     * TranslationViewModel exists there yet; otherwise the existing instance is shared.
     */
    private val translationViewModel: TranslationViewModel by lazy {
        val factory = ViewModelFactory(
            RepositoryFactory.createTranslationRepository(getMessengerInst(), getNavContext())
        )
        ViewModelProvider(
            requireActivity(),
            factory
        )[TranslationViewModel::class.java]
    }

    private var _binding: ZmAbsActionSheetBinding? = null

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * When null, selecting a language has no effect.
     */
    private var listener: LanguageSelectionListener? = null

    fun setListener(listener: LanguageSelectionListener?) {
        this.listener = listener
    }

    /**
     * The settings row is always first; language rows follow in the map's iteration order, so
     * three languages give four rows.
     */
    private fun setupAdapter() {
        val list = arrayListOf<ActionMenuItem>()
        list.add(object : ActionMenuItem {
            override fun isVisible(): Boolean = true
            override fun getText(): String = getString(R.string.zm_translation_menu_item_setting_text_915370)
            override fun onItemSelected(fragment: Fragment) {
                imChatService?.navigateToTranslationSetting(fragment)
            }
        })
        translationViewModel.getTranslationLanguages().forEach {
            list.add(LanguageMenuItem(it, this))
        }

        adapter = MenuAdapter(list, this@MMTranslationActionBottomSheetFragment)
        binding.rvContent.adapter = adapter
    }

    /**
     * Needs _binding to be set, which is why onCreateView calls this only after inflating.
     */
    private fun setupView() {
        val decoration =
            DividerItemDecoration(context, RecyclerView.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.zm_divider_line_decoration
        )
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        binding.rvContent.addItemDecoration(decoration)

        binding.btnCancel.setOnClickListener(this)

        binding.tvHeader.text = getString(R.string.zm_translation_menu_item_selector_text_915370)
        // Skipped when no dialog exists yet. The sheet opens fully expanded and skips the
        // collapsed state; the peek height is half the screen height, so a 2400-pixel-tall display
        // gives 1200.
        dialog?.run {
            sheetVisibility = 4
            val sheetBehavior = behavior
            sheetBehavior.skipCollapsed = true
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheetBehavior.peekHeight = (resources.displayMetrics.heightPixels/2.0).toInt()
        }
    }

    /**
     * Only the cancel button is registered here, and any other view id is ignored.
     */
    override fun onClick(v: View?) {
        v?.run {
            if (id == R.id.btnCancel) {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = ZmAbsActionSheetBinding.inflate(inflater, container, false)
        // Both setup steps read binding, so they must run after inflation and before the root is
        // returned.
        setupView()
        setupAdapter()
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view reference so the binding is not kept past the view; binding reads after
        // this throw.
        _binding = null
    }

    /**
     * Receives the map key of the chosen language entry, not its display name.
     */
    interface LanguageSelectionListener {
        fun onLanguageSelected(targetLanguage: String)
    }


    /**
     * Wraps one language map entry: the value supplies the row text and the key is what the
     * listener receives.
     */
    class LanguageMenuItem(private val entry: Map.Entry<String, TranslationLanguage>, private val owner: MMTranslationActionBottomSheetFragment) : ActionMenuItem {

        override fun isVisible(): Boolean = false

        override fun isSelected(): Boolean {
            return false
        }

        override fun getText(): String {
            return entry.value.getDisplayName()
        }

        override fun onItemSelected(fragment: Fragment) {
            // A nested class may read the outer class's private listener; it is null-checked, so
            // with no listener nothing happens.
            owner.listener?.onLanguageSelected(entry.key)
        }
    }
}
