/*
 * Configures the Survivability navigation entry with an unbadged tab and a page that has a title
 * bar, a back button and the LRU cache strategy. The page's fragment comes from the injected
 * calendar service each time the page lambda runs.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.PageCacheStrategy
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zcalendar.IZCalendarService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * 创建导航的 Survivability 入口
 */
class SurvivabilityItemConfigurer(private val calendarService: IZCalendarService)
    : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(configureItem: NavigationItem, it: ZmNavigationItemData) {
        // Holds the check as a function, so the disaster-mode state is read whenever visibility is
        // asked for, not once here.
        it.isEnabled = SurvivabilityEnabledCheck::invoke
        it.itemTab = (BadgeItemBuilder
            .BadgeBuilder(configureItem)
            .setIcon(R.drawable.zm_prism_navigation_suvivability_icon)
            .setBadgeStyle(NotifierBadgeStyle.NONE)
            .build()
        )
        it.itemPage = (
            NavigationPage
                .PageBuilder(configureItem)
                .showTitleBar()
                .showBackButton()
                .setCacheStrategy(PageCacheStrategy.LRU_CACHE)
                .build {
                    createSurvivabilityFragment(this.calendarService)
                }
        )
    }

    /**
     * Returns the calendar service's survivability fragment as is, with no fallback supplied here.
     */
    private fun createSurvivabilityFragment(calendarService: IZCalendarService): Fragment {
        return calendarService.survivabilityFragment
    }
}
