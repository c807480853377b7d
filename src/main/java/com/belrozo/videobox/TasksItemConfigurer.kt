/*
 * Configures the Tasks navigation entry with a dot-badged tab and a page with a title bar and back
 * button, whose fragment is supplied by the injected tasks service.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zoomtasks.IZoomTasksService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * 创建导航的 Tasks 入口
 */
class TasksItemConfigurer(private val tasksService: IZoomTasksService)
    : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(configureItem: NavigationItem, it: ZmNavigationItemData) {
        // Stored as a function reference, so the feature flag is consulted on every visibility
        // check.
        it.isEnabled = TasksEnabledCheck::invoke
        it.itemTab = (BadgeItemBuilder
            .BadgeBuilder(configureItem)
            .setIcon(R.drawable.zm_prism_navigation_zoom_tasks_icon)
            .setBadgeStyle(NotifierBadgeStyle.DOT)
            .build()
        )
        it.itemPage = (
            NavigationPage
                .PageBuilder(configureItem)
                .showTitleBar()
                .showBackButton()
                .build {
                    createTasksFragment(tasksService)
                }
        )
    }

    /**
     * Falls back to a blank Fragment when the service returns null, so the page lambda always
     * yields a fragment.
     */
    private fun createTasksFragment(internalService: IZoomTasksService): Fragment {
        return internalService.zoomTasksFragment ?: Fragment()
    }
}
