/*
 * Configures the fax tab: reads three SIP and PBX flags from the CmmSIPCallManager singleton,
 * builds a number-badged tab and a KEEP_ALIVE page, and stores a FaxEnabledCheck built from those
 * flags.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage.PageBuilder
import us.zoom.android.navigation.BadgeItemBuilder.BadgeBuilder
import us.zoom.android.navigation.PageCacheStrategy
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.ui.efax.PBXFaxHistoryFragment

internal object ConfigureFaxItem : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(
        item: NavigationItem,
        data: ZmNavigationItemData
    ) {
        // The flags are read once per invoke and the stored check keeps these values, so a later
        // change in the manager is seen only after the item is configured again.
        val isCloudPBX = CmmSIPCallManager.getInstance().isCloudPBX()
        val isPBXActive = CmmSIPCallManager.getInstance().isPBXActive()
        val isSipCall = CmmSIPCallManager.getInstance().isSipCallEnabled()
        val tab = BadgeBuilder(item)
            .setIcon(R.drawable.zm_prism_navigation_fax_icon)
            .setBadgeStyle(NotifierBadgeStyle.NUMBER)
            .build()
        val page = PageBuilder(item)
            .setCacheStrategy(PageCacheStrategy.KEEP_ALIVE)
        data.run {
            isEnabled = FaxEnabledCheck(isSipCall, isCloudPBX, isPBXActive)
            itemTab = tab
            itemPage = (
                page.build { createFaxFragment() }
            )
        }
    }

    /**
     * Constructs a fresh history fragment each time the factory runs.
     */
    private fun createFaxFragment(): Fragment = PBXFaxHistoryFragment()
}
