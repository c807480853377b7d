/*
 * Fills in one navigation item's data for the clinical notes entry. It sets the enabled check, a
 * tab with an icon and no badge, and a page whose fragment the injected note service supplies
 * through the builder's lambda. The page hides the top bar, shows on tabs and is the only one here
 * built with keepOnBackStack.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.module.api.clinicalnotes.IZClinicalNoteService
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R

/**
 * 临床笔记功能配置
 */
internal class ClinicalNotesItemConfigurer(
    private val service: IZClinicalNoteService,
) : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(navigationItem: NavigationItem, itemData: ZmNavigationItemData) {
        with(itemData) {
            isEnabled = ClinicalNotesEnabledProvider
            itemTab = (
                BadgeItemBuilder
                    .BadgeBuilder(navigationItem)
                    .setIcon(R.drawable.zm_prism_navigation_clinic_notes_icon)
                    .setBadgeStyle(NotifierBadgeStyle.NONE)
                    .build()
            )
            itemPage = (
                NavigationPage.PageBuilder(navigationItem)
                    .hideTopBar()
                    .keepOnBackStack()
                    .showOnTabs()
                    .build { createClinicalNotesFragment(service) }
            )
        }
    }

    /**
     * 创建临床笔记组件
     *
     * @param service 临床笔记服务
     * @return 组件
     */
    private fun createClinicalNotesFragment(service: IZClinicalNoteService): Fragment {
        return service.getClinicalNotesFragment()
    }
}
