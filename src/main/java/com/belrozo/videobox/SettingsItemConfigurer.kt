/*
 * Configures the Settings navigation entry with an always-true enabled check, a dot-badged
 * settings tab and a page built with no fragment lambda, title bar, back button or explicit cache
 * strategy.
 */
package com.belrozo.videobox

import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * 创建导航的 Settings 入口
 */
object SettingsItemConfigurer : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(configureItem: NavigationItem, it: ZmNavigationItemData) {
        // The reference is stored, not its result, so the check runs later whenever it is called.
        it.isEnabled = SettingsEnabledCheck::invoke
        it.itemTab = (BadgeItemBuilder
            .BadgeBuilder(configureItem)
            .setIcon(R.drawable.zm_prism_navigation_settings_icon)
            .setBadgeStyle(NotifierBadgeStyle.DOT)
            .build()
        )
        it.itemPage = (
            NavigationPage.PageBuilder(configureItem)
                .build()
        )
    }

}
