/*
 * Configures the frontline today tab the same way as the shifts item: no badge, an extended-tab
 * page without fromModule, and a fragment from ZmFrontLineTodayFragment.getInstance(). Its
 * predicate needs only the general frontline flag, so Today can show where Shifts is hidden.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage.PageBuilder
import us.zoom.android.navigation.BadgeItemBuilder.BadgeBuilder
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.frontline.fragment.today.ZmFrontLineTodayFragment
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

internal object ConfigureFlwTodayItem : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(
        item: NavigationItem,
        data: ZmNavigationItemData
    ) {
        val tab = BadgeBuilder(item)
            .setIcon(R.drawable.zm_prism_navigation_today_icon)
            .setBadgeStyle(NotifierBadgeStyle.NONE)
            .build()

        val page = PageBuilder(item)
            .asExtendedTab()
        data.run {
            isEnabled = FlwTodayEnabledCheck
            itemTab = tab
            itemPage = (
                page.build { createTodayFragment() }
            )
        }
    }

    /**
     * Runs only when the page builder invokes the factory lambda.
     */
    private fun createTodayFragment(): Fragment =
        ZmFrontLineTodayFragment.getInstance()
}
