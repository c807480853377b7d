package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.zphone.zpbx.history.CmmPBXCallHistoryNewManager
import us.zoom.zphone.zpbx.server.CmmSIPVoiceMailItem
import us.zoom.zphone.zpbx.server.ISIPCallRepositoryController
import us.zoom.zphone.zpbx.server.ISIPCallRepositoryEventSinkListenerUI
import us.zoom.zphone.zpbx.ui.BlockNumberBean
import us.zoom.zphone.zpbx.voicemail.CmmPBXVoicemailManager

/**
 * Where the phone screens find the call history's service when the new call history is off.
 * The engine blocks a number through the call log service alone, so a block goes to the call
 * history manager either way. Voicemails are deleted, marked, downloaded and played through the
 * PBX module's call repository, which reports back to the repository's listeners.
 */
class CallHistoryServiceLocator private constructor() {

    companion object {
        private val instance = CallHistoryServiceLocator()

        @JvmStatic
        fun getInstance(): CallHistoryServiceLocator = instance
    }

    private val repository: ISIPCallRepositoryController?
        get() = CmmSIPModuleManager.getInstance().getCloudPbx()?.getRepositoryController()

    fun blockPhoneNumberWithComment(bean: BlockNumberBean?, reason: String?, comment: String?): Boolean =
        CmmPBXCallHistoryNewManager.getInstance().blockPhoneNumberWithComment(bean, reason, comment)

    fun addListener(listener: ISIPCallRepositoryEventSinkListenerUI.ICallRepositoryListener) {
        ISIPCallRepositoryEventSinkListenerUI.getInstance().addListener(listener)
    }

    fun removeListener(listener: ISIPCallRepositoryEventSinkListenerUI.ICallRepositoryListener) {
        ISIPCallRepositoryEventSinkListenerUI.getInstance().removeListener(listener)
    }

    /** Whether the delete was sent; the result comes to the listeners' OnVoiceMailDeleted. */
    fun deleteVoicemail(voicemailId: String): Boolean = repository?.deleteVoicemails(listOf(voicemailId)) == true

    fun setUnread(voicemailId: String?, unread: Boolean): Boolean {
        if (voicemailId.isNullOrEmpty()) return false
        return repository?.markVoicemailUnread(voicemailId, unread) == true
    }

    /** The request's id, or null when it could not be sent; the address comes to onPlayVoicemailUrlReceived. */
    fun requestPlayVoicemailUrl(voicemailId: String?): String? {
        if (voicemailId.isNullOrEmpty()) return null
        return repository?.requestPlayVoicemailUrl(voicemailId)
    }

    /** Downloads a media file of the given owner type (1: a voicemail) under reqId; the end comes to onMediaFileDownloadFinished. */
    fun requestDownloadMediaFile(fileId: String?, ownerType: Int, reqId: String): Boolean {
        if (fileId.isNullOrEmpty()) return false
        return repository?.requestDownloadMediaFile(fileId, ownerType, reqId) == true
    }

    /** The voicemail [voicemailId] as the voicemail service holds it; null when it holds none. */
    fun getVoiceMailItemById(voicemailId: String?): CmmSIPVoiceMailItem? =
        CmmPBXVoicemailManager.instance.getVoiceMailItem(voicemailId)

    /** Whether the share of the voicemail with [recipients] was sent (privately when [isPrivate]). */
    fun shareVoicemail(
        voicemailId: String,
        isPrivate: Boolean,
        recipients: PhoneProtos.CmmPbxVoicemailShareRecipientList,
        force: Boolean,
        source: Int
    ): Boolean = repository?.shareVoicemail(voicemailId, isPrivate, recipients, force, source) == true

    /** Whether the request was sent; the answer comes to the listeners' onRequestDoneForVoicemailPartialInfo. */
    fun requestVoicemailPartialInfo(voicemailId: String): Boolean =
        repository?.requestVoicemailPartialInfo(voicemailId) == true

    /** Whether a note (a share draft) is kept for the call [callId]. */
    fun hasCallNote(callId: String?): Boolean {
        if (callId.isNullOrEmpty()) return false
        return repository?.hasCallNote(callId) == true
    }

    /** The note kept for the call [callId], or null. */
    fun getCallNote(callId: String?): PhoneProtos.CallNoteProto? {
        if (callId.isNullOrEmpty()) return null
        return repository?.getCallNote(callId)
    }

    /** Whether [note] was sent to be kept. */
    fun saveCallNote(note: PhoneProtos.CallNoteProto): Boolean = repository?.saveCallNote(note) == true

    /** Whether the drop of the note of the call [callId] was sent. */
    fun deleteCallNote(callId: String?): Boolean {
        if (callId.isNullOrEmpty()) return false
        return repository?.deleteCallNote(callId) == true
    }
}
