/*
 * Builds the drafts tab's view model from the three repositories handed to this factory, so a
 * ViewModelProvider can create it with those dependencies.
 */
package us.zoom.zimmsg.teamchat.drafts.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.zimmsg.teamchat.drafts.viewmodel.IMDraftsViewModel
import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zmsg.repository.DraftRepository
import us.zoom.zmsg.repository.DraftRepositoryProvider

/** Makes the drafts tab's [IMDraftsViewModel] with the repositories it reads. */
class IMDraftsViewModelFactory(
    private val draftsRepository: DraftRepository,
    private val chatInfoRepository: ChatSessionHelper,
    private val sharedSpacesRepository: DraftRepositoryProvider,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any class that IMDraftsViewModel cannot be assigned
        // to, so the unchecked cast below runs only for that model or a supertype.
        require(modelClass.isAssignableFrom(IMDraftsViewModel::class.java)) { "unknown view model $modelClass" }
        return IMDraftsViewModel(draftsRepository, chatInfoRepository, sharedSpacesRepository) as T
    }
}
