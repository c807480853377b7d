package us.zoom.unite.navigation

import android.graphics.drawable.BitmapDrawable
import us.zoom.android.navigation.Toolbar
import us.zoom.core.helper.Logger2
import us.zoom.prism.menu.MenuItem3
import us.zoom.prism.presencestatus.PrismVariation
import us.zoom.unite.util.NavigationUtils

/**
 * Applies the web page's main bar settings to the navigation page's top bar; the menus and the
 * icon button are kept in the store, which the page reads when it redraws its menu.
 */
class DefaultNavigationBarHandler(
    private val topBar: Toolbar,
    private val logicHook: NavigationLogicHook,
    private val dataStore: NavigationDataStore,
) : NavigationBarHandler {

    companion object {
        private const val TAG = "DefaultNavigationBarHandler"
    }

    override fun setShowNavigationBar(show: Boolean) {
        Logger2.info(TAG, "setShowNavigationBar, show=$show")
        if (show) {
            topBar.showTopBar()
        } else {
            topBar.hideTopBar()
        }
    }

    override fun setShowAic(show: Boolean) {
        Logger2.info(TAG, "setShowAic, show=$show")
        dataStore.setShowAic(show)
        topBar.refreshAic()
    }

    /** The top bar shows either the icon button or the more button; the dot goes on both. */
    override fun setShowNavBarRedDotBadge(show: Boolean) {
        Logger2.info(TAG, "setShowNavBarRedDotBadge, show=$show")
        topBar.setIconMenuRedDotVisible(show)
        topBar.setMoreMenuRedDotVisible(show)
    }

    /** Each null argument leaves that part of the top bar as it is. */
    override fun setUserContent(avatar: String?, featureTitle: String?, status: PrismVariation?) {
        Logger2.info(TAG, "setUserContent, hasAvatar=${avatar != null}, title=$featureTitle, status=$status")
        if (avatar != null) {
            val bitmap = NavigationUtils.decodeBitmap(avatar)
            if (bitmap != null) {
                topBar.setAvatar(BitmapDrawable(logicHook.navigationFragment.resources, bitmap))
            } else {
                Logger2.error(TAG, "setUserContent, avatar decode error")
            }
        }
        featureTitle?.let { topBar.setTitle(it) }
        status?.let { topBar.setPresenceStatus(it) }
    }

    override fun setPrimaryNavigationItem(item: NavigationModels.PrimaryNavigationItem?) {
        Logger2.info(TAG, "setPrimaryNavigationItem, hasItem=${item != null}")
        dataStore.setPrimaryNavigationItem(item)
        topBar.refreshMoreMenu()
    }

    override fun setMoreMenuContent(menuGroups: List<List<MenuItem3>>) {
        Logger2.info(TAG, "setMoreMenuContent, groups=${menuGroups.size}")
        dataStore.setMoreMenuContent(menuGroups)
        topBar.refreshMoreMenu()
    }
}
