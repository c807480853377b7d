/*
 * Fills in one navigation item's data for the apps entry. It sets the enabled check, a tab with an
 * icon and no badge, and a page that hides the top bar and shows on tabs. The page's fragment
 * comes from the injected apps service. That fragment is created inside the lambda given to the
 * page builder, not while this configurer runs.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zapp.IZmPTZappService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * ZApps功能模块配置
 */
internal class AppsItemConfigurer(
    private val appsService: IZmPTZappService,
) : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(navigationItem: NavigationItem, itemData: ZmNavigationItemData) {
        with(itemData) {
            // Stores the provider object itself rather than its current result, so whoever reads
            // isEnabled later gets a fresh answer.
            isEnabled = AppsEnabledProvider
            itemTab = (
                BadgeItemBuilder
                    .BadgeBuilder(navigationItem)
                    .setIcon(R.drawable.zm_prism_navigation_zoom_apps_icon)
                    .setBadgeStyle(NotifierBadgeStyle.NONE)
                    .build()
            )
            // Unlike the calendar and CCI pages, this page hides the shared top bar, since it is
            // built with hideTopBar.
            itemPage = (
                NavigationPage.PageBuilder(navigationItem)
                    .hideTopBar()
                    .showOnTabs()
                    .build { createZappFragment(appsService) }
            )
        }
    }

    /**
     * The service is asked for the fragment with the flag set to true.
     */
    private fun createZappFragment(appsService: IZmPTZappService): Fragment {
        return appsService.getZappFragment(true)
    }
}
