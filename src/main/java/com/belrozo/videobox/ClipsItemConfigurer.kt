/*
 * Fills in one navigation item's data for the clips entry. It sets the enabled check, a tab with
 * an icon and no badge, and a page that hides the top bar and shows on tabs. Unlike the other
 * configurers, it is a singleton with no injected service. Its fragment is built directly from
 * ZClipsViewerEntryFragment using an entry parameter derived from the application instance.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import com.belrozo.videobox.util.ClipsEntranceHelper
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.zclips.viewer.entrance.ZClipsViewerEntryFragment
import us.zoom.videomeetings.R

/**
 * zclips功能配置
 */
internal object ClipsItemConfigurer : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(navigationItem: NavigationItem, itemData: ZmNavigationItemData) {
        with(itemData) {
            isEnabled = ClipsEnabledProvider
            itemTab = (
                BadgeItemBuilder
                    .BadgeBuilder(navigationItem)
                    .setIcon(R.drawable.zm_prism_navigation_clips_icon)
                    .setBadgeStyle(NotifierBadgeStyle.NONE)
                    .build()
            )
            itemPage = (
                NavigationPage.PageBuilder(navigationItem)
                    .hideTopBar()
                    .showOnTabs()
                    .build { createClipsFragment() }
            )
        }
    }

    private fun createClipsFragment(): Fragment {
        // Needs the VideoBoxApplication instance to be available at the moment the page lambda
        // runs, because the entry parameter is built from it.
        return ZClipsViewerEntryFragment.newInstance(ClipsEntranceHelper.createEntryParam(VideoBoxApplication.getNonNullInstance()))
    }
}
