package us.zoom.zmsg.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.zmsg.navigation.DeepLinkNavigator

/**
 * The chat-link state of one screen host: sends the join requests that an invite link leads to and
 * keeps the engine's answer ([joinResult]: the request's result, then the approval's).
 */
class DeepLinkViewModel(
    private val navigator: DeepLinkNavigator?,
    private val repository: DeepLinkRepository
) : ViewModel() {

    private val _joinResult = MutableLiveData<Pair<Int, Int>>()
    val joinResult: LiveData<Pair<Int, Int>> = _joinResult

    /**
     * Asks to join the channel [sessionId] through the link [linkId]. Without a channel there is
     * nothing to ask for. [showResult] is passed by both callers; nothing in the tree says what it
     * switches, so it is read by nothing.
     */
    fun requestToJoin(
        sessionId: String?,
        linkId: String?,
        privilegeType: Int,
        accountTrusted: Boolean,
        showResult: Boolean
    ) {
        sessionId ?: return
        repository.sendJoinRequestV2(sessionId, linkId, privilegeType, accountTrusted) { requestResult, approveResult, _ ->
            _joinResult.postValue(requestResult to approveResult)
        }
    }
}
