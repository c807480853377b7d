/*
 * Checks that a TranscriptViewModel reacts only to events for its own call, and that it reports a
 * language switch that fails. Events go in through the process-wide
 * ILiveTranscriptionCallListenerUI instance or the model's own methods. Results are read from its
 * LiveData, and each dialog event is consumed once through getContentIfNotHandled.
 */
package us.zoom.zphone.zpbx.ui.livetranscript

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.zphone.zpbx.server.ILiveTranscriptionCallListenerUI

@RunWith(RobolectricTestRunner::class)
class TranscriptViewModelTest {

    @Test
    fun aLanguageMismatchOfItsCallAsksToConfirmTheLanguage() {
        val model = TranscriptViewModel("call-1")
        // A mismatch for another call id must leave the dialog event unset, which shows the model
        // filters events by its own call id.
        ILiveTranscriptionCallListenerUI.instance.onTranscriptLanguageMismatch("call-2")
        assertNull(model.dialogEvent.value)

        ILiveTranscriptionCallListenerUI.instance.onTranscriptLanguageMismatch("call-1")
        assertEquals(PBXLiveTranscriptDialogEvent.MISS_MATCH, model.dialogEvent.value!!.getContentIfNotHandled())
    }

    @Test
    fun aSwitchTheEngineCannotTakeIsToldAsFailedAndTheStateStays() {
        val model = TranscriptViewModel("call-1")
        assertEquals(PBXLiveTranscriptStatus.PREPARING, model.transcriptStatus.value)

        // The model starts in PREPARING, and this switch is expected to be refused, so the status
        // must not move.
        model.switchSpeakingLanguage("fr")

        assertEquals(PBXLiveTranscriptStatus.PREPARING, model.transcriptStatus.value)
        assertEquals(PBXLiveTranscriptDialogEvent.SWITCH_LANGUAGE_FAILED, model.dialogEvent.value!!.getContentIfNotHandled())
    }
}
