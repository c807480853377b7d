package us.zoom.unite.navigation

import android.graphics.drawable.Drawable
import us.zoom.android.navigation.Page
import us.zoom.core.helper.Logger2
import us.zoom.unite.util.NavigationUtils

/**
 * The navigation page's floating action button for a hybrid page: whether it shows and what it
 * reads out are kept in the store (the page asks for them when it redraws the button), its icon
 * goes to the button, and a click is told to the web page.
 */
class DefaultFabConfigHandler(
    private val page: Page,
    private val logicHook: NavigationLogicHook,
    private val dataStore: NavigationDataStore,
) : FloatingActionButtonConfigHandler {

    companion object {
        private const val TAG = "DefaultFabConfigHandler"
    }

    override fun setShow(show: Boolean) {
        Logger2.info(TAG, "setShow, show=$show")
        dataStore.setShowFloatingActionButton(show)
        page.refreshFloatingActionButton()
    }

    override fun setAxLabel(axLabel: String) {
        Logger2.info(TAG, "setAxLabel, axLabel=$axLabel")
        dataStore.setFabContentDescription(axLabel)
        page.refreshFloatingActionButton()
    }

    override fun setIcon(icon: Drawable) {
        page.setFloatingActionButtonIcon(icon)
    }

    override fun onFloatingActionClicked() {
        val webView = logicHook.webView
        if (webView == null) {
            Logger2.warn(TAG, "onFloatingActionClicked, but can't find webview!!!")
            return
        }
        webView.sendJSMessage(NavigationUtils.buildJsMessage("onFloatingActionButtonClick"))
    }
}
