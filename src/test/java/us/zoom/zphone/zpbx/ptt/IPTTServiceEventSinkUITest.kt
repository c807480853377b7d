/*
 * Checks that IPTTServiceEventSinkUI turns raw talk start and end payloads into ChannelSpeechInfo
 * for its listeners. The listener records each call as text, and the shared sink drops it again
 * after the test.
 */
package us.zoom.zphone.zpbx.ptt

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IPTTServiceEventSinkUITest {

    private val sink = IPTTServiceEventSinkUI.getInstance()
    private val talks = mutableListOf<String>()
    private val listener = object : IPTTServiceEventSinkUI.EmptyIP2TServiceEventSink() {
        override fun onChannelTalkStart2(bean: ChannelSpeechInfo?) {
            talks += "start $bean"
        }

        override fun onChannelTalkEnd2(bean: ChannelSpeechInfo?) {
            talks += "end $bean"
        }
    }

    @After
    fun tearDown() {
        sink.removeListener(listener)
    }

    @Test
    fun aTalkRecordReachesTheListenersAsSpeechInfoAndAMissingOneAsNull() {
        sink.addListener(listener)

        // The one-byte payload arrives as `ChannelSpeechInfo("", 0)`, and the null end payload
        // arrives as null.
        sink.onChannelTalkStart(byteArrayOf(1))
        sink.onChannelTalkEnd(null)

        assertEquals(listOf("start ${ChannelSpeechInfo("", 0)}", "end null"), talks)
    }
}
