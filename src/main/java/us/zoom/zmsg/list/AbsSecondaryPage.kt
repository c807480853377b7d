package us.zoom.zmsg.list

import android.graphics.Color
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import us.zoom.core.helper.AppContextHelper
import us.zoom.prism.badge.NotifierBadge
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.drawable.attachBadge
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.prism.utils.PorterDuffModeUtils
import us.zoom.videomeetings.R
import us.zoom.zmsg.dataflow.DataFlowItem

/**
 * Page-level controller for a secondary list screen.
 *
 * Binds the page TopBar (title and up to two action buttons) to the
 * page configuration and forwards filter and sort updates coming from
 * [FilterViewModel].
 *
 * This class does NOT own list rendering or adapters.
 * It is used by [AbsSecondaryFragment] to wire the page UI.
 *
 * @param K Key type used by [DataFlowItem]
 * @param V Item type displayed in the list, must extend [DataFlowItem]
 */
abstract class AbsSecondaryPage<K, V : DataFlowItem<K>> {

    interface MenuCallback {
        fun showMenu(
            anchor: View,
            items: List<List<PrismMenuItem>>?,
            listener: PrismMenu.OnMenuItemClickListener?
        )

        fun onDismiss()
    }

    var subTopBarShown = false
        private set

    var topBarEnabled = true

    /**
     * Visibility state for the first action button.
     */
    val buttonOneVisible = MutableLiveData(true)

    /**
     * Visibility state for the second action button.
     */
    val buttonTwoVisible = MutableLiveData(true)

    /**
     * Defines the TopBar configuration for this page.
     *
     * @return TopBar configuration object, or null to keep the TopBar hidden.
     */
    abstract fun getTopBarConfig(): TopBarConfig?


    private fun loadString(res: Int) = AppContextHelper.getString(res).orEmpty()

    /**
     * Shows and configures the TopBar when the fragment arguments ask for the sub top bar
     * and a configuration exists; otherwise hides it.
     */
    private fun applyTopBarConfig(
        fragment: Fragment,
        topBar: ZMPrismDefaultTopBar?,
        filterViewModel: FilterViewModel<V>?,
        pageContext: MenuCallback,
    ) {
        if (topBar == null) return
        subTopBarShown = fragment.arguments?.getBoolean("show_sub_topbar", false) ?: false

        val topBarConfig = getTopBarConfig()
        if (topBarConfig != null && subTopBarShown) {
            topBar.isVisible = true
            val title: String? = when {
                topBarConfig.titleRes != 0 -> loadString(topBarConfig.titleRes)
                topBarConfig.title != null -> topBarConfig.title
                else -> null
            }
            title?.let {
                topBar.setTitle(it)
            }

            val buttonOne = topBar.findViewById<ZMPrismButton>(R.id.btnShortcutOne)
            buttonOne?.let {
                applyBtnConfig(
                    button = it,
                    fragment = fragment,
                    showBtn = buttonOneVisible,
                    config = topBarConfig.buttonOne,
                    filterViewModel = filterViewModel,
                    pageContext = pageContext
                )
            }

            val buttonTwo = topBar.findViewById<ZMPrismButton>(R.id.btnShortcutTwo)
            buttonTwo?.let {
                applyBtnConfig(
                    button = it,
                    fragment = fragment,
                    showBtn = buttonTwoVisible,
                    config = topBarConfig.buttonTwo,
                    filterViewModel = filterViewModel,
                    pageContext = pageContext
                )
            }

            topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
                override fun onBack() {
                    pageContext.onDismiss()
                }
            })
        } else {
            topBar.isVisible = false
        }
    }

    fun bindTopBar(
        fragment: Fragment,
        topBar: ZMPrismDefaultTopBar?,
        filterViewModel: FilterViewModel<V>?,
        pageContext: MenuCallback,
    ) {
        applyTopBarConfig(fragment, topBar, filterViewModel, pageContext)
        observeFilter(fragment, filterViewModel)
    }

    /**
     * Bind a TopBar action button with the provided configuration.
     *
     * @param filterViewModel The FilterViewModel used for filter state.
     * @param pageContext Callback used to show the button menu.
     */
    private fun applyBtnConfig(
        button: ZMPrismButton,
        fragment: Fragment,
        showBtn: LiveData<Boolean>,
        config: TopBarConfig.ButtonConfig?,
        filterViewModel: FilterViewModel<V>?,
        pageContext: MenuCallback,
    ) {
        if (config == null) {
            button.isGone = true
            return
        }
        button.isVisible = config.visible
        showBtn.observe(fragment.viewLifecycleOwner) {
            button.isVisible = if (config.visible) it else false
        }
        if (config.iconRes != 0) {
            button.setIconResource(config.iconRes)
        }
        if (config.contentDescriptionRes != 0) {
            button.contentDescription = loadString(config.contentDescriptionRes)
        }

        if (config is TopBarConfig.CheckableButtonConfig) {
            button.setCheckable(true)
            val badge = NotifierBadge(button.context).apply {
                setShowNumber(false)
            }
            // Places the badge at the top end corner of the button
            attachBadge(badge, button) { x, y ->
                intArrayOf(
                    x - PorterDuffModeUtils.dpToPx(badge.context, 10f),
                    -PorterDuffModeUtils.dpToPx(badge.context, 2f)
                )
            }
            filterViewModel?.selectedFilter?.let {
                it.observe(fragment.viewLifecycleOwner) {
                    button.isChecked = (it != null)
                    badge.setCount(if (it != null) 1 else 0)
                }
            }
        }

        when (config) {
            is TopBarConfig.MenuButtonConfig -> {
                button.setOnClickListener {
                    pageContext.showMenu(
                        button,
                        buildMenuItems(filterViewModel, config),
                    ) { item ->
                        applyMenuSelection(item, filterViewModel, config)
                    }
                }
            }

            else -> {
                button.setOnClickListener(config.onClickListener)
            }
        }
    }

    private fun isCheckableConfig(config: TopBarConfig.MenuButtonConfig) =
        (config as? TopBarConfig.CheckableButtonConfig)?.useFilterMenu == true

    private fun buildMenuItems(
        filterViewModel: FilterViewModel<V>?,
        config: TopBarConfig.MenuButtonConfig,
    ): List<List<PrismMenuItem>>? {
        return if (isCheckableConfig(config)) {
            filterViewModel?.filterMenuItems?.let { base ->
                if (base.isNotEmpty()) {
                    base + listOf(
                        listOf(
                            PrismMenuItem(
                                title = AppContextHelper.getString(R.string.zm_im_filter_bar_group_clear_902560)
                                    .orEmpty()
                            ).apply {
                                id = 1
                                this.config.isHighlighted = true
                                this.config.isCheckable = false
                                this.config.isCenterAligned = true
                            }
                        )
                    )
                } else {
                    base
                }
            }
        } else {
            config.menu?.items
        }
    }

    private fun applyMenuSelection(
        item: PrismMenuItem,
        filterViewModel: FilterViewModel<V>?,
        config: TopBarConfig.MenuButtonConfig,
    ) {
        if (isCheckableConfig(config)) {
            filterViewModel?.onFilterMenuItemClick(item)
        } else {
            config.menu?.onItemClick(item)
        }
    }

    /**
     * Observe filter and sort changes from the shared [FilterViewModel].
     *
     * - The filter changes → [onSelectedFilter]
     * - The sort changes → [onSelectedSort]
     *
     * @param fragment Fragment used to observe LiveData.
     * @param filterViewModel The ViewModel containing filter and sort state.
     */
    private fun observeFilter(fragment: Fragment, filterViewModel: FilterViewModel<V>?) {
        filterViewModel?.let { vm ->
            vm.selectedFilter.observe(fragment.viewLifecycleOwner) {
                onSelectedFilter(it)
            }
            vm.selectedSort.observe(fragment.viewLifecycleOwner) {
                onSelectedSort(it)
            }
        }
    }

    /**
     * Called when the selected filter changes.
     */
    abstract fun onSelectedFilter(filter: ListFilter<V>?)

    /**
     * Called when the selected sort changes.
     */
    abstract fun onSelectedSort(sort: ListSort<V>?)
}
