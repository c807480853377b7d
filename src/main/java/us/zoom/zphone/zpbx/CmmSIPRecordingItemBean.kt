package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

/** A call recording of the phone history, as the engine's recording service describes it. */
class CmmSIPRecordingItemBean(val id: String) {

    /** Whether the user may download (export) the recording. */
    var isCanDownload = false

    /** The transcript's state as the engine reports it (1: ready). */
    var transcriptStatus = 0
    var transcriptBean: CmmRecordingTranscriptBean? = null

    /** The language the recording is transcribed to. */
    var transLang: String? = null

    /** The state of a transcription to another language (6: not possible for this recording). */
    var recordingTransStatus = 0
    var mediaFile: CmmSIPMediaFileItemBean? = null

    companion object {
        @JvmStatic
        fun protoToSIPRecordingItemBean(proto: PhoneProtos.CmmSIPRecordingItemProto): CmmSIPRecordingItemBean =
            CmmSIPRecordingItemBean(proto.id)
    }
}
