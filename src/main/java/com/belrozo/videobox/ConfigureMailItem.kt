/*
 * Configures the mail tab from the injected mail service, whose unread count and display type set
 * the badge at configure time; the page is module-sourced and extended.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage.PageBuilder
import us.zoom.android.navigation.BadgeItemBuilder.BadgeBuilder
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zmail.IZMailService
import us.zoom.module.api.zmail.MailShowType
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

internal class ConfigureMailItem(private val mainService: IZMailService) :
    (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(
        item: NavigationItem,
        data: ZmNavigationItemData
    ) {
        // The service's show type is an int compared with the enum ordinal; Number's ordinal gives
        // a numeric badge and any other value falls back to a dot.
        val style = if (mainService.unreadCountShowType == MailShowType.Number.ordinal) {
            NotifierBadgeStyle.NUMBER
        } else {
            NotifierBadgeStyle.DOT
        }
        val tab = BadgeBuilder(item)
            .setIcon(R.drawable.zm_prism_navigation_email_icon)
            .setBadgeStyle(style)
            .setBadgeCount(mainService.unreadCount.toInt())
            .build()
        val page = PageBuilder(item)
            .fromModule()
            .asExtendedTab()
        data.run {
            isEnabled = MailEnabledCheck
            itemTab = tab
            itemPage = (
                page.build { createMailFragment(mainService) }
            )
        }
    }

    private fun createMailFragment(mainService: IZMailService): Fragment = mainService.mailFragment
}
