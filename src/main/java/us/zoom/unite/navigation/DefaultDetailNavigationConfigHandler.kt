/*
 * Applies detail-page navigation settings to the top bar and sends taps on the bar back to the
 * page's web view as JS messages. Each public setter logs and then goes through doOnTopBarView,
 * which runs its action only when the UI hook's top bar view is a ZMPrismDefaultTopBar; otherwise
 * the call is dropped after a debug log. Right-side items and more-menu content are kept in the
 * NavigationDataStore, so each update rebuilds the bar's elements from the stored lists rather
 * than only from the arguments. Back, right-item and menu taps each look up the web view and send
 * a named message, or log a warning and skip if there is none.
 */
package us.zoom.unite.navigation

import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import us.zoom.android.navigation.AppResources
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.MenuItem3
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.unite.navigation.NavigationModels.NavBarRightItem
import us.zoom.unite.util.NavigationUtils
import us.zoom.videomeetings.R

class DefaultDetailNavigationConfigHandler(
    private val logicHook: NavigationLogicHook,
    private val dataStore: NavigationDataStore,
) : DetailNavigationConfigHandler {

    companion object {
        private const val TAG = "DefaultDetailNavigationConfigHandler"
    }

    /**
     * Visibility is changed through uniteUi rather than the bar passed in, but only when a
     * matching top bar is found.
     */
    override fun showDetailNavigationBar(show: Boolean) {
        Logger2.info(TAG, "onShowDetailNavigationBar, show=$show")
        doOnTopBarView("onShowDetailNavigationBar") { topBar ->
            logicHook.uniteUi.setTopBarVisible(show)
        }
    }

    override fun setBackButtonStyle(style: Int) {
        Logger2.info(TAG, "onSetBackButtonStyle, style=$style")
        doOnTopBarView("onSetBackButtonStyle") { topBar ->
            topBar.setActionListener(
                BackButtonActionListener(this)
            )
            // Each call installs a new BackButtonActionListener before the style is applied, so
            // back taps reach the web page whatever style is chosen.
            topBar.setNavigationAction(style)
        }
    }

    override fun setNavBarTitle(title: String) {
        Logger2.info(TAG, "onSetNavBarTitle, title=$title")
        doOnTopBarView("onSetNavBarTitle") { topBar ->
            topBar.setTitle(title)
        }
    }

    /**
     * A null argument leaves that stored list unchanged, while an empty list still replaces it and
     * triggers a rebuild; for example, (null, [a, b]) keeps the stored menu, stores two items, and
     * rebuilds with two right elements plus the more icon if the stored menu is non-empty.
     */
    override fun setMoreMenuAndRightItems(
        moreMenuContent: List<List<MenuItem3>>?,
        navBarRightItems: List<NavBarRightItem>?
    ) {
        Logger2.info(TAG, "onSetMoreMenuContentOrNavBarRightItems, hasMoreMenuContent=${moreMenuContent != null}, hasNavBarRightItems=${navBarRightItems != null}")
        var needUpdate = false
        if (moreMenuContent != null) {
            dataStore.setMoreMenuContent(moreMenuContent)
            needUpdate = true
        }
        if (navBarRightItems != null) {
            dataStore.setNavBarRightItems(navBarRightItems)
            needUpdate = true
        }
        if (needUpdate) {
            doOnTopBarView("onSetMoreMenuContentOrNavBarRightItems") { topBar ->
                topBar.removeAllElements()
                dataStore.getNavBarRightItems().forEach { rightItem ->
                    var view: View? = null
                    // Icons take precedence over text, and an item with neither gets no view and
                    // no click listener.
                    if (rightItem.icon != null || rightItem.darkIcon != null) {
                        // A missing icon becomes an empty string, and the isNotEmpty check below
                        // means an empty dark icon is never chosen.
                        var src = rightItem.icon ?: ""
                        val srcDark = rightItem.darkIcon ?: ""
                        // the dark icon is used only in dark mode and when it is given
                        if (DensityUtils.isDarkMode() && srcDark.isNotEmpty()) {
                            src = srcDark
                        }
                        // The decoded bitmap is wrapped with the fragment's resources so the
                        // drawable uses the screen density.
                        val params = NavigationUtils.decodeBitmap(src)
                        view = topBar.addIcon(
                            BitmapDrawable(logicHook.navigationFragment.resources, params)
                        )
                        view.contentDescription = rightItem.contentDescription
                    } else if (rightItem.text != null) {
                        view = topBar.addText(rightItem.text)
                    }
                    // Icon and text views share one handler that forwards the tapped item.
                    view?.setOnClickListener {
                        onNavBarRightItemClick(rightItem, it)
                    }
                }
                // The more icon is always added after all right items, and only when at least one
                // menu group is stored.
                if (dataStore.getMoreMenuContent().isNotEmpty()) {
                    val moreView = topBar.addIcon(R.drawable.detail_nav_bar_more_icon)
                    moreView.contentDescription = logicHook.navigationFragment.resources.getString(R.string.zm_top_bar_more_content_description_921726)
                    moreView.setOnClickListener {
                        onMoreButtonClick(moreView, it)
                    }
                }
            }
        }
    }

    /**
     * The function name is used only in the log line.
     */
    private fun doOnTopBarView(function: String, action: (ZMPrismDefaultTopBar) -> Unit) {
        val topBar = getTopBar()
        if (topBar == null) {
            Logger2.debug(TAG, "doOnTopBarView, $function, but can't find TopBarView!!!")
        } else {
            action(topBar)
        }
    }

    private fun getTopBar(): ZMPrismDefaultTopBar? {
        // The safe cast returns null for any other top bar type, which makes every setter a no-op.
        return logicHook.uniteUi.getTopBarView() as? ZMPrismDefaultTopBar
    }

    /**
     * Back, cancel and navigation-action callbacks all end here with the same "onBackButtonClick"
     * message.
     */
    private fun notifyBackButtonClick() {
        val web = logicHook.webView
        if (web == null) {
            Logger2.warn(TAG, "notifyBackButtonClick, but can't find webview!!!")
            return
        }
        web.sendJSMessage(
            NavigationUtils.buildJsMessage("onBackButtonClick")
        )
    }

    private fun onNavBarRightItemClick(navBarRightItem: NavBarRightItem, view: View) {
        val webView = logicHook.webView
        if (webView == null) {
            Logger2.warn(TAG, "click NavBarRightItem, but can't find webview!!!")
            return
        }
        // The item's actionId is sent under the key "actionID".
        webView.sendJSMessage(
            NavigationUtils.buildJsMessage("onNavRightItemClick") { json ->
                json.put("actionID", navBarRightItem.actionId)
            }
        )
    }

    private fun onMoreButtonClick(button: ZMPrismButton, view: View) {
        Logger2.info(TAG, "click detail nav bar more")
        // Menu groups are converted from the store at tap time, so the menu shows the latest
        // stored content, anchored on the more button.
        PrismMenu.show(logicHook.navigationFragment.requireContext(), button) {
            setMenuItems(NavigationUtils.toPrismMenuGroups(dataStore.getMoreMenuContent()))
            setGravity(Gravity.END)

            // Four dp converted to pixels serves as both the vertical and horizontal offset.
            val topMargin = AppResources.dpToPx(4)
            setVerticalOffset(topMargin)
            setHorizontalOffset(topMargin)
            setShowDivider(true)

            // Only MenuItem2 entries are forwarded; other item types are ignored.
            setOnMenuItemClickListener {
                (it as? MenuItem2)?.let { item -> onMoreMenuItemClick(item) }
            }
        }
    }

    private fun onMoreMenuItemClick(item: MenuItem2) {
        val webView = logicHook.webView
        if (webView == null) {
            Logger2.warn(TAG, "click MoreMenuIcon, but can't find webview!!!")
            return
        }
        // The item's tag is sent as the "actionID" value.
        webView.sendJSMessage(
            NavigationUtils.buildJsMessage("onDetailMoreMenuClick") { json ->
                json.put("actionID", item.getTag())
            }
        )
    }

    /**
     * All three callbacks route to the same handler method, so the page cannot tell a back tap
     * from a cancel.
     */
    private class BackButtonActionListener(
        private val handler: DefaultDetailNavigationConfigHandler
    ) :
        ZMPrismTopBarProxy.OnNavigationActionListener {
        override fun onNavigationAction(v: View) {
            handler.notifyBackButtonClick()
        }

        override fun onBack() {
            handler.notifyBackButtonClick()
        }

        override fun onCancel() {
            handler.notifyBackButtonClick()
        }
    }
}
