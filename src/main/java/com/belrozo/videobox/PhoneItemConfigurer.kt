/*
 * Configures the phone navigation entry. It attaches the enabled check, a dot-badged phone tab and
 * a kept-alive page whose fragment is picked from the SIP call manager's mode flags when the page
 * lambda runs.
 */
package com.belrozo.videobox

import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.LogTags
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.PageCacheStrategy
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.android.navigation.log
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.ui.PhonePBXTabFragment
import us.zoom.zphone.zpsi.ui.PhoneCallFragment
import us.zoom.zphone.zpsi.ui.avaya.AvayaPhoneCallFragment
import us.zoom.zphone.zpsi.ui.mitel.MitelPhoneCallFragment

/**
 * 创建导航的电话入口
 */
object PhoneItemConfigurer : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(configureItem: NavigationItem, it: ZmNavigationItemData) {
        // Stores the check function itself, so visibility is re-evaluated each time it is called
        // rather than fixed here.
        it.isEnabled = PhoneEnabledCheck::invoke
        it.itemTab = (BadgeItemBuilder
            .BadgeBuilder(configureItem)
            .setIcon(R.drawable.zm_prism_navigation_phone_icon)
            .setBadgeStyle(NotifierBadgeStyle.DOT)
            .build()
        )
        it.itemPage = (
            NavigationPage.PageBuilder(configureItem)
                .setCacheStrategy(PageCacheStrategy.KEEP_ALIVE)
                .build {
                    LogTags.log("configurePhone ZmNavigationPage.build")
                    // Cloud PBX takes precedence: when it is true, the PBX tab fragment is
                    // returned whatever the PSI, Avaya or Mitel flags say.
                    val hasCall = CmmSIPCallManager.getInstance().isCloudPBX()
                    val showDialPad = CmmSIPCallManager.getInstance().isPSIEnabled()
                    if (!hasCall && showDialPad) {
                        val isAvaya = CmmSIPCallManager.getInstance().isAvayaMode()

                        // Avaya is tested before Mitel: with both true the Avaya fragment wins,
                        // with only Mitel true the Mitel fragment, and with neither the plain call
                        // fragment.
                        if (isAvaya) {
                            AvayaPhoneCallFragment()
                        } else if (CmmSIPCallManager.getInstance().isMitelEnabled()) {
                            MitelPhoneCallFragment()
                        } else {
                            PhoneCallFragment()
                        }
                    } else {
                        PhonePBXTabFragment();
                    }
                }
        )
    }
}
