package us.zoom.unite.navigation

import us.zoom.prism.badge.NotifierBadgeStyle

/** The items the web page's navigation settings name. */
object NavigationModels {
    /** A chip of the sub-navigation; [actionId] is what the page is told when it is picked. */
    data class SubNavigationItem(
        val text: String,
        val actionId: String,
        val badgeStyle: NotifierBadgeStyle,
        val badgeCount: Int,
    )

    /** A button on the right of the detail bar: an icon (light and dark) or a text. */
    data class NavBarRightItem(
        val actionId: String,
        val text: String?,
        val icon: String?,
        val darkIcon: String?,
        val contentDescription: String?,
    )

    /** The main bar's icon button: its icon (base64, light and dark) and what it reads out. */
    data class PrimaryNavigationItem(
        val icon: String?,
        val darkIcon: String?,
        val axLabel: String?,
    )
}
