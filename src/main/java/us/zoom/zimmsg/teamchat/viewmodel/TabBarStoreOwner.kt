package us.zoom.zimmsg.teamchat.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The store of the team chat's tab bar and pager view models, shared by the team-chat screens
 * apart from any one activity or fragment.
 */
class TabBarStoreOwner : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}
