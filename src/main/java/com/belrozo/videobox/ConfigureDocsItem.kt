/*
 * Configures the docs tab with a number badge and a page built through the module, extended-tab
 * and docs-page builder steps, taking its fragment from the injected docs service. The enabled
 * flag is the DocsEnabledCheck predicate, evaluated later by whatever reads isEnabled.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage.PageBuilder
import us.zoom.android.navigation.BadgeItemBuilder.BadgeBuilder
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zoomdocs.IPtZoomDocsService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

internal class ConfigureDocsItem(private val docsService: IPtZoomDocsService) :
    (NavigationItem, ZmNavigationItemData) -> Unit {
    override fun invoke(
        item: NavigationItem,
        data: ZmNavigationItemData
    ) {
        val tab = BadgeBuilder(item)
            .setIcon(R.drawable.zm_prism_navigation_docs_icon)
            .setBadgeStyle(NotifierBadgeStyle.NUMBER)
            .build()
        val page = PageBuilder(item)
            .fromModule()
            .asExtendedTab()
            .asDocsPage()
        data.run {
            isEnabled = DocsEnabledCheck
            itemTab = tab
            itemPage = (
                page.build { createDocsFragment(docsService) }
            )
        }
    }

    /**
     * Reads the fragment from the service each time the page builder calls the factory lambda.
     */
    private fun createDocsFragment(docsService: IPtZoomDocsService): Fragment =
        docsService.zoomDocsFragment
}
