/*
 * Fills in one navigation item's data for the calendar entry. It sets the enabled check, a tab
 * with an icon and no badge, and a page that shows on tabs. The page's fragment comes from the
 * injected calendar service, inside the builder's lambda. This page is not built with hideTopBar,
 * so it keeps the shared top bar.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zcalendar.IZCalendarService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * 日历功能配置
 */
internal class CalendarItemConfigurer(
    private val calendarService: IZCalendarService,
) : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(navigationItem: NavigationItem, itemData: ZmNavigationItemData) {
        with(itemData) {
            // Stores the provider function itself, so the switch is re-evaluated whenever it is
            // read rather than fixed now.
            isEnabled = CalendarEnabledProvider
            itemTab = (
                BadgeItemBuilder
                    .BadgeBuilder(navigationItem)
                    .setIcon(R.drawable.zm_prism_navigation_calendar_icon)
                    .setBadgeStyle(NotifierBadgeStyle.NONE)
                    .build()
            )
            itemPage = (
                NavigationPage.PageBuilder(navigationItem)
                    .showOnTabs()
                    .build { createCalendarFragment(calendarService) }
            )
        }
    }

    private fun createCalendarFragment(calendarService: IZCalendarService): Fragment {
        return calendarService.getCalendarFragment()
    }
}
