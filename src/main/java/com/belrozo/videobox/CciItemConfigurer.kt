/*
 * Fills in one navigation item's data for the CCI entry. It sets the enabled check, a numbered
 * badge tab, a page cached as keep-alive and a top bar with its own title. Its page is not built
 * with showOnTabs, and it is the only configurer here that sets itemTopBar. The fragment comes
 * from the injected CCI service when the page builder's lambda runs.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.PageCacheStrategy
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.android.navigation.ZmNavigationTopBar
import us.zoom.core.helper.AppContextHelper
import us.zoom.module.api.cci.IZCCIService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * cci 功能模块配置
 */
internal class CciItemConfigurer(
    private val cciService: IZCCIService,
) : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(navigationItem: NavigationItem, itemData: ZmNavigationItemData) {
        with(itemData) {
            isEnabled = CciEnabledProvider
            itemTab = (
                BadgeItemBuilder
                    .BadgeBuilder(navigationItem)
                    .setIcon(R.drawable.zm_prism_navigation_cci)
                    .setBadgeStyle(NotifierBadgeStyle.NUMBER)
                    .build()
            )
            itemPage = (
                NavigationPage.PageBuilder(navigationItem)
                    .setCacheStrategy(PageCacheStrategy.KEEP_ALIVE)
                    .build { createCciFragment(cciService) }
            )
            itemTopBar = (
                ZmNavigationTopBar.Builder(navigationItem)
                    .title(AppContextHelper.getString(R.string.zm_tab_content_cci_829687).toString())
                    .build()
            )
        }
    }

    private fun createCciFragment(cciService: IZCCIService): Fragment {
        return cciService.getCCIFragment()
    }
}
