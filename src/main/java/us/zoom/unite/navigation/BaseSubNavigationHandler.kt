/*
 * Drives a chip tab bar as the sub-navigation strip in response to set, update, select and show
 * calls, and reports chip taps back to the web page as JS messages. Subclasses supply a name for
 * the log lines, the chip layout and how visibility is applied. Every operation logs and then runs
 * through doOnSubNavigationBar, which only warns when the layout is null. Each chip's tag holds
 * its item's actionId, and that tag is how later calls find chips.
 */
package us.zoom.unite.navigation

import us.zoom.core.helper.Logger2
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout
import us.zoom.unite.util.NavigationUtils

abstract class BaseSubNavigationHandler(private val logicHook: NavigationLogicHook) :
    SubNavigationHandler {

    /**
     * Used only as a prefix in log messages.
     */
    abstract fun getName(): String
    /**
     * When this returns null, every operation becomes a logged no-op.
     */
    abstract fun getChipTabLayout(): ZMPrismChipTabLayout?
    abstract fun applySubNavigationVisibility(show: Boolean)

    override fun showSubNavigation(show: Boolean) {
        Logger2.info(TAG, "${getName()} onShowSubNavigation, show=$show")
        doOnSubNavigationBar("onShowSubNavigation") {
            applySubNavigationVisibility(show)
        }
    }

    /**
     * Rebuilds the bar on each call: existing chips are cleared, so an empty list leaves no chips,
     * and the select listener is replaced.
     */
    override fun setSubNavigationItems(items: List<NavigationModels.SubNavigationItem>) {
        Logger2.info(TAG, "${getName()} onSetSubNavigationItems, items.size=${items.size}")
        doOnSubNavigationBar("onSetSubNavigationItems") {
            it.clear()
            items.forEach { item ->
                val tabChip = ZMPrismChipTabLayout.TabChip(item.text)
                // This actionId tag is the key that update, select and the tap listener all rely
                // on.
                tabChip.setTag(item.actionId)
                tabChip.badgeStyle = item.badgeStyle
                tabChip.badgeCount = item.badgeCount

                it.addChip(tabChip)
            }
            it.onChipTabSelectListener = object : ZMPrismChipTabLayout.OnChipTabSelectListener {
              override fun onChipSelected(chip: ZMPrismChipTabLayout.TabChip, parent: ZMPrismChipTabLayout) {
                val tag = chip.getTag()
                // A tap on a chip whose tag is not a String is dropped, since there is no actionID
                // to report.
                if (tag !is String) {
                    Logger2.warn(TAG, "${getName()} onChipClick, but can't get actionId!!!")
                    return
                }
                // The web view is read when the tap happens, not when the listener is set; if
                // there is none, the tap is dropped.
                val webView = logicHook.webView
                if (webView == null) {
                    Logger2.warn(TAG, "${getName()} onChipClick, but can't find webview!!!")
                    return
                }
                // Inside this block, it refers to buildJsMessage's own argument, not the chip
                // layout; the message carries actionID set to the tapped chip's tag.
                webView.sendJSMessage(NavigationUtils.buildJsMessage("onSubNavigationItemClick") {
                    it.put("actionID", tag)
                })

              }
            }
        }
    }

    override fun updateSubNavigationItem(
        actionId: String,
        updateTitle: String?,
        updateBadgeStyle: NotifierBadgeStyle?,
        updateBadgeNumber: Int?
    ) {
        Logger2.info(
            TAG,
            "${getName()} onSubNavigationUpdate, actionId=$actionId, updateTitle=$updateTitle, style=$updateBadgeStyle, num=$updateBadgeNumber"
        )
        doOnSubNavigationBar("onSubNavigationUpdate") {
            // If several chips share an actionId, only the first one is changed.
            val chip = it.getChips().firstOrNull { chip ->
                chip.getTag() == actionId
            }
            if (chip != null) {
                // A null argument leaves that property as it is; for example, a null title with
                // number 3 changes only the badge count.
                updateTitle?.let { chip.text = it }
                updateBadgeStyle?.let { chip.badgeStyle = it }
                updateBadgeNumber?.let { chip.badgeCount = it }
            } else {
                Logger2.warn(TAG, "${getName()} update SubNavigation can't find id=$actionId")
            }
        }
    }

    override fun selectSubNavigationItem(actionId: String) {
        Logger2.info(
            TAG,
            "${getName()} onSelectSubNavigationItem, actionId=$actionId"
        )
        doOnSubNavigationBar("onSelectSubNavigationItem") {
            val findChip = it.getChips().firstOrNull { chip -> chip.getTag() == actionId }
            if (findChip == null) {
                Logger2.warn(TAG, "${getName()} onSelectSubNavigationItem can't find, id=$actionId")
                return@doOnSubNavigationBar
            }
            // An already-selected chip is not selected again.
            if (findChip == it.getSelectedChip()) {
                Logger2.info(TAG, "${getName()} already select")
                return@doOnSubNavigationBar
            }
            // 设置为选中
            it.selectChip(findChip)
        }
    }

    /**
     * A single null guard for all operations; function names the caller in the warning.
     */
    private fun doOnSubNavigationBar(function: String, action: (ZMPrismChipTabLayout) -> Unit) {
        val chipTabLayout = getChipTabLayout()
        if (chipTabLayout == null) {
            Logger2.warn(
                TAG,
                "${getName()} doOnSubNavigationBar, $function, but can't find SubNavigationView!!!"
            )
            return
        }
        action(chipTabLayout)
    }

    companion object {
        private const val TAG = "SubNavigationHandler"
    }
}
