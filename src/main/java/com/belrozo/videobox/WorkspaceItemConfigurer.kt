/*
 * Configures the Workspace navigation entry with an unbadged tab and a page with a title bar and
 * back button. When the page lambda runs, the fragment comes from either the spaces feature or the
 * injected internal service, depending on a feature flag checked at that moment.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import com.belrozo.videobox.util.WorkspaceUtils
import com.belrozo.videobox.utils.FeatureUtils
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.zapp.internal.IZmZappInternalPtService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R
import us.zoom.zspaces.view.ZmSpacesFragment

/**
 * 创建导航的 Workspace 入口
 */
class WorkspaceItemConfigurer(private val internalService: IZmZappInternalPtService)
    : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(configureItem: NavigationItem, it: ZmNavigationItemData) {
        // Kept as a function, so the workspace flag is reread on every visibility check.
        it.isEnabled = WorkspaceEnabledCheck::invoke
        it.itemTab = (BadgeItemBuilder
            .BadgeBuilder(configureItem)
            .setIcon(R.drawable.zm_prism_navigation_workspace_icon)
            .setBadgeStyle(NotifierBadgeStyle.NONE)
            .build()
        )
        it.itemPage = (
            NavigationPage
                .PageBuilder(configureItem)
                .showTitleBar()
                .showBackButton()
                .build {
                    createWorkspaceFragment(internalService)
                }
        )
    }

    private fun createWorkspaceFragment(internalService: IZmZappInternalPtService): Fragment {
        // With spaces enabled the spaces fragment is used; otherwise the internal service builds
        // the workspace fragment from the parameters WorkspaceUtils supplies.
        return if(FeatureUtils.isZoomSpacesEnabled()) {
            ZmSpacesFragment.newInstance()!!
        } else {
            internalService.getWorkSpaceFragment(WorkspaceUtils.getWorkspaceParam())!!
        };
    }
}
