package us.zoom.zphone.zpbx.service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The phone's voicemails in a chat session, as the chat asks for them through the router: whether
 * voicemail is on, a card for a voicemail left in the session, and the session's events (voicemail
 * turned on or off, added, deleted, the card player's state). A session's part is made by
 * initVMResource and let go by releaseVMResource.
 */
interface IPbxVMBusinessService {
    fun queryVoiceMailItem(callId: String?): Boolean
    fun isVoiceMailEnabled(): Boolean
    fun isSipPhoneEnabled(): Boolean
    fun initVMResource(context: Context?, sessionId: String?)
    fun releaseVMResource(sessionId: String?)
    fun getChatVMManagerBySessionId(sessionId: String?): Any?
    fun getPBXFunctionEnableFlow(): SharedFlow<Boolean>
    fun getVoicemailEnableFlow(sessionId: String?): SharedFlow<Boolean>?
    fun getOnVoicemailAddFlow(sessionId: String?): SharedFlow<Triple<String, Boolean, Bundle?>>?

    /** The card player's state: 0 playing, 1 paused, 2 stopped, 3 loading. */
    fun getVoicemailMediaStateFlow(sessionId: String?): StateFlow<Int>?

    /** The call ids of the session's voicemails whose delete went through. */
    fun getOnDeleteSharedFlow(sessionId: String?): SharedFlow<String>?
    fun obtainCardView(sessionId: String?, activity: Activity?, callId: String?): View?
    fun onVoicemailCardViewDismissed(sessionId: String?, callId: String?, card: View)
    fun stopPlayVoicemail(sessionId: String?)
}
