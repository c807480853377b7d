/*
 * Makes the team chat's view model for a ViewModelProvider, passing in the navigation view model
 * given at construction.
 */
package us.zoom.zimmsg.teamchat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.android.navigation.ZmNavigationViewModel

/** Makes the team chat's [IMTeamChatViewModel] with the activity's navigation view model. */
class IMTeamChatViewModelFactory(
    private val navigationViewModel: ZmNavigationViewModel,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that IMTeamChatViewModel can't be assigned to throws IllegalArgumentException
        // here, so the unchecked cast below only returns that view model as one of its supertypes.
        require(modelClass.isAssignableFrom(IMTeamChatViewModel::class.java)) { "unknown view model $modelClass" }
        return IMTeamChatViewModel(navigationViewModel) as T
    }
}
