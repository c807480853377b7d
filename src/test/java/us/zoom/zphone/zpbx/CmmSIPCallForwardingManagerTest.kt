/*
 * Tests how CmmSIPCallForwardingManager turns call-forwarding events from
 * CmmPBXCallForwardingEventSinkUI into listener callbacks. setUp calls init and adds the listener,
 * and tearDown removes it and unregisters the manager's sink. The listener records "on <target>"
 * when forwarding turns on and "ended" when it stops. The timed test moves the Robolectric main
 * looper clock forward to fire the end of the forwarding period.
 */
package us.zoom.zphone.zpbx

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zphone.zpbx.server.CmmPBXCallForwardingEventSinkUI
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CmmSIPCallForwardingManagerTest {

    private val manager = CmmSIPCallForwardingManager.instance
    private val sink = CmmPBXCallForwardingEventSinkUI.getInstance()
    private val events = mutableListOf<String>()
    private val listener = object : CmmPBXCallForwardingEventSinkUI.SimpleCallForwardingListener() {
        override fun OnCurrentForwardingInActive(configData: CallForwardingConfigData) {
            events += "on ${configData.getTargetNumber()}"
        }

        override fun OnCurrentForwardingCountDownFinish() {
            events += "ended"
        }
    }

    @Before
    fun setUp() {
        manager.init()
        sink.addListener(listener)
    }

    @After
    fun tearDown() {
        sink.removeListener(listener)
        manager.unregisterEventSink()
    }

    /**
     * Each config has target type 11 and number "5550100", starts now, lasts durationMillis and is
     * active. Only the change reason varies.
     */
    private fun config(changeReason: Int, durationMillis: Long) = CallForwardingConfigData(
        11, "5550100", 0, durationMillis, System.currentTimeMillis(), false, false,
        active = true, changeReason = changeReason,
    )

    @Test
    fun aNewTimedConfigTurnsForwardingOnUntilItsPeriodEnds() {
        // Change reason 1 with a period of 60 000 ms turns forwarding on and reports the target
        // number.
        sink.OnCallForwardingConfigChanged(config(changeReason = 1, durationMillis = 60_000))
        assertEquals(listOf("on 5550100"), events)

        // After 30 seconds the period is still running, so nothing new is recorded.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals(listOf("on 5550100"), events)

        // After 61 seconds in all, the 60-second period has passed, so "ended" is recorded once.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals(listOf("on 5550100", "ended"), events)
    }

    @Test
    fun aChangeThatMakesForwardingUnavailableOrAnyOtherReasonEndsIt() {
        // Change reasons 2 and 0, and a null config, each end forwarding, giving three "ended"
        // entries.
        sink.OnCallForwardingConfigChanged(config(changeReason = 2, durationMillis = 60_000))
        sink.OnCallForwardingConfigChanged(config(changeReason = 0, durationMillis = 60_000))
        sink.OnCallForwardingConfigChanged(null)

        assertEquals(listOf("ended", "ended", "ended"), events)
    }

    @Test
    fun turningForwardingOffEndsItOnlyWhenTheServerAgrees() {
        // A non-zero result from turning forwarding off leaves it on. Only 0 ends it.
        sink.OnTurnOffCallForwardingDone(6601)
        assertEquals(emptyList<String>(), events)

        sink.OnTurnOffCallForwardingDone(0)
        assertEquals(listOf("ended"), events)
    }

    @Test
    fun theTargetTypeOfADialledNumberAndTheForwardingText() {
        // No number and no contact give -1, and "5550100" gives 11. A null contact with 50 gives
        // code 0, and a config with target type 0 and no number displays as "voicemail".
        assertEquals(-1, manager.getDialTargetType(null, null))
        assertEquals(11, manager.getDialTargetType("5550100", null))
        assertEquals(0, manager.getContactTargetCode(null, 50))
        assertEquals("voicemail", manager.getForwardingDisplayText(
            CallForwardingConfigData(0, null, 0, 0, 0, false, false)))
    }
}
