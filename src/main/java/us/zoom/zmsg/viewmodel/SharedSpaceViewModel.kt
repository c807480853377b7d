package us.zoom.zmsg.viewmodel

import androidx.lifecycle.ViewModel
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.repository.SharedSpaceDraftRepository
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * What the shared-space channel pages show of a space, read from [repository]: whether shared
 * spaces are offered, the space's channels and its own chat's row.
 */
class SharedSpaceViewModel(private val repository: SharedSpaceDraftRepository) : ViewModel() {

    fun isSharedSpacesEnabled(): Boolean = repository.isSharedSpacesEnabled()

    fun getChannelListInfo(sharedSpaceId: String?): IMProtos.SharedSpaceChannelListInfo? =
        repository.getChannelListInfo(sharedSpaceId)

    fun getSessionItem(sharedSpaceId: String?): ChatListItem? = repository.getSessionItem(sharedSpaceId)
}
