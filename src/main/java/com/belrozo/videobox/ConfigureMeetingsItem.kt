/*
 * Configures the meetings tab with no badge and a page using the KEEP_ALIVE cache strategy, which
 * only this item and Fax set among these items. Its predicate always returns true, so no feature
 * flag gates the tab.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import com.belrozo.videobox.fragment.IMMyMeetingsFragment
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage.PageBuilder
import us.zoom.android.navigation.BadgeItemBuilder.BadgeBuilder
import us.zoom.android.navigation.PageCacheStrategy
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

internal object ConfigureMeetingsItem : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(
        item: NavigationItem,
        data: ZmNavigationItemData
    ) {
        val tab = BadgeBuilder(item)
            .setIcon(R.drawable.zm_prism_navigation_meeting_icon)
            .setBadgeStyle(NotifierBadgeStyle.NONE)
            .build()
        val page = PageBuilder(item)
            .setCacheStrategy(PageCacheStrategy.KEEP_ALIVE)

        data.run {
            isEnabled = MeetingsEnabledCheck
            itemTab = tab
            itemPage = (
                page.build { createMeetingsFragment() }
            )
        }
    }

    /**
     * Constructs a new IMMyMeetingsFragment on every factory call.
     */
    private fun createMeetingsFragment(): Fragment = IMMyMeetingsFragment()

}
