package us.zoom.unite.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import androidx.fragment.app.Fragment
import org.json.JSONObject
import us.zoom.android.navigation.Page
import us.zoom.android.navigation.Toolbar
import us.zoom.android.navigation.ZmNavigationParentFragment
import us.zoom.core.helper.Logger2
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.common.Icon
import us.zoom.prism.menu.MenuGroupTitle
import us.zoom.prism.menu.MenuItem3
import us.zoom.prism.menu.PrismMenuHeader
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.prism.presencestatus.PrismVariation
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.unite.navigation.NavigationLogicHook
import us.zoom.unite.navigation.NavigationModels

/**
 * Reads the web page's navigation settings (JSON) into the navigation's items, builds the
 * messages sent back to the page, and finds the navigation page a hybrid page is shown in.
 */
object NavigationUtils {
    private const val TAG = "NavigationUtils"

    private const val KEY_FUNCTION_NAME = "functionName"
    private const val KEY_TITLE = "title"
    private const val KEY_TEXT = "text"
    private const val KEY_ACTION_ID = "actionID"
    private const val KEY_BADGE_TYPE = "badgeType"
    private const val KEY_BADGE_NUMBER = "badgeNumber"
    private const val KEY_ICON_BASE64 = "iconBase64"
    private const val KEY_DARK_ICON_BASE64 = "darkIconBase64"
    private const val KEY_AX_LABEL = "axLabel"

    /**
     * A message for the web page: a JSON object naming the event under "functionName", with
     * whatever [fill] adds, as text.
     */
    @JvmStatic
    fun buildJsMessage(functionName: String, fill: ((JSONObject) -> Unit)? = null): String {
        val json = JSONObject()
        json.put(KEY_FUNCTION_NAME, functionName)
        fill?.invoke(json)
        return json.toString()
    }

    /** A chip: its title, action id and badge (none and 0 when absent). */
    @JvmStatic
    fun parseSubNavigationItem(json: JSONObject): NavigationModels.SubNavigationItem {
        return NavigationModels.SubNavigationItem(
            text = json.optString(KEY_TITLE, ""),
            actionId = json.optString(KEY_ACTION_ID, ""),
            badgeStyle = parseBadgeStyle(json.optString(KEY_BADGE_TYPE, "")),
            badgeCount = json.optInt(KEY_BADGE_NUMBER, 0),
        )
    }

    /** "dot" and "number" (any case) are those badges; anything else is no badge. */
    @JvmStatic
    fun parseBadgeStyle(type: String): NotifierBadgeStyle {
        return when (type.lowercase()) {
            "dot" -> NotifierBadgeStyle.DOT
            "number" -> NotifierBadgeStyle.NUMBER
            else -> NotifierBadgeStyle.NONE
        }
    }

    /** "none" hides the button, "close" or "cancel" makes it a cancel button, anything else back. */
    @JvmStatic
    fun parseBackButtonStyle(style: String): Int {
        return when (style.lowercase()) {
            "none" -> ZMPrismDefaultTopBar.NAVIGATION_NONE
            "close", "cancel" -> ZMPrismDefaultTopBar.NAVIGATION_CANCEL
            else -> ZMPrismDefaultTopBar.NAVIGATION_BACK
        }
    }

    @JvmStatic
    fun parseNavBarRightItem(json: JSONObject): NavigationModels.NavBarRightItem {
        return NavigationModels.NavBarRightItem(
            actionId = json.optString(KEY_ACTION_ID, ""),
            text = optStringOrNull(json, KEY_TEXT),
            icon = optStringOrNull(json, KEY_ICON_BASE64),
            darkIcon = optStringOrNull(json, KEY_DARK_ICON_BASE64),
            contentDescription = optStringOrNull(json, KEY_AX_LABEL),
        )
    }

    /** "available", "away", "busy" and "offline" (any case); anything else shows no presence. */
    @JvmStatic
    fun parsePresenceStatus(status: String): PrismVariation {
        return when (status.lowercase()) {
            "available" -> PrismVariation.Available
            "away" -> PrismVariation.Away
            "busy" -> PrismVariation.Busy
            "offline" -> PrismVariation.Offline
            else -> PrismVariation.NoPresence
        }
    }

    @JvmStatic
    fun parsePrimaryNavigationItem(json: JSONObject): NavigationModels.PrimaryNavigationItem {
        return NavigationModels.PrimaryNavigationItem(
            icon = optStringOrNull(json, KEY_ICON_BASE64),
            darkIcon = optStringOrNull(json, KEY_DARK_ICON_BASE64),
            axLabel = optStringOrNull(json, KEY_AX_LABEL),
        )
    }

    /** A "more" menu row: its title, its action id as the tag, and its icon when given. */
    @JvmStatic
    fun parseMenuItem(json: JSONObject, logicHook: NavigationLogicHook): MenuItem3 {
        val item = MenuItem3(json.optString(KEY_TITLE, ""))
        item.setTag(json.optString(KEY_ACTION_ID, ""))
        val iconBase64 = json.optString(KEY_ICON_BASE64, "")
        if (iconBase64.isNotEmpty()) {
            decodeBitmap(iconBase64)?.let { bitmap ->
                item.icon = Icon(BitmapDrawable(logicHook.navigationFragment.resources, bitmap))
            }
        }
        return item
    }

    /** The groups as the prism menu shows them: a group title becomes the group's header row. */
    @JvmStatic
    fun toPrismMenuGroups(groups: List<List<MenuItem3>>): List<List<PrismMenuItem>> {
        return groups.map { group ->
            group.map { item ->
                if (item is MenuGroupTitle) PrismMenuHeader(item.title) else item
            }
        }
    }

    /**
     * A base64 image (a "data:...;base64," prefix is allowed); null when it is empty or is not an
     * image.
     */
    @JvmStatic
    fun decodeBitmap(base64: String): Bitmap? {
        if (base64.isEmpty()) {
            return null
        }
        val data = base64.substringAfter("base64,")
        return try {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            Logger2.error(TAG, "decodeBitmap error: ${e.message}")
            null
        }
    }

    /** The navigation page whose tab is [module] and which shows [fragment]; null elsewhere. */
    @JvmStatic
    fun findTopBar(fragment: Fragment, module: String): Toolbar? = findNavigationPage(fragment, module)

    /** The same navigation page as [findTopBar]: it holds the floating action button too. */
    @JvmStatic
    fun findPage(fragment: Fragment, module: String): Page? = findNavigationPage(fragment, module)

    private fun findNavigationPage(fragment: Fragment, module: String): ZmNavigationParentFragment? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is ZmNavigationParentFragment &&
                parent.arguments?.getString(ZmNavigationParentFragment.UNIQUE_ID) == module
            ) {
                return parent
            }
            parent = parent.parentFragment
        }
        return null
    }

    private fun optStringOrNull(json: JSONObject, key: String): String? =
        if (json.has(key) && !json.isNull(key)) json.optString(key) else null
}
