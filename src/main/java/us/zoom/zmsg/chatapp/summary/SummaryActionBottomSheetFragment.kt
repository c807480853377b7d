/*
 * Shows a bottom sheet of submenu actions, given as a JSON string, under a title. The companion
 * puts the JSON, menu key and title into the arguments. onCreateView inflates the binding, sets up
 * the list, cancel button, header and sheet behavior, then loads rows. Loading parses the JSON off
 * the main thread, keeps entries that have both text and key, and wraps each as a
 * SubMenuActionItem carrying the menu key.
 */
package us.zoom.zmsg.chatapp.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.core.helper.Logger2
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmAbsActionSheetBinding
import us.zoom.zmsg.util.launchInViewScope
import us.zoom.zmsg.view.adapter.MenuAdapter

class SummaryActionBottomSheetFragment : ZMPrismBottomSheetDialogFragment(),
    View.OnClickListener {

    companion object Launcher {

        private const val TAG = "SummaryActionBottomSheetFragment"

        private const val MENU_JSON_STRING_KEY = "menu_json_string"
        private const val MENU_KEY_KEY = "menu_key"
        private const val MENU_TITLE_KEY = "menu_title"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            subMenuString: String,
            menuKey: String,
            menuTitle: String
        ) {
            val tag = SummaryActionBottomSheetFragment::class.java.simpleName

            val fragment = SummaryActionBottomSheetFragment().apply {
                arguments = bundleOf(
                    MENU_JSON_STRING_KEY to subMenuString,
                    MENU_KEY_KEY to menuKey,
                    MENU_TITLE_KEY to menuTitle
                )
            }
            // showNow commits synchronously, so the sheet is added before show returns.
            fragment.showNow(fragmentManager, tag)
        }
    }

    private var binding: ZmAbsActionSheetBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val requireBinding get() = binding!!

    /**
     * Assigned only once parsing finishes, so it must not be read before then.
     */
    private lateinit var adapter: MenuAdapter


    private fun loadMenuData() {
        // Missing arguments yield null, and an absent key yields an empty string.
        val menuStringArg = arguments?.getString(MENU_JSON_STRING_KEY, "")
        val menuKey = arguments?.getString(MENU_KEY_KEY, "")

        val items = ArrayList<ActionItem>()
        val gson = Gson()
        launchInViewScope {
            // The block runs only once the view lifecycle is at least STARTED; the inner launch
            // then does the suspending parse.
            viewLifecycleOwner.lifecycle.withStarted {
                launch {
                    // A null parse result hits the non-null assertion and, like malformed JSON, is
                    // caught below, logged and replaced by an empty list, which leaves the sheet
                    // with no rows.
                    val subMenuList = try {
                        withContext(Dispatchers.IO) {
                            gson.fromJson<List<SubMenu>>(
                                menuStringArg,
                                object : TypeToken<List<SubMenu>>() {}.type
                            )
                        }!!
                    } catch (e: Exception) {
                        Logger2.error(
                            TAG,
                            "parse json error =>",
                            e.message
                        )
                        emptyList()
                    }

                    subMenuList.forEach {
                        // Entries missing text or key are skipped; for example, two entries where
                        // the second has no key yield one row.
                        val isEmpty = it.text.isNullOrEmpty() || it.key.isNullOrEmpty()
                        if (!isEmpty) {
                            items.add(
                                SubMenuActionItem(
                                    menu = it,
                                    gson = gson,
                                    menuKey = menuKey
                                )
                            )
                        }
                    }

                    adapter = MenuAdapter(items, this@SummaryActionBottomSheetFragment)
                    requireBinding.rvContent.adapter = adapter
                }
            }
        }
    }


    private fun setupViews() {
        // setup recycleView
        val divider = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // If the drawable is missing, the decoration keeps its default divider.
        ContextCompat.getDrawable(
            requireContext(),
            us.zoom.videomeetings.R.drawable.zm_divider_line_decoration
        )?.let {
            divider.setDrawable(it)
        }
        requireBinding.rvContent.addItemDecoration(divider)

        requireBinding.btnCancel.setOnClickListener(this)

        requireBinding.tvHeader.text = arguments?.getString(MENU_TITLE_KEY, "")
        dialog?.apply {
            sheetVisibility = 4
            // Skipping the collapsed state keeps the sheet fully expanded rather than resting at
            // the peek height.
            behavior.run {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
                // Half the display height, truncated: a 2401-pixel screen gives 1200 pixels.
                peekHeight = (resources.displayMetrics.heightPixels / 2.0).toInt()
            }
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Only the cancel button is handled; other views are ignored.
        when (id) {
            R.id.btnCancel -> {
                dismiss()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZmAbsActionSheetBinding.inflate(inflater, container, false)
        setupViews()
        // setupViews and loadMenuData both read the binding, so they must follow the inflate.
        loadMenuData()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views after destruction; later requireBinding calls
        // throw.
        binding = null
    }

}
