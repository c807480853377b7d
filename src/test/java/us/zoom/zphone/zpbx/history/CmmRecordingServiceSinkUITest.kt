/*
 * Checks that the recording sink converts the raw results it receives as byte arrays into beans
 * before calling its listeners. The test registers a DefaultRecordingListener subclass that
 * records each callback as one line in seen. tearDown removes the listener, because the sink from
 * getInstance is a single shared object that lives across tests.
 */
package us.zoom.zphone.zpbx.history

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.zphone.zpbx.CmmRecordingTranscriptBean
import us.zoom.zphone.zpbx.CmmSIPRecordingItemBean

@RunWith(RobolectricTestRunner::class)
class CmmRecordingServiceSinkUITest {

    /**
     * The sink is a shared instance, so a listener left on it would keep receiving callbacks in
     * later tests.
     */
    private val sink = CmmRecordingServiceSinkUI.getInstance()
    private val seen = mutableListOf<String>()
    private val listener = object : CmmRecordingServiceSinkUI.DefaultRecordingListener() {
        override fun onRequestRecordingDone(reqId: String?, errorCode: Int, recording: CmmSIPRecordingItemBean?, callLogId: String?) {
            seen += "recording $reqId ${recording?.id} $callLogId"
        }

        override fun onRequestRecordingTranscriptDone(reqId: String?, result: Int, recordingId: String?, transcriptBean: CmmRecordingTranscriptBean?) {
            seen += "transcript $recordingId ${transcriptBean?.lines?.size}"
        }
    }

    @After
    fun tearDown() {
        sink.removeListener(listener)
    }

    @Test
    fun theEngineRecordsReachTheListenersAsBeans() {
        sink.addListener(listener)

        sink.OnRequestRecordingDone("r1", 0, byteArrayOf(1), "log1")
        sink.OnRequestRecordingDone("r2", 0, null, "log2")
        sink.OnRequestRecordingTranscriptDone("r3", 0, "rec1", byteArrayOf(1))

        // A one-byte array still gives a recording bean, whose id prints empty, which is why there
        // are two spaces. Null bytes give no bean at all, and the transcript bean has zero lines.
        assertEquals(listOf("recording r1  log1", "recording r2 null log2", "transcript rec1 0"), seen)
    }
}
