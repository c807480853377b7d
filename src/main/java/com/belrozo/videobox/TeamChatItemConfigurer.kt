/*
 * Configures the Team Chat navigation entry. Its tab takes a number badge from a team chat badge
 * provider, and its kept-alive page gets a fragment chosen by the team chat UI flag when the page
 * lambda runs.
 */
package com.belrozo.videobox

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.NavigationItem
import us.zoom.android.navigation.NavigationPage
import us.zoom.android.navigation.PageCacheStrategy
import us.zoom.android.navigation.ZmNavigationItemData
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R
import us.zoom.zimmsg.chatlist.MMChatsListFragment
import us.zoom.zimmsg.teamchat.IMTeamChatFragment
import us.zoom.zimmsg.teamchat.comm.TeamChatBadgeProvider
import us.zoom.zimmsg.utils.TeamChatUtils

/**
 * 创建导航的 Team Chat 入口
 */
object TeamChatItemConfigurer : (NavigationItem, ZmNavigationItemData) -> Unit {

    override fun invoke(configureItem: NavigationItem, it: ZmNavigationItemData) {
        it.isEnabled = TeamChatEnabledCheck::invoke
        it.itemTab = (BadgeItemBuilder
            .BadgeBuilder(configureItem)
            .setBadgeProvider(TeamChatBadgeProvider())
            .setIcon(R.drawable.zm_prism_navigation_team_chat_icon)
            .setBadgeStyle(NotifierBadgeStyle.NUMBER)
            .build()
        )
        it.itemPage = (
            NavigationPage
                .PageBuilder(configureItem)
                .setCacheStrategy(PageCacheStrategy.KEEP_ALIVE)
                .build {
                    createTeamChatFragment()
                }
        )
    }

    private fun createTeamChatFragment(): Fragment {
        // The UI flag picks the fragment: true gives the team chat fragment, false the chats list
        // fragment.
        return if (TeamChatUtils.isTeamChatUiEnabled()) {
            IMTeamChatFragment()
        } else {
            MMChatsListFragment()
        }
    }
}
