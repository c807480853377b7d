/*
 * Turns JSON configuration sent from a web page into calls on pluggable native handlers for the
 * main navigation bar, search, sub-navigation, a detail-view bar and a floating action button, and
 * sends native UI events back to the web view as JS messages. Each public set/handle method logs
 * its JSON and then runs a fixed sequence of apply steps. Each step acts only when its key is
 * present, and it reaches its handler through an invoke helper that logs an error instead of
 * calling when that handler is null. A private listener tracks whether the detail context is
 * active, swaps which bar is shown, and picks which sub-navigation handler receives calls.
 * useDefaultCallback fills the handler fields, and NavigationDataStore is shared with the default
 * handlers and backs the should-show and menu callbacks.
 */
package us.zoom.unite.navigation

import android.graphics.drawable.BitmapDrawable
import androidx.fragment.app.Fragment
import org.json.JSONObject
import us.zoom.android.navigation.Page
import us.zoom.android.navigation.Toolbar
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.DensityUtils
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.menu.MenuGroupTitle
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.MenuItem3
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.presencestatus.PrismVariation
import us.zoom.unite.util.NavigationUtils

/**
 * logicHook supplies the navigation fragment and the web view. The NavigationCallbacks overrides
 * below are how the toolbar asks this class for state and reports clicks and search events.
 */
class HybridNavigationHandler(private val logicHook: NavigationLogicHook) : NavigationCallbacks {
    
    companion object {
        private const val LOG_TAG = "NavigationHandler"

        private const val KEY_USER_AVATAR = "userAvatar"
        private const val KEY_FEATURE_TITLE = "featureTitle"
        private const val KEY_USER_STATUS = "userStatus"
        private const val KEY_PRIMARY_NAVIGATION_ITEM = "primaryNavigationItem"
        private const val KEY_AX_LABEL = "axLabel"
        private const val KEY_ICON_BASE64 = "iconBase64"
        private const val KEY_DARK_ICON_BASE64 = "darkIconBase64"
        private const val KEY_SHOW_AIC = "showAIC"
        private const val KEY_SOURCE_TYPE = "sourceType"
        private const val KEY_LOCAL_SEARCH = "localSearch"
        private const val KEY_SHOW = "show"
        private const val KEY_MORE_MENU_CONTENT = "moreMenuContent"
        private const val KEY_ITEMS_GROUP = "itemsGroup"
        private const val KEY_GROUP_TITLE = "groupTitle"
        private const val KEY_ITEMS = "items"
        private const val KEY_STYLE = "style"
        private const val KEY_SHOW_NAVIGATION_BAR = "showNavigationBar"
        private const val KEY_NAV_BAR_TITLE = "navBarTitle"
        private const val KEY_NAV_BAR_RIGHT_ITEMS = "navBarRightItems"
        private const val KEY_BACK_BUTTON = "backButton"
        private const val KEY_SEARCH = "search"
        private const val KEY_USER_CONTENT = "userContent"
        private const val KEY_SHOW_NAV_BAR_RED_DOT_BADGE = "showNavBarRedDotBadge"
        private const val KEY_SHOW_SUB_NAVIGATION = "showSubNavigation"
        private const val KEY_TEXT = "text"
        private const val KEY_ACTION_ID = "actionID"
        private const val KEY_TITLE = "title"
        private const val KEY_BADGE_TYPE = "badgeType"
        private const val KEY_BADGE_NUMBER = "badgeNumber"

        /**
         * Lives in the companion, so there is one slot for the whole process, shared by every
         * HybridNavigationHandler instance. setHandler and assignHandler both write it and
         * getHandler reads it; no method of the instance reads it.
         */
        private var instance: GlobalSearchCallback? = null

        /**
         * Only delegates to assignHandler. Passing null clears the slot.
         */
        fun setHandler(handler: GlobalSearchCallback?) = assignHandler(handler)

        fun assignHandler(handler: GlobalSearchCallback?) {
            instance = handler
        }

        fun getHandler(): GlobalSearchCallback? = instance
    }

    // Core handlers
    var navBarHandler: NavigationBarHandler? = null
    /**
     * These handler fields are public and mutable: useDefaultCallback assigns them, and outside
     * code may replace them. Any that is null makes the matching calls log an error and drop the
     * update.
     */
    var searchHandler: NavigationSearchHandler? = null
    var detailConfigHandler: DetailNavigationConfigHandler? = null
    var subNavigationHandler: SubNavigationHandler? = null
    var fabConfigHandler: FloatingActionButtonConfigHandler? = null
    /**
     * Used in place of subNavigationHandler whenever the listener reports the detail context (see
     * invokeSubNavigationHandler).
     */
    var detailSubNavigationHandler: SubNavigationHandler? = null
    // State management
    val navigationState = NavigationDataStore()

    private val contextChangeListener = object : ContextChangeListener {
        // Starts false, so the main context is assumed until a detail switch arrives.
        private var inDetail = false

        override fun isInDetail(): Boolean = inDetail

        override fun onContextChanged(isInDetail: Boolean) {
            Logger2.info(LOG_TAG, "onContextChange, isInDetail=$isInDetail")
            // Acts only on an actual change, so repeated calls with the same value do not touch
            // either bar. Example: false→true hides the main bar and shows the detail bar, and a
            // second true does nothing.
            if (inDetail != isInDetail) {
                inDetail = isInDetail
                if (isInDetail) {
                    navBarHandler?.setShowNavigationBar(false)
                    detailConfigHandler?.showDetailNavigationBar(true)
                } else {
                    navBarHandler?.setShowNavigationBar(true)
                    detailConfigHandler?.showDetailNavigationBar(false)
                }
            }
        }
    }

    /**
     * Public route to the same listener that setDetailNavigationBarConfig and
     * setNavigationBarConfig use, for callers that switch context without sending a config.
     */
    fun setIsInDetail(isInDetail: Boolean) {
        Logger2.info(LOG_TAG, "setIsInDetail, isInDetail=$isInDetail")
        contextChangeListener.onContextChanged(isInDetail)
    }
    
    /**
     * Same effect as the showAIC key in setNavigationBarConfig, but it takes a plain boolean
     * instead of JSON.
     */
    fun setShowAic(show: Boolean) {
        Logger2.info(LOG_TAG, "set showAIC, show=$show")
        invokeNavBarHandler { it.setShowAic(show) }
    }

    // ========================================================================
    // Public API Methods
    // ========================================================================

    /**
     * Handle active search request
     */
    fun handleActiveSearch(param: JSONObject) {
        // Runs with no key check. A missing text value reaches activeSearch as an empty string.
        Logger2.debug(LOG_TAG, "onActiveSearch $param")
        applyActiveSearch(param)
    }
    
    /**
     * Configure detail view navigation bar
     */
    fun setDetailNavigationBarConfig(param: JSONObject) {
        Logger2.debug(LOG_TAG, "setDetailNavigationBarConfig $param")
        // The switch to detail comes first, so the bars are swapped and later sub-navigation calls
        // route to the detail handler. applyDetailShowNavigationBar then runs and may override the
        // visibility the listener just set.
        contextChangeListener.onContextChanged(true)
        applyDetailShowNavigationBar(param)
        applyBackButton(param)
        applyDetailNavBarTitle(param)
        applyDetailRight(param)
    }
    
    /**
     * Configure floating action button
     */
    fun setFloatingActionButtonConfig(param: JSONObject) {
        Logger2.debug(LOG_TAG, "setFloatingActionButtonConfig $param")
        // The FAB steps do not depend on the detail/main context. Each one is skipped when its key
        // is absent.
        applyFabShow(param)
        applyFabAxLabel(param)
        applyFabIcon(param)
    }
    
    /**
     * Configure main navigation bar
     */
    fun setNavigationBarConfig(param: JSONObject) {
        Logger2.debug(LOG_TAG, "setNavigationBarConfig $param")
        // Forces the main context before applying keys. A showNavigationBar value in the JSON
        // therefore wins over the listener's default of showing the bar.
        contextChangeListener.onContextChanged(false)
        applyNavBarShowNavigationBar(param)
        applyNavBarRedDotBadge(param)
        applyNavBarUserContent(param)
        applyNavBarPrimaryNavigationItem(param)
        applyNavBarMoreMenuContent(param)
        applyNavBarShowAic(param)
        applyNavBarSearch(param)
    }
    
    /**
     * Set selected sub-navigation item
     */
    fun setSelectedSubNavigationItem(param: JSONObject) {
        Logger2.debug(LOG_TAG, "onSetSelectedSubNavigationItem $param")
        // The selection goes to whichever sub-navigation handler matches the current context.
        applySelectSubNavigationItem(param)
    }
    
    /**
     * Configure sub-navigation
     */
    fun setSubNavigationConfig(param: JSONObject) {
        Logger2.debug(LOG_TAG, "setSubNavigationConfig $param")
        // Visibility is applied before items. Both go through invokeSubNavigationHandler, so the
        // target depends on the context left by earlier config calls.
        applySubNavigationShow(param)
        applySubNavigationItems(param)
    }
    
    /**
     * Update sub-navigation item
     */
    fun updateSubNavigationItem(param: JSONObject) {
        Logger2.debug(LOG_TAG, "updateSubNavigationItem $param")
        applyUpdateSubNavigationItem(param)
    }

    // ========================================================================
    // Private Implementation Methods
    // ========================================================================
    
    private fun applySubNavigationShow(param: JSONObject) {
        // The has() check tells an absent key apart from an explicit false. Only a present key
        // triggers a call.
        if (param.has(KEY_SHOW_SUB_NAVIGATION)) {
            val show = param.optBoolean(KEY_SHOW_SUB_NAVIGATION)
            invokeSubNavigationHandler { h -> h.showSubNavigation(show) }
        }
    }
    
    private fun applySubNavigationItems(param: JSONObject) {
        // Once the key is present, a call is always made. A non-array value sends an empty list,
        // and non-object elements are skipped with a log. Example: [obj, 5, obj] sends two items.
        if (param.has(KEY_ITEMS)) {
            val items = mutableListOf<NavigationModels.SubNavigationItem>()
            val itemArray = param.optJSONArray(KEY_ITEMS)
            if (itemArray != null) {
                val length = itemArray.length()
                for (i in 0 until length) {
                    val itemJson = itemArray.optJSONObject(i)
                    if (itemJson != null) {
                        items.add(NavigationUtils.parseSubNavigationItem(itemJson))
                    } else {
                        Logger2.error(LOG_TAG, "checkSetSubNavigationItems, parse subNavigationItem index=$i error")
                    }
                }
            } else {
                Logger2.error(LOG_TAG, "checkSetSubNavigationItems, parse items error")
            }
            invokeSubNavigationHandler { h -> h.setSubNavigationItems(items) }
        }
    }

    private fun applySelectSubNavigationItem(param: JSONObject) {
        if (param.has(KEY_ACTION_ID)) {
            val actionId = param.optString(KEY_ACTION_ID)
            invokeSubNavigationHandler { h -> h.selectSubNavigationItem(actionId) }
        }
    }
    
    private fun applyUpdateSubNavigationItem(param: JSONObject) {
        // Without actionID nothing is sent. A missing "update" object also ends the method with no
        // call.
        if (!param.has(KEY_ACTION_ID)) {
            return
        }
        val actionId = param.optString(KEY_ACTION_ID, "")
        val updateJson = param.optJSONObject("update") ?: return
        // Each field is non-null only when its key exists inside "update", so the handler receives
        // only the fields that were supplied.
        val title = if (updateJson.has(KEY_TITLE)) updateJson.optString(KEY_TITLE) else null
        val badgeStyle =
            if (updateJson.has(KEY_BADGE_TYPE)) NavigationUtils.parseBadgeStyle(
                updateJson.optString(
                    KEY_BADGE_TYPE
                )
            ) else null
        // optInt coerces numbers and numeric strings. Any other value becomes 0.
        val badgeNumber = if (updateJson.has(KEY_BADGE_NUMBER)) updateJson.optInt(KEY_BADGE_NUMBER) else null
        invokeSubNavigationHandler { h -> h.updateSubNavigationItem(actionId, title, badgeStyle, badgeNumber) }
    }
    private fun applyFabShow(param: JSONObject) {
        if (param.has(KEY_SHOW)) {
            val show = param.optBoolean(KEY_SHOW)
            invokeFabConfigHandler { h -> h.setShow(show) }
        }
    }

    /**
     * Routing follows the listener's current flag, so the same JSON can reach different handlers
     * before and after a context switch.
     */
    private fun invokeSubNavigationHandler(func: (SubNavigationHandler) -> Unit) {
        if (contextChangeListener.isInDetail()) {
            detailSubNavigationHandler?.let(func) ?: Logger2.error(LOG_TAG, "Detail SubNavigationHandler not set!!!")
        } else {
            subNavigationHandler?.let(func) ?: Logger2.error(LOG_TAG, "SubNavigationHandler not set!!!")
        }
    }
    
    private fun applyFabAxLabel(param: JSONObject) {
        if (param.has(KEY_AX_LABEL)) {
            val axLabel = param.optString(KEY_AX_LABEL)
            invokeFabConfigHandler { h -> h.setAxLabel(axLabel) }
        }
    }

    private fun applyFabIcon(param: JSONObject) {
        // At least one icon key must be present. The dark icon replaces the regular one only in
        // dark mode and only when it is non-empty. Example: dark mode with iconBase64="A" and
        // darkIconBase64="" decodes "A".
        if (!param.has(KEY_ICON_BASE64) && !param.has(KEY_DARK_ICON_BASE64)) {
            return
        }
        var iconBase64 = param.optString(KEY_ICON_BASE64, "")
        val darkIconBase64 = param.optString(KEY_DARK_ICON_BASE64, "")
        if (DensityUtils.isDarkMode() && darkIconBase64.length != 0) {
            iconBase64 = darkIconBase64
        }
        val bitmap = NavigationUtils.decodeBitmap(iconBase64)
        // If decoding yields no bitmap, no icon call is made.
        if (bitmap != null) {
            // The drawable is built with the navigation fragment's resources.
            val drawable = BitmapDrawable(logicHook.getNavigationFragment().resources, bitmap)
            invokeFabConfigHandler { h -> h.setIcon(drawable) }
        }
    }
    private fun applyDetailShowNavigationBar(param: JSONObject) {
        if (param.has(KEY_SHOW_NAVIGATION_BAR)) {
            val show = param.optBoolean(KEY_SHOW_NAVIGATION_BAR)
            invokeDetailConfigHandler { h -> h.showDetailNavigationBar(show) }
        }
    }
    private fun applyBackButton(param: JSONObject) {
        if (param.has(KEY_BACK_BUTTON)) {
            // A backButton that is present but not an object is logged, and no style is set. A
            // missing style inside the object reaches parseBackButtonStyle as an empty string.
            val backButton = param.optJSONObject(KEY_BACK_BUTTON)
            if (backButton == null) {
                Logger2.error(LOG_TAG, "checkDetailBackButton, parse back button error!!")
                return
            }
            val style = backButton.optString(KEY_STYLE)
            val buttonStyle = NavigationUtils.parseBackButtonStyle(style)
            invokeDetailConfigHandler { h -> h.setBackButtonStyle(buttonStyle) }
        }
    }
    private fun applyActiveSearch(param: JSONObject) {
        val text = param.optString(KEY_TEXT, "")
        invokeSearchHandler { h -> h.activeSearch(text) }
    }
    private fun applyDetailNavBarTitle(param: JSONObject) {
        if (param.has(KEY_NAV_BAR_TITLE)) {
            val title = param.optString(KEY_NAV_BAR_TITLE)
            invokeDetailConfigHandler { h -> h.setNavBarTitle(title) }
        }
    }

    /**
     * Both values go to the handler in one call. A key that was absent stays null, while an
     * explicit JSON null or a malformed value becomes an empty list. Example:
     * {moreMenuContent:null} calls setMoreMenuAndRightItems(emptyList(), null).
     */
    private fun applyDetailRight(param: JSONObject) {
        if (!param.has(KEY_MORE_MENU_CONTENT) && !param.has(KEY_NAV_BAR_RIGHT_ITEMS)) {
            return
        }
        var moreMenu: List<List<MenuItem3>>? = null
        var rightItems: List<NavigationModels.NavBarRightItem>? = null
        if (param.has(KEY_MORE_MENU_CONTENT)) {
            if (param.isNull(KEY_MORE_MENU_CONTENT)) {
                Logger2.debug(LOG_TAG, "checkDetailRight, MoreMenuContent value is null, hide more menu")
                moreMenu = emptyList()
            } else {
                val moreMenuContent = param.optJSONObject(KEY_MORE_MENU_CONTENT)
                if (moreMenuContent != null) {
                    moreMenu = parseMoreMenuContent(moreMenuContent)
                } else {
                    // Unlike applyNavBarMoreMenuContent, a malformed value here still sends an
                    // empty list rather than skipping the call.
                    Logger2.error(LOG_TAG, "checkDetailRight, parse MoreMenuContent error!!")
                    moreMenu = emptyList()
                }
            }
        }
        if (param.has(KEY_NAV_BAR_RIGHT_ITEMS)) {
            if (param.isNull(KEY_NAV_BAR_RIGHT_ITEMS)) {
                Logger2.debug(LOG_TAG, "checkDetailRight, NavBarRight value is null, hide items")
                rightItems = emptyList()
            } else {
                val itemsArray = param.optJSONArray(KEY_NAV_BAR_RIGHT_ITEMS)
                if (itemsArray != null) {
                    val items = mutableListOf<NavigationModels.NavBarRightItem>()
                    val length = itemsArray.length()
                    // Non-object elements are skipped with a log, so the list may be shorter than
                    // the JSON array.
                    for (i in 0 until length) {
                        val itemJson = itemsArray.optJSONObject(i)
                        if (itemJson != null) {
                            items.add(NavigationUtils.parseNavBarRightItem(itemJson))
                        } else {
                            Logger2.error(LOG_TAG, "checkDetailRight, parse nav bar right index=$i error!!")
                        }
                    }
                    rightItems = items
                } else {
                    Logger2.error(LOG_TAG, "checkDetailRight, parse NavBarRightItems error!!")
                    rightItems = emptyList()
                }
            }
        }
        invokeDetailConfigHandler { h -> h.setMoreMenuAndRightItems(moreMenu, rightItems) }
    }

    private fun applyNavBarShowNavigationBar(param: JSONObject) {
        if (param.has(KEY_SHOW_NAVIGATION_BAR)) {
            val show = param.optBoolean(KEY_SHOW_NAVIGATION_BAR)
            invokeNavBarHandler { h -> h.setShowNavigationBar(show) }
        }
    }

    private fun applyNavBarRedDotBadge(param: JSONObject) {
        if (param.has(KEY_SHOW_NAV_BAR_RED_DOT_BADGE)) {
            val show = param.optBoolean(KEY_SHOW_NAV_BAR_RED_DOT_BADGE)
            invokeNavBarHandler { h -> h.setShowNavBarRedDotBadge(show) }
        }
    }

    /**
     * A userContent value that is not an object is logged and nothing is sent. Otherwise each of
     * the three fields is null when its key is absent inside the object.
     */
    private fun applyNavBarUserContent(param: JSONObject) {
        if (param.has(KEY_USER_CONTENT)) {
            val userContentJson = param.optJSONObject(KEY_USER_CONTENT)
            if (userContentJson == null) {
                Logger2.error(LOG_TAG, "checkNavigationBarUserContent, parse user content error!!")
                return
            }
            var avatar: String? = null
            var featureTitle: String? = null
            var status: PrismVariation? = null
            if (userContentJson.has(KEY_USER_AVATAR)) {
                avatar = userContentJson.optString(KEY_USER_AVATAR)
            }
            if (userContentJson.has(KEY_FEATURE_TITLE)) {
                featureTitle = userContentJson.optString(KEY_FEATURE_TITLE)
            }
            if (userContentJson.has(KEY_USER_STATUS)) {
                val statusStr = userContentJson.optString(KEY_USER_STATUS)
                status = NavigationUtils.parsePresenceStatus(statusStr)
            }
            invokeNavBarHandler { h -> h.setUserContent(avatar, featureTitle, status) }
        }
    }

    private fun applyNavBarPrimaryNavigationItem(param: JSONObject) {
        if (param.has(KEY_PRIMARY_NAVIGATION_ITEM)) {
            // An explicit JSON null clears the item by passing null. A value that is present but
            // not an object only logs.
            if (param.isNull(KEY_PRIMARY_NAVIGATION_ITEM)) {
                Logger2.info(LOG_TAG, "checkNavigationBarPrimaryNavigationItem, null item")
                invokeNavBarHandler { h -> h.setPrimaryNavigationItem(null) }
                return
            }
            val itemJson = param.optJSONObject(KEY_PRIMARY_NAVIGATION_ITEM)
            if (itemJson == null) {
                Logger2.error(LOG_TAG, "checkNavigationBarPrimaryNavigationItem, parse primaryNavigationItem error!!")
                return
            }
            val primaryItem = NavigationUtils.parsePrimaryNavigationItem(itemJson)
            invokeNavBarHandler { h -> h.setPrimaryNavigationItem(primaryItem) }
        }
    }


    private fun applyNavBarMoreMenuContent(param: JSONObject) {
        if (param.has(KEY_MORE_MENU_CONTENT)) {
            // An explicit JSON null sends an empty list. A non-object value returns without a
            // call, leaving the main bar's menu untouched.
            if (param.isNull(KEY_MORE_MENU_CONTENT)) {
                Logger2.info(LOG_TAG, "checkNavigationBarMoreMenuContent, null content")
                invokeNavBarHandler { h -> h.setMoreMenuContent(emptyList()) }
                return
            }
            val moreMenuContent = param.optJSONObject(KEY_MORE_MENU_CONTENT)
            if (moreMenuContent == null) {
                Logger2.error(LOG_TAG, "checkNavigationBarMoreMenuContent, parse MoreMenuContent error!!")
                return
            }
            val menuGroups = parseMoreMenuContent(moreMenuContent)
            invokeNavBarHandler { h -> h.setMoreMenuContent(menuGroups) }
        }
    }

    private fun applyNavBarShowAic(param: JSONObject) {
        if (param.has(KEY_SHOW_AIC)) {
            val show = param.optBoolean(KEY_SHOW_AIC)
            invokeNavBarHandler { h -> h.setShowAic(show) }
        }
    }

    /**
     * Inside the search object, a missing show or localSearch defaults to false and a missing
     * sourceType to an empty string.
     */
    private fun applyNavBarSearch(param: JSONObject) {
        if (param.has(KEY_SEARCH)) {
            val searchJson = param.optJSONObject(KEY_SEARCH)
            if (searchJson == null) {
                Logger2.error(LOG_TAG, "checkNavigationBarSearch, search parse error!!")
                return
            }
            val show = searchJson.optBoolean(KEY_SHOW, false)
            val sourceType = searchJson.optString(KEY_SOURCE_TYPE, "")
            val localSearch = searchJson.optBoolean(KEY_LOCAL_SEARCH, false)
            invokeSearchHandler { h -> h.setSearchConfig(show, sourceType, localSearch) }
        }
    }

    // ========================================================================
    // Helper Methods
    // ========================================================================
    
    private fun parseMoreMenuContent(moreMenuContent: JSONObject): List<List<MenuItem3>> {
        // Builds one inner list per object element of itemsGroup, and skips non-object elements
        // entirely. A non-empty groupTitle goes first as a MenuGroupTitle, followed by the parsed
        // items. An object with neither key still adds an empty group. Example:
        // [{groupTitle:"A",items:[x,y]}, 3, {}] gives [[title A, x, y], []].
        val menuGroups = mutableListOf<List<MenuItem3>>()
        if (moreMenuContent.has(KEY_ITEMS_GROUP)) {
            val newGroupArray = moreMenuContent.optJSONArray(KEY_ITEMS_GROUP)
            if (newGroupArray != null) {
                val size = newGroupArray.length()
                for (i in 0 until size) {
                    val groupItems = mutableListOf<MenuItem3>()
                    val groupJson = newGroupArray.optJSONObject(i)
                    if (groupJson == null) {
                        Logger2.error(LOG_TAG, "parseMoreMenuGroup error, newGroup index=$i is not JSON object!!")
                    } else {
                        if (groupJson.has(KEY_GROUP_TITLE)) {
                            val groupTitle = groupJson.optString(KEY_GROUP_TITLE)
                            if (groupTitle.isNotEmpty()) {
                                groupItems.add(MenuGroupTitle(groupTitle))
                            } else {
                                Logger2.info(LOG_TAG, "parseMoreMenuGroup, item title is empty, not show group title")
                            }
                        }
                        if (groupJson.has(KEY_ITEMS)) {
                            val itemsArray = groupJson.optJSONArray(KEY_ITEMS)
                            if (itemsArray != null) {
                                val itemsSize = itemsArray.length()
                                for (j in 0 until itemsSize) {
                                    val itemJson = itemsArray.optJSONObject(j)
                                    if (itemJson != null) {
                                        groupItems.add(NavigationUtils.parseMenuItem(itemJson, logicHook))
                                    } else {
                                        Logger2.error(LOG_TAG, "parseMoreMenuGroup error, item index=$j is not JSON object!!")
                                    }
                                }
                            }
                        }
                        menuGroups.add(groupItems)
                    }
                }
            } else {
                // Reached only when itemsGroup exists but is not an array. A missing itemsGroup
                // returns an empty list without logging.
                Logger2.error(LOG_TAG, "parseMoreMenuGroup error, not has itemsGroup")
            }
        }
        return menuGroups
    }

    /**
     * Cancel the current search
     */
    private fun cancelSearch() {
        // Goes through the null-checked search route like the other search calls.
        invokeSearchHandler { h -> h.cancelSearch() }
    }

    /**
     * The invoke helpers share one pattern. The lambda runs only on a non-null handler; otherwise
     * the elvis branch logs an error and the update is lost.
     */
    private fun invokeNavBarHandler(func: (NavigationBarHandler) -> Unit) {
        navBarHandler?.let(func) ?: Logger2.error(LOG_TAG, "NavigationHandler not set!!!")
    }

    private fun invokeSearchHandler(func: (NavigationSearchHandler) -> Unit) {
        searchHandler?.let(func) ?: Logger2.error(LOG_TAG, "NavigationSearchHandler not set!!!")
    }

    private fun invokeFabConfigHandler(func: (FloatingActionButtonConfigHandler) -> Unit) {
        fabConfigHandler?.let(func) ?: Logger2.error(LOG_TAG, "FABConfigHandler not set!!!")
    }

    private fun invokeDetailConfigHandler(func: (DetailNavigationConfigHandler) -> Unit) {
        detailConfigHandler?.let(func) ?: Logger2.error(LOG_TAG, "DetailNavigationConfigHandler not set!!!")
    }

    /**
     * Wires the default handlers for a module. The toolbar-based handlers and the FAB handler are
     * set up in separate try blocks, so a failure in one does not stop the other.
     */
    fun useDefaultCallback(module: String) {
        Logger2.info(LOG_TAG, "useDefaultCallback module=$module")
        try {
            val fragment: Fragment = logicHook.getNavigationFragment()
            val topBar: Toolbar? = NavigationUtils.findTopBar(fragment, module)
            // When no toolbar is found, the log is the only effect, and any previously assigned
            // bar, search and sub-navigation handlers are kept.
            if (topBar == null) {
                Logger2.error(LOG_TAG, "useDefaultCallback, but topBar is null!!!!")
            } else {
                navBarHandler = DefaultNavigationBarHandler(topBar, logicHook, navigationState)
                searchHandler = DefaultNavigationSearchHandler(topBar, logicHook, navigationState)
                subNavigationHandler = DefaultSubNavigationHandler(topBar, logicHook)
            }
        } catch (e: Exception) {
            // An exception is reported and clears all three toolbar-based handlers, so later calls
            // only log.
            CrashReporter.report(e)
            navBarHandler = null
            searchHandler = null
            subNavigationHandler = null
        }
        // The detail handlers need only logicHook and the shared state. They sit outside the try
        // blocks, so they are replaced on every call, even when the toolbar or page lookup fails.
        detailConfigHandler = DefaultDetailNavigationConfigHandler(logicHook, navigationState)
        detailSubNavigationHandler = DefaultDetailSubNavigationHandler(logicHook)
        try {
            val fragment: Fragment = logicHook.getNavigationFragment()
            // When no page is found, fabConfigHandler keeps its earlier value. An exception
            // reports and clears it.
            val page: Page? = NavigationUtils.findPage(fragment, module)
            if (page == null) {
                Logger2.error(LOG_TAG, "useDefaultCallback, but page is null!!!!")
            } else {
                fabConfigHandler = DefaultFabConfigHandler(page, logicHook, navigationState)
            }
        } catch (e: Exception) {
            CrashReporter.report(e)
            fabConfigHandler = null
        }
    }
    // NavigationCallbacks implementation
    override fun onSearch(uniqueId: String) {
        invokeSearchHandler { h -> h.onGlobalSearch(uniqueId) }
    }

    override fun onSearchDone(searchText: CharSequence) {
        invokeSearchHandler { h -> h.onSearchDone(searchText) }
    }

    override fun fabContentDescription(): String = navigationState.getFabContentDescription()

    override fun onMenuItemClick(fragment: Fragment, menuItem: MenuItem2) {
        // The menu item's tag carries the action ID, and any non-String tag is rejected. The fixed
        // tag "_primary_navigation_item_" sends onPrimaryNavigationItemClick; every other tag
        // sends onMoreMenuClick with actionID set to the tag.
        val tag = menuItem.getTag()
        if (tag !is String) {
            Logger2.error(LOG_TAG, "onMenuItemClick, but can't find actionId, current actionId=$tag")
            return
        }
        // Without a web view the click is only logged, and no message is sent.
        val webView = logicHook.getWebView()
        if (webView == null) {
            Logger2.error(LOG_TAG, "onMenuItemClick, but can't find webview!!")
            return
        }
        val msg = if ("_primary_navigation_item_" == tag) {
            NavigationUtils.buildJsMessage("onPrimaryNavigationItemClick")
        } else {
            NavigationUtils.buildJsMessage("onMoreMenuClick") { it.put("actionID", tag) }
        }
        webView.sendJSMessage(msg)
    }

    override fun onSearchBegin() {
        invokeSearchHandler { h -> h.onSearchBegin() }
    }

    override fun onSearchCancel() {
        invokeSearchHandler { h -> h.onSearchCancel() }
    }

    override fun onSearchTextChanged(searchText: CharSequence) {
        invokeSearchHandler { h -> h.onSearchTextChanged(searchText) }
    }

    override fun onAvatarViewClick() {
        val webView = logicHook.getWebView()
        if (webView == null) {
            Logger2.error(LOG_TAG, "onAvatarViewClick, but can't find webview!!")
            return
        }
        webView.sendJSMessage(NavigationUtils.buildJsMessage("onAvatarClick"))
    }

    override fun onCreateMenuItems(fragment: Fragment, prismMenu: PrismMenu): List<List<MenuItem3>> {
        // Reads from navigationState, not from the JSON last parsed here. The converted groups are
        // set on prismMenu, and the same state list is returned to the caller.
        val items = navigationState.getMoreMenuContent()
        prismMenu.setMenuItems(NavigationUtils.toPrismMenuGroups(items))
        return items
    }

    override fun onCreateIconMenu(iconMenuView: ZMPrismButton): MenuItem2 = navigationState.createIconMenu()

    override fun onFloatingActionClicked() {
        invokeFabConfigHandler { h -> h.onFloatingActionClicked() }
    }

    /**
     * Reports false when no search handler is set.
     */
    override fun shouldShowSearchBar(): Boolean = searchHandler?.isGlobalSearchVisible() ?: false

    /**
     * Checks only the outer list, so a state holding one empty group, [[]], still counts as
     * showing the menu.
     */
    override fun shouldShowMoreMenu(): Boolean = navigationState.getMoreMenuContent().isNotEmpty()

    /**
     * Reports false when no search handler is set, the same as shouldShowSearchBar.
     */
    override fun shouldShowFakeSearchBar(): Boolean = searchHandler?.isSearchBarVisible() ?: false

    override fun shouldShowFloatingActionButton(): Boolean = navigationState.shouldShowFloatingActionButton()

    override fun shouldShowBackButton(): Boolean = navigationState.shouldShowBackButton()

    /**
     * Public entry for cancelling search. It logs and then routes through the null-checked search
     * helper.
     */
    fun onCancelSearch() {
        Logger2.debug(LOG_TAG, "onCancelSearch")
        cancelSearch()
    }
}
