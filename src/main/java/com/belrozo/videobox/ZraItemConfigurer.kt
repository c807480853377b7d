/*
 * Configures the ZRA navigation entry with an unbadged tab and a page with a title bar and back
 * button, whose fragment comes from the injected ZRA service.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zra.IZRAService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * 创建导航的 ZRA 入口
 */
class ZraItemConfigurer(private val service: IZRAService)
    : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(configureItem: NavigationItem, it: ZmNavigationItemData) {
        // Stored as a reference, so the runtime flag and the ZRA setting are rechecked at each
        // visibility query.
        it.isEnabled = ZraEnabledCheck::invoke
        it.itemTab = (BadgeItemBuilder
            .BadgeBuilder(configureItem)
            .setIcon(R.drawable.zm_prism_navigation_zra_icon)
            .setBadgeStyle(NotifierBadgeStyle.NONE)
            .build()
        )
        it.itemPage = (
            NavigationPage
                .PageBuilder(configureItem)
                .showTitleBar()
                .showBackButton()
                .build {
                    createZraFragment(service)
                }
        )
    }

    /**
     * Returns the service's tab fragment directly, with no fallback.
     */
    private fun createZraFragment(service: IZRAService): Fragment {
        return service.zraTabFragment
    }
}
