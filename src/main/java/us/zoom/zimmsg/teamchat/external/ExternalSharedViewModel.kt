package us.zoom.zimmsg.teamchat.external

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.zmsg.sessionaction.SessionActionEvent

/**
 * Shared on the activity by the external page and its tab pages: the page posts the search bar's
 * click on [searchActionLiveData] while its external contacts tab shows.
 */
class ExternalSharedViewModel : ViewModel() {

    val searchActionLiveData: MutableLiveData<SessionActionEvent<Boolean>> = MutableLiveData()
}
