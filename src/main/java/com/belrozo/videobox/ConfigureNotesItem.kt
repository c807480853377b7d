/*
 * Configures the notes tab with no badge and a module-sourced, extended-tab page, enabled through
 * NotesEnabledCheck. The fragment comes from the injected notes service, read only when the page
 * builder calls the factory lambda.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage.PageBuilder
import us.zoom.android.navigation.BadgeItemBuilder.BadgeBuilder
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zoomnotes.IPtZoomNotesService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * The service is needed by the page factory lambda rather than by invoke itself, so it is kept as
 * a field.
 */
internal class ConfigureNotesItem(private val noteService: IPtZoomNotesService) :
    (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(
        item: NavigationItem,
        data: ZmNavigationItemData
    ) {
        val tab = BadgeBuilder(item)
            .setIcon(R.drawable.zm_prism_navigation_notes_icon)
            .setBadgeStyle(NotifierBadgeStyle.NONE)
            .build()
        val page = PageBuilder(item)
            .fromModule()
            .asExtendedTab()
        data.run {
            isEnabled = NotesEnabledCheck
            itemTab = tab
            itemPage = (
                page.build { createNotesFragment(noteService) }
            )
        }
    }

    private fun createNotesFragment(noteService: IPtZoomNotesService): Fragment =
        noteService.navigationFragment
}
