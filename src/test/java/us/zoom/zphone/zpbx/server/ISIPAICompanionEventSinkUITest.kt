package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.zpbx.SummaryRecipient

@RunWith(RobolectricTestRunner::class)
class ISIPAICompanionEventSinkUITest {

    private val sink = ISIPAICompanionEventSinkUI.getInstance()

    @After
    fun clear() {
        sink.clearListener()
    }

    @Test
    fun aShareResultReachesOnlyTheSummaryListeners() {
        val shared = mutableListOf<String?>()
        sink.addListener(object : IEventListener {})
        sink.addListener(object : ISIPAICompanionEventSinkUI.EventSink {
            override fun onShareCallSummaryResult(
                result: Int,
                reqId: String?,
                callSummaryId: String?,
                recipient: PhoneProtos.CallSummaryShareRecipientProtoList?
            ) {
                shared += callSummaryId
            }
        })

        sink.OnShareCallSummaryResult(0, "req-1", "summary-7", null)
        sink.OnRateCallSummaryResult(0, "req-2", "summary-7")

        assertEquals(listOf<String?>("summary-7"), shared)
    }

    @Test
    fun aRecipientIsSentOnlyWithAJid() {
        val named = SummaryRecipient(jid = "ann@xmpp", screenName = "Ann", accountEmail = "ann@example.com")
        named.updateShareTime(1_700_000_000_000L)
        val proto = named.toProto()!!

        assertEquals("ann@xmpp", proto.jid)
        assertEquals("Ann", proto.name)
        assertEquals(1_700_000_000_000L, proto.shareTime)
        assertNull(SummaryRecipient(screenName = "No jid").toProto())
    }
}
