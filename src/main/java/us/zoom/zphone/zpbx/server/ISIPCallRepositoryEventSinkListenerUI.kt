package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * The listeners of the phone engine's call repository: voicemails deleted, voicemail sharing
 * changed, media files downloading and downloaded, a voicemail's play address received. The
 * engine's repository posts these; it is not in this build (no native sink is made), so the
 * listeners are held and never called.
 */
class ISIPCallRepositoryEventSinkListenerUI private constructor() : ISIPBaseListenerUI() {

    interface ICallRepositoryListener : IEventListener {
        fun OnVoiceMailDeleted(deleteDatas: List<String?>?, bOK: Boolean, errorCode: Int)
        fun onUpdateVoicemailSharedRelationship()
        fun onMediaFileDownloadProgress(reqId: String?, audioFileId: String?, ownerType: Int, percent: Int)
        fun onMediaFileDownloadFinished(
            reqId: String?,
            protoObj: PhoneProtos.CmmSIPMediaFileItemProto?,
            result: Int,
            errorCode: Int
        )
        fun onPlayVoicemailUrlReceived(voicemailId: String?, redirectPlayUri: String?, result: Int, reqId: String?)
        fun onRequestDoneForVoicemailPartialInfo(requestId: Int, id: String, maskPiiFlag: Int)
    }

    /** Every method is a no-op, so a listener overrides only the events it needs. */
    open class SimpleListener : ICallRepositoryListener {
        override fun OnVoiceMailDeleted(deleteDatas: List<String?>?, bOK: Boolean, errorCode: Int) {}
        override fun onUpdateVoicemailSharedRelationship() {}
        override fun onMediaFileDownloadProgress(reqId: String?, audioFileId: String?, ownerType: Int, percent: Int) {}
        override fun onMediaFileDownloadFinished(
            reqId: String?,
            protoObj: PhoneProtos.CmmSIPMediaFileItemProto?,
            result: Int,
            errorCode: Int
        ) {}
        override fun onPlayVoicemailUrlReceived(voicemailId: String?, redirectPlayUri: String?, result: Int, reqId: String?) {}
        override fun onRequestDoneForVoicemailPartialInfo(requestId: Int, id: String, maskPiiFlag: Int) {}
    }

    /** A listener to the repository's events, under the name the voicemail share screen uses. */
    open class SimpleISIPCallRepositoryEventSinkListener : SimpleListener()

    /** No native sink: the engine's repository is absent. */
    override fun nativeInit(): Long = 0L

    override fun nativeUninit() {}

    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ISIPCallRepositoryEventSinkListenerUI() }

        @JvmStatic
        fun getInstance(): ISIPCallRepositoryEventSinkListenerUI = sharedInstance
    }
}
