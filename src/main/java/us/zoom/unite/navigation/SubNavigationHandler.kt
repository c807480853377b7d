package us.zoom.unite.navigation

import us.zoom.prism.badge.NotifierBadgeStyle

/** The sub-navigation (the chips under the bar) of a hybrid page. */
interface SubNavigationHandler {
    fun showSubNavigation(show: Boolean)

    fun setSubNavigationItems(items: List<NavigationModels.SubNavigationItem>)

    fun updateSubNavigationItem(
        actionId: String,
        updateTitle: String?,
        updateBadgeStyle: NotifierBadgeStyle?,
        updateBadgeNumber: Int?
    )

    fun selectSubNavigationItem(actionId: String)
}
