package us.zoom.unite.navigation

import us.zoom.android.navigation.Toolbar
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout

/** The main bar's sub-navigation: the chip row under the navigation page's top bar. */
class DefaultSubNavigationHandler(
    private val topBar: Toolbar,
    logicHook: NavigationLogicHook,
) : BaseSubNavigationHandler(logicHook) {

    override fun getName(): String = "DefaultSubNavigationHandler"

    override fun getChipTabLayout(): ZMPrismChipTabLayout? = topBar.getChipLayout()

    override fun applySubNavigationVisibility(show: Boolean) {
        if (show) {
            topBar.showChipLayout()
        } else {
            topBar.hideChipLayout()
        }
    }
}
