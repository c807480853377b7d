/*
 * Configures the events tab with no badge and a module-sourced, extended-tab page whose fragment
 * comes from the injected zapp service. The service is used only inside the page factory, so it is
 * consulted when the page is built, not while invoke runs.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import com.belrozo.videobox.util.ZoomEventUtils
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage.PageBuilder
import us.zoom.android.navigation.BadgeItemBuilder.BadgeBuilder
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zapp.internal.IZmZappInternalPtService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

internal class ConfigureEventsItem(
    private val service: IZmZappInternalPtService
) : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(
        item: NavigationItem,
        data: ZmNavigationItemData
    ) {
        val tab = BadgeBuilder(item)
            .setIcon(R.drawable.zm_prism_navigation_events_icon)
            .setBadgeStyle(NotifierBadgeStyle.NONE)
            .build()
        val page = PageBuilder(item)
            .fromModule()
            .asExtendedTab()
        data.run {
            isEnabled = EventsEnabledCheck
            itemTab = tab
            itemPage = (
                page.build { createEventsFragment(service) }
            )
        }
    }

    /**
     * Hands the argument from ZoomEventUtils to the service, which builds the event fragment with
     * it.
     */
    private fun createEventsFragment(service: IZmZappInternalPtService): Fragment =
        service.getZoomEventFragment(ZoomEventUtils.getZoomEventFragmentArg())
}
