/*
 * Fills a navigation item's data for the contacts tab: a dot-badged tab, an enabled predicate and
 * a page whose fragment is made on demand.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import com.belrozo.videobox.fragment.IMContactFragment
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage.PageBuilder
import us.zoom.android.navigation.BadgeItemBuilder.BadgeBuilder
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

internal object ConfigureContactsItem : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(
        item: NavigationItem,
        data: ZmNavigationItemData
    ) {
        val tab = BadgeBuilder(item)
            .setIcon(R.drawable.zm_prism_navigation_contacts_icon)
            .setBadgeStyle(NotifierBadgeStyle.DOT)
            .build()

        data.run {
            // The predicate object itself is stored, not its result, so enablement is decided
            // whenever the navigation code calls it.
            isEnabled = ContactsEnabledProvider
            itemTab = tab
            itemPage = (
                PageBuilder(item)
                    .build { createContactsFragment() }
            )
        }
    }

    private fun createContactsFragment(): Fragment =
        IMContactFragment()

}
