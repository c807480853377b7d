/*
 * Builds the scheduled-messages tab's view model from the four repositories handed to this
 * factory, so a ViewModelProvider can create it with those dependencies.
 */
package us.zoom.zimmsg.teamchat.drafts.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.zimmsg.teamchat.drafts.viewmodel.IMScheduleViewModel
import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zmsg.repository.DraftRepository
import us.zoom.zmsg.repository.DraftRepositoryProvider
import us.zoom.zmsg.repository.ScheduledMessageRepository

/** Makes the scheduled-messages tab's [IMScheduleViewModel] with the repositories it reads. */
class IMScheduleViewModelFactory(
    private val scheduledMessageRepository: ScheduledMessageRepository,
    private val draftsRepository: DraftRepository,
    private val chatInfoRepository: ChatSessionHelper,
    private val sharedSpacesRepository: DraftRepositoryProvider,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any class that IMScheduleViewModel cannot be
        // assigned to, so the unchecked cast runs only for that model or a supertype.
        require(modelClass.isAssignableFrom(IMScheduleViewModel::class.java)) { "unknown view model $modelClass" }
        // The scheduled message repository comes first, ahead of the same three repositories the
        // drafts factory passes.
        return IMScheduleViewModel(
            scheduledMessageRepository, draftsRepository, chatInfoRepository, sharedSpacesRepository
        ) as T
    }
}
