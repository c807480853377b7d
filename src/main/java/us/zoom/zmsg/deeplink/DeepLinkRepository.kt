/*
 * Declares the engine operations the chat-link screens use, for one messenger; DeepLinkViewModel
 * sends its join requests through sendJoinRequestV2. Results come back as return values, through
 * callbacks, or from suspend functions.
 */
package us.zoom.zmsg.deeplink

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.listener.BlockResultCallback
import us.zoom.zmsg.listener.ResultCallback
import us.zoom.zmsg.msgapp.listener.ChatProtListener

/** What the chat-link screens ask of one messenger's engine: joins, approvals, link decoding, channel previews. */
interface DeepLinkRepository {

    /**
     * The listener parameter is nullable, as it is for removeChatProtListener.
     */
    fun addChatProtListener(listener: ChatProtListener?)

    fun removeChatProtListener(listener: ChatProtListener?)

    fun joinMeetingByUrl(link: String?)

    fun sendJoinRequest(sessionId: String, callback: ResultCallback<Int>)

    /** Asks to join [sessionId] through its link; [callback] hears the request's and the approval's results. */
    fun sendJoinRequestV2(
        sessionId: String,
        linkId: String?,
        privilegeType: Int,
        accountTrusted: Boolean,
        callback: BlockResultCallback<Int, Int>
    )

    fun resetInviteLink(sessionId: String, ttl: Long)

    fun resetInviteLinkTtl(sessionId: String, ttl: Long)

    fun isDeepLinkPhase3Enabled(): Boolean

    fun isDeepLinkEnabled(): Boolean

    /**
     * This overload answers through callback; the next one returns the decoded link directly, or
     * null.
     */
    fun decodeLink(deeplink: String, callback: ResultCallback<String>)

    fun decodeLink(link: String?): String?

    fun approveJoinRequest(sessionId: String, userJid: String, serverTime: Long, callback: ResultCallback<Int>)

    fun externalInviteJoin(uuid: String, sessionId: String, linkId: String, callback: ResultCallback<Int>)

    fun isZoomLink(link: String): Boolean

    fun isExternalInviteLink(link: String): Boolean

    /**
     * Suspends the caller until the engine answers; the result may be null.
     */
    suspend fun fetchPreviewGroupInfo(groupId: String): IMProtos.PrevewGroupInfo?

    suspend fun fetchPreviewGroupInfoWithInvitation(groupId: String, linkId: String): IMProtos.PrevewGroupInfo?

    suspend fun waitForGroupJoining(groupId: String, timeout: Long): Boolean

    fun isConnectionGood(): Boolean
}
