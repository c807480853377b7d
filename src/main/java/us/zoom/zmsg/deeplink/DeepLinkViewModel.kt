package us.zoom.zmsg.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.zmsg.navigation.DeepLinkNavigator

/**
 * The chat-link state of one screen host: sends the join requests that an invite link leads to.
 */
class DeepLinkViewModel(
    navigator: DeepLinkNavigator?,
    private val repository: DeepLinkRepository
) : ViewModel() {

    private val shareLinkPreview = MutableLiveData<Pair<ShareLinkPreview, String?>>()

    /** Whether the screen was opened from a chat link; nothing in the tree opens one so. */
    fun isFromDeepLink(): Boolean = false

    /**
     * A shared chat link to show the join sheet for: the chat and message it points to, and its
     * link id. Nothing in the tree posts one yet.
     */
    fun getShareLinkPreview(): LiveData<Pair<ShareLinkPreview, String?>> = shareLinkPreview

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
        repository.sendJoinRequestV2(sessionId, linkId, privilegeType, accountTrusted) { _, _, _ -> }
    }
}
