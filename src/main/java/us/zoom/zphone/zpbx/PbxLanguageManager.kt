package us.zoom.zphone.zpbx

import android.content.Context
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.zpbx.ui.livetranscript.TranscriptMenuItem

/**
 * The languages the phone's transcripts can be in. The speaking languages a call's live transcript
 * may be switched to are the engine's transcript languages (the tree names no other list), each
 * shown by its name.
 */
class PbxLanguageManager private constructor() {

    companion object {
        private val instance = PbxLanguageManager()

        @JvmStatic
        fun getInstance(): PbxLanguageManager = instance
    }

    /** The speaking languages offered for the call [callId]. */
    @Suppress("UNUSED_PARAMETER")
    fun getSpeakingLanguageItems(context: Context?, callId: String?): List<TranscriptMenuItem> =
        CmmSIPRestrictionUtils.getTranscriptLanguages().orEmpty().map { TranscriptMenuItem(it, it) }
}
