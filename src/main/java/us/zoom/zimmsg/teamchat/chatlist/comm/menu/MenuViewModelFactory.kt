package us.zoom.zimmsg.teamchat.chatlist.comm.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zmsg.deeplink.DeepLinkViewModel
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore

/**
 * Makes the chat list's menu view model [CSLBizvMenuViewModel] over the list's [dataStore]. The
 * deep-link and team chat view models the menu hands over are used by none of its rows.
 */
class MenuViewModelFactory(
    private val dataStore: ChatListDataStore,
    @Suppress("UNUSED_PARAMETER") deepLinkViewModel: DeepLinkViewModel,
    @Suppress("UNUSED_PARAMETER") chatViewModel: IMTeamChatViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(CSLBizvMenuViewModel::class.java)) { "Unknown ViewModel class ${modelClass.name}" }
        return CSLBizvMenuViewModel(dataStore) as T
    }
}
