// Stand-in for the native phone engine's call repository controller (the engine is not part of this build): a wrapper
// over the engine's handle. The PBX module that hands it out is never created here, so the
// program holds none; it offers the handle, and its requests are never sent (false or no id).
package us.zoom.zphone.zpbx.server

class ISIPCallRepositoryController(val nativeHandle: Long) {

    @Suppress("UNUSED_PARAMETER")
    fun deleteVoicemails(voicemailIds: List<String>): Boolean = false

    @Suppress("UNUSED_PARAMETER")
    fun markVoicemailUnread(voicemailId: String, unread: Boolean): Boolean = false

    @Suppress("UNUSED_PARAMETER")
    fun requestPlayVoicemailUrl(voicemailId: String): String? = null

    @Suppress("UNUSED_PARAMETER")
    fun requestDownloadMediaFile(fileId: String, ownerType: Int, reqId: String): Boolean = false

    /** Asks the engine to share the voicemail [voicemailId] with [recipients]; never sent here (false). */
    @Suppress("UNUSED_PARAMETER")
    fun shareVoicemail(
        voicemailId: String,
        isPrivate: Boolean,
        recipients: com.belrozo.videobox.ptapp.PhoneProtos.CmmPbxVoicemailShareRecipientList,
        force: Boolean,
        source: Int
    ): Boolean = false

    /** Asks the engine for the unmasked part of the voicemail [voicemailId]; never sent here (false). */
    @Suppress("UNUSED_PARAMETER")
    fun requestVoicemailPartialInfo(voicemailId: String): Boolean = false

    /** Whether the engine keeps a note (a draft share) for the call [callId]; it keeps none here. */
    @Suppress("UNUSED_PARAMETER")
    fun hasCallNote(callId: String): Boolean = false

    /** The note the engine keeps for the call [callId]; none here. */
    @Suppress("UNUSED_PARAMETER")
    fun getCallNote(callId: String): com.belrozo.videobox.ptapp.PhoneProtos.CallNoteProto? = null

    /** Asks the engine to keep [note] under its trace id; never sent here (false). */
    @Suppress("UNUSED_PARAMETER")
    fun saveCallNote(note: com.belrozo.videobox.ptapp.PhoneProtos.CallNoteProto): Boolean = false

    /** Asks the engine to drop the note of the call [callId]; never sent here (false). */
    @Suppress("UNUSED_PARAMETER")
    fun deleteCallNote(callId: String): Boolean = false
}
