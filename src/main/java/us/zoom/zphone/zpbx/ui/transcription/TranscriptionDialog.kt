package us.zoom.zphone.zpbx.ui.transcription

import android.content.Context
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.history.CmmPBXCallHistoryNewManager
import us.zoom.zphone.zpbx.ui.CallMenuItem
import us.zoom.zphone.zpbx.ui.MenuAdapter

/**
 * The menu of a recording's transcript languages, opened from a call's "view transcript" action:
 * the languages the phone engine lists; picking one asks the engine for the recording's transcript
 * again. The current language ([transLang]) is not marked: the menu rows have no check.
 */
class TranscriptionDialog(private val context: Context) {

    /**
     * The menu for recording [recordingId], opened from [fromType] (1: the call history); null when
     * the engine lists no language or there is no recording.
     */
    fun createMenuDialog(
        @Suppress("UNUSED_PARAMETER") fromType: Int,
        recordingId: String?,
        @Suppress("UNUSED_PARAMETER") transLang: String?,
    ): SimpleContextMenuDialog? {
        val languages = CmmSIPCallManager.getInstance().transcriptLanguages
        if (recordingId.isNullOrEmpty() || languages.isNullOrEmpty()) {
            return null
        }
        val adapter = MenuAdapter<CallMenuItem>(context, recordingId)
        languages.forEachIndexed { index, language ->
            adapter.add(CallMenuItem(language, index))
        }
        return SimpleContextMenuDialog.builder(context)
            .setAdapter(adapter) { _, _ ->
                CmmPBXCallHistoryNewManager.getInstance().requestRecordingTranscript(recordingId)
            }
            .build()
    }
}
