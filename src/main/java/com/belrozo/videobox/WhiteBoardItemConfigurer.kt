/*
 * Configures the WhiteBoard navigation entry with an unbadged tab and a full-screen page with a
 * title bar and back button. The page lambda creates a new whiteboard fragment each time it runs.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import com.belrozo.videobox.fragment.whiteboard.ZMPtWbFragment
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * 创建导航的 WhiteBoard 入口
 */
object WhiteBoardItemConfigurer : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(configureItem: NavigationItem, it: ZmNavigationItemData) {
        // The function reference defers the feature-flag read to each visibility check.
        it.isEnabled = WhiteBoardEnabledCheck::invoke
        it.itemTab = (BadgeItemBuilder
            .BadgeBuilder(configureItem)
            .setIcon(R.drawable.zm_prism_navigation_whiteboard_icon)
            .setBadgeStyle(NotifierBadgeStyle.NONE)
            .build()
        )
        it.itemPage = (
            NavigationPage
                .PageBuilder(configureItem)
                .showTitleBar()
                .showBackButton()
                .fullScreen()
                .build {
                    createWhiteBoardFragment()
                }
        )
    }

    /**
     * Delegates to the fragment's factory method rather than its constructor.
     */
    private fun createWhiteBoardFragment(): Fragment {
        return ZMPtWbFragment.createInstance()
    }
}
