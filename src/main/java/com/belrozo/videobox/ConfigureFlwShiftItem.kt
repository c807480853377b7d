/*
 * Configures the frontline shifts tab with no badge and an extended-tab page whose fragment comes
 * from ZmFrontLineShiftsFragment.getInstance(). Unlike the service-backed items, the page builder
 * skips fromModule. Enablement is deferred to FlwShiftEnabledCheck, which needs both frontline
 * flags.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage.PageBuilder
import us.zoom.android.navigation.BadgeItemBuilder.BadgeBuilder
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.frontline.fragment.shifts.ZmFrontLineShiftsFragment
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

internal object ConfigureFlwShiftItem : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(
        item: NavigationItem,
        data: ZmNavigationItemData
    ) {
        val tab = BadgeBuilder(item)
            .setIcon(R.drawable.zm_prism_navigation_shift_icon)
            .setBadgeStyle(NotifierBadgeStyle.NONE)
            .build()

        val page = PageBuilder(item)
            .asExtendedTab()
        data.run {
            isEnabled = FlwShiftEnabledCheck
            itemTab = tab
            itemPage = (
                page.build { createShiftsFragment() }
            )
        }
    }

    /**
     * Called from the page factory lambda, so getInstance runs only when the builder asks for the
     * page.
     */
    private fun createShiftsFragment(): Fragment =
        ZmFrontLineShiftsFragment.getInstance()
}
